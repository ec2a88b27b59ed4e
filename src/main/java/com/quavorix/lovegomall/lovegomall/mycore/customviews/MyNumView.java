/*
 * A quantity stepper built from a minus label, a number field and a plus label, all inflated from
 * one layout. The value is held in num and changes only through setNum, which clamps it into
 * minNum..maxNum, reports real changes, and then refreshes the enabled state and colour of both
 * buttons. Clicks on minus and plus move the value by one, unless ifCanJiajian is false; in that
 * case only the proposed value is reported and num stays where it is. Every event reaches the
 * caller through the single optional OnChangListen.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

public class MyNumView extends LinearLayout implements View.OnClickListener {

    /**
     * Current value, kept within minNum..maxNum whenever it is set through setNum; starts at 1,
     * which matches the default minNum.
     */
    private int num = 1;

    private int minNum = 1;

    private int maxNum = 10000000;

    private Context mContext;

    private TextView jiaView;
    private TextView jianView;
    private TextView numView;

    /**
     * When false, plus and minus clicks leave num unchanged and only pass num+1 or num-1 to
     * onClickJiaJian, so the listener can decide whether to apply the value by calling setNum.
     */
    private Boolean ifCanJiajian = true;

    private OnChangListen onChangListen = null;

    public MyNumView(Context context) {
        super(context);
        this.mContext = context;
        initUI();
        initData();
    }

    public MyNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initUI();
        initData();
    }

    @TargetApi(11)
    public MyNumView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initUI();
        initData();
    }

    @TargetApi(21)
    public MyNumView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initUI();
        initData();
    }

    public int getMinNum() {
        return minNum;
    }

    /**
     * Re-applies the current value so it is clamped to the new bound; for example num 1 with
     * setMinNum(3) becomes 3, fires onNumChanges(3, true) and greys out minus.
     */
    public void setMinNum(int minNum) {
        this.minNum = minNum;
        setNum(num);
    }

    /**
     * Only enables or disables the number field; its text is still replaced whenever setNum runs.
     */
    public void setNumViewCanEdit(boolean canEdit){
        if(canEdit){
            numView.setEnabled(true);
        }else {
            numView.setEnabled(false);
        }
    }

    public int getMaxNum() {
        return maxNum;
    }

    /**
     * Same re-clamping as setMinNum: num 5 with setMaxNum(3) becomes 3, fires onNumChanges(3,
     * false), disables plus and calls onToMax(3).
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        setNum(num);
    }

    private void initUI() {
        // Passing this as root attaches the inflated children to this layout, so the lookups below
        // search inside it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_mynumview, this);
        jianView = (TextView) view.findViewById(R.id.text_jian);
        numView = (TextView) view.findViewById(R.id.edit_num);
        jiaView = (TextView) view.findViewById(R.id.text_jia);
    }

    private void initData() {
        // Shows the initial value; the button states are computed only once setNum is first
        // called.
        numView.setText(String.valueOf(this.num));
        jianView.setOnClickListener(this);
        jiaView.setOnClickListener(this);
        numView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View view, boolean hasFocus) {
                // VdsAgent is notified before the listener runs, in the same order as in the click
                // handler.
                VdsAgent.onFocusChange(this, view, hasFocus);
                if (onChangListen != null) {
                    onChangListen.onFocusChange((EditText) view, hasFocus);
                }
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.text_jian:
                // Minus does nothing at or below minNum; above it, for example num 2 with minNum
                // 1, setNum(1) fires onNumChanges(1, false) and onToMin(1) before
                // onClickJiaJian(1, false).
                if (num > minNum) {
                    if (ifCanJiajian) {
                        setNum(num - 1);
                        numView.setText(num + "");
                        if (onChangListen != null) {
                            onChangListen.onClickJiaJian(num, false);
                        }
                    } else {
                        if (onChangListen != null) {
                            onChangListen.onClickJiaJian(num - 1, false);
                        }
                    }
                }
                break;
            case R.id.text_jia:
                // Mirrors minus: plus is ignored once num reaches maxNum; otherwise the new or
                // proposed value goes to onClickJiaJian with isAdd true.
                if (num < maxNum) {
                    if (ifCanJiajian) {
                        setNum(num + 1);
                        numView.setText(String.valueOf(num));
                        if (onChangListen != null) {
                            onChangListen.onClickJiaJian(num, true);
                        }
                    } else {
                        if (onChangListen != null) {
                            onChangListen.onClickJiaJian(num + 1, true);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    public void setifCanJiajian(Boolean ifCanJiajian) {
        this.ifCanJiajian = ifCanJiajian;
    }

    public void setjjTextSize(int size) {
        jianView.setTextSize(size);
        jiaView.setTextSize(size);
    }

    public void setIfBold(boolean isBold) {
        if (isBold) {
            jianView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            jiaView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            numView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            jianView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            jiaView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            numView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setNumTextSize(int size) {
        numView.setTextSize(size);
    }

    /**
     * temp keeps the old value so the direction of the change can be reported after clamping;
     * setting the same value, or one clamped back to it, fires no onNumChanges but still refreshes
     * the buttons and the text.
     */
    public void setNum(int num) {
        int temp = this.num;
        if (num < minNum) {
            num = minNum;
        }
        if (num > maxNum) {
            num = maxNum;
        }
        this.num = num;
        if (num > temp) {
            if (onChangListen != null) {
                onChangListen.onNumChanges(num, true);
            }
        }
        if (num < temp) {
            if (onChangListen != null) {
                // isAdd is passed as false here for a decrease.
                onChangListen.onNumChanges(num, false);
            }
        }
        setMaxMinState();
        numView.setText(String.valueOf(num));
    }

    /**
     * Runs after every setNum, so onToMax and onToMin fire on each call that leaves num at a
     * bound, not only when the bound is first reached; when minNum equals maxNum both fire and
     * both buttons are disabled.
     */
    private void setMaxMinState() {
        if (getNum() >= maxNum) {
            jiaView.setTextColor(mContext.getResources().getColor(R.color.cc));
            jiaView.setEnabled(false);
            if (onChangListen != null) {
                onChangListen.onToMax(num);
            }
        } else {
            jiaView.setTextColor(mContext.getResources().getColor(R.color.c3));
            jiaView.setEnabled(true);
        }
        if (getNum() <= minNum) {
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
        return num;
    }

    /**
     * Returns the shown text rather than num; the two match after each setNum, but nothing here
     * keeps them in step otherwise.
     */
    public String getNumString() {
        return numView.getText().toString();
    }

    public void setOnChangListen(OnChangListen onChangListen) {
        this.onChangListen = onChangListen;
    }

    /**
     * onNumChanges fires for any actual change of num, onClickJiaJian for each accepted button
     * press, onFocusChange from the number field, and onToMax and onToMin whenever the value sits
     * at a bound.
     */
    public interface OnChangListen {
        void onNumChanges(int num, boolean isAdd);

        void onClickJiaJian(int num, boolean isAdd);

        void onFocusChange(EditText editText, Boolean ifFocus);

        void onToMax(int maxNum);

        void onToMin(int minNum);
    }
}
