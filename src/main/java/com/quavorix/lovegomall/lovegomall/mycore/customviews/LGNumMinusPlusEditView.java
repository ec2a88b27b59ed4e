/*
 * Quantity stepper whose middle field is an EditText between minus and plus labels, all inflated
 * from layout_mynumview. setNum clamps num into the minNum to maxNum range, updates the field,
 * greys out and disables a button at its bound, and notifies one optional OnChangListen. Minus and
 * plus clicks step by one through setNum, or only report the click when stepping is switched off.
 * initUI must run before initData in each constructor, because initData wires listeners onto the
 * views initUI finds.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

/**
 * 可以直接编辑输入框的加减/增减控件
 */

public class LGNumMinusPlusEditView extends LinearLayout implements
        View.OnClickListener {
    /**
     * Needed by setMaxMinState to read color resources.
     */
    private Context mContext;

    private TextView jianView;
    private EditText numView;
    private TextView jiaView;
    // 增减数目，默认为1
    private int num = 1;

    // 输入框输入最小数值，默认为1
    private int minNum = 1;

    // 输入框输入最大数值,默认可以100000
    private int maxNum = 100000;

    // 是否可以增减，默认可以
    private Boolean ifCanJiajian = true;

    /**
     * Null until setOnChangListen is called. Each callback site checks it first.
     */
    private OnChangListen onChangListen = null;

    public int getMinNum() {
        return minNum;
    }

    /**
     * Re-applies setNum to the current value under the new bound. For example, num 2 with
     * setMinNum(4) becomes 4, firing onNumChanges(4, true) and onToMin(4).
     */
    public void setMinNum(int num) {
        minNum = num;
        setNum(this.num);
    }

    public int getMaxNum() {
        return maxNum;
    }

    /**
     * For example, num 9 with setMaxNum(7) becomes 7, fires onNumChanges(7, true), disables plus
     * and fires onToMax(7).
     */
    public void setMaxNum(int num) {
        maxNum = num;
        setNum(this.num);
    }

    public LGNumMinusPlusEditView(Context context) {
        super(context);
        this.mContext = context;
        initUI();
        initData();
    }

    public LGNumMinusPlusEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initUI();
        initData();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LGNumMinusPlusEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initUI();
        initData();
    }

    private void initUI() {

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.layout_mynumview, this);
        jianView = (TextView) view.findViewById(R.id.text_jian);
        numView = (EditText) view.findViewById(R.id.edit_num);
        jiaView = (TextView) view.findViewById(R.id.text_jia);
    }

    /**
     * Shows the initial value only. Button colors and enabled state stay as inflated until setNum
     * first runs.
     */
    private void initData() {
        numView.setText(String.valueOf(num));
        jianView.setOnClickListener(this);
        jiaView.setOnClickListener(this);
        numView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (onChangListen != null) {
                    onChangListen.onFocusChange((EditText) v, hasFocus);
                }
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.text_jian:
                // At the lower bound the click is ignored entirely. Above it, stepping on calls
                // setNum(num - 1), whose callbacks precede onClickJiaJian(-1, false); stepping off
                // leaves num unchanged and sends only that click callback.
                if (num > minNum) {
                    if (ifCanJiajian) {
                        setNum(num - 1);
                        numView.setText(String.valueOf(num));
                        if (onChangListen != null) {
                            onChangListen.onClickJiaJian(-1, false);
                        }
                        break;
                    } else {
                        if (onChangListen != null) {
                            onChangListen.onClickJiaJian(-1, false);
                        }
                    }
                }
                break;
            case R.id.text_jia:
                // Same rule at the upper bound. num + 1 is reached only while num is below maxNum,
                // so it stays within int range.
                if (num < maxNum) {
                    if (ifCanJiajian) {
                        setNum(num + 1);
                        numView.setText(String.valueOf(num));
                        if (onChangListen != null) {
                            onChangListen.onClickJiaJian(1, true);
                        }
                        break;
                    } else {
                        if (onChangListen != null) {
                            onChangListen.onClickJiaJian(1, true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Affects only button clicks. setNum and setMinNum/setMaxNum still change the value
     * regardless.
     */
    public void setifCanJiajian(Boolean ifCanJiajian) {
        this.ifCanJiajian = ifCanJiajian;
    }


    public void setjjTextSize(int textSize) {
        jianView.setTextSize(textSize);
        jiaView.setTextSize(textSize);
    }

    public void setIfBold(boolean value) {
        if(value){
            jianView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            jiaView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            numView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            jianView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            jiaView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            numView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setNumTextSize(int textSize) {
        numView.setTextSize(textSize);
    }

    /**
     * minNum is applied before maxNum, so crossed bounds resolve to maxNum. For example, with min
     * 8 and max 3, setNum(0) becomes 8 and then 3.
     */
    public void setNum(int num) {
        int tmpnum = this.num;
        // 限定大小
        if (num < minNum) {
            num = minNum;
        }
        if (num > maxNum) {
            num = maxNum;
        }

        this.num = num;
        // Fires only on a real change, passing isbtnClick true for both increases and decreases.
        // Setting the same value skips it but still updates the buttons and the field.
        if (num > tmpnum && onChangListen != null) {
            onChangListen.onNumChanges(num, true);
        }
        if (num < tmpnum && onChangListen != null) {
            onChangListen.onNumChanges(num, true);
        }
        this.setMaxMinState();
        numView.setText(String.valueOf(num));
    }

    /**
     * At or above maxNum, plus gets color cc and is disabled and onToMax fires; at or below
     * minNum, minus is handled the same way with onToMin. These callbacks repeat on every setNum
     * that ends on a bound.
     */
    private void setMaxMinState() {
        if (this.getNum() >= maxNum) {
            jiaView.setTextColor(mContext.getResources().getColor(R.color.cc));
            jiaView.setEnabled(false);
            if (onChangListen != null) {
                onChangListen.onToMax(num);
            }
        } else {
            jiaView.setTextColor(mContext.getResources().getColor(R.color.c3));
            jiaView.setEnabled(true);
        }
        if (this.getNum() <= minNum) {
            if (onChangListen != null) {
                onChangListen.onToMin(num);
            }
            jianView.setTextColor(mContext.getResources().getColor(R.color.cc));
            jianView.setEnabled(false);
        } else {
            jianView.setTextColor(mContext.getResources().getColor(R.color.c3));
            jianView.setEnabled(true);
        }
    }

    public int getNum() {
        return this.num;
    }

    /**
     * Returns whatever is typed in the EditText. That can differ from getNum, because typed text
     * is never parsed back into num here.
     */
    public String getNumString() {
        return numView.getText().toString();
    }

    public void setOnChangListen(OnChangListen onChangListen) {
        this.onChangListen = onChangListen;
    }

    public interface OnChangListen {
        void onToMax(int num);

        void onToMin(int num);

        void onClickJiaJian(int step, boolean isAdd);

        void onFocusChange(EditText v, Boolean hasFocus);

        void onNumChanges(int num, boolean isbtnClick);

    }
}
