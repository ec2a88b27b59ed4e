/*
 * Quantity stepper built from a minus label, a number view and a plus label inflated from
 * layout_mynumview. setNum keeps num between minNum and maxNum; it also recolors and enables or
 * disables the two buttons, and reports value changes and limits to one optional OnChangListen.
 * Button clicks step num by one through setNum, unless stepping is switched off; then the click is
 * only reported. Each constructor runs initUI before initData, because initData uses the views
 * initUI finds.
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

public class LGNumMinusAddDelayView extends LinearLayout implements
        View.OnClickListener {
    /**
     * Held so setMaxMinState can look up the button colors in resources.
     */
    private Context mContext;

    private TextView jianView;
    private TextView numView;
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
     * One optional listener. Every callback site checks it for null, so the view works without
     * one.
     */
    private OnChangListen onChangListen = null;

    public int getMinNum() {
        return minNum;
    }

    /**
     * Re-running setNum with the current value clamps it into the new range and refreshes the
     * buttons. For example, num 3 with setMinNum(5) becomes 5, fires onNumChanges(5, true) and
     * onToMin(5).
     */
    public void setMinNum(int num) {
        minNum = num;
        setNum(this.num);
    }

    /**
     * Changes only the enabled state of the number view. num and the two buttons are left
     * untouched.
     */
    public void setNumViewCanEdit(boolean flag){
        if(flag){
            numView.setEnabled(true);
        } else {
            numView.setEnabled(false);
        }
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int num) {
        // Same re-clamping as setMinNum. For example, num 8 with setMaxNum(6) becomes 6, fires
        // onNumChanges(6, true), disables plus and fires onToMax(6).
        maxNum = num;
        setNum(this.num);
    }

    public LGNumMinusAddDelayView(Context context) {
        super(context);
        this.mContext = context;
        initUI();
        initData();
    }

    public LGNumMinusAddDelayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initUI();
        initData();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LGNumMinusAddDelayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initUI();
        initData();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LGNumMinusAddDelayView(final Context context, final AttributeSet attrs, final int defStyleAttr,
						 final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initUI();
        initData();
	}

    private void initUI() {

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.layout_mynumview, this);
        jianView = view.findViewById(R.id.text_jian);
        numView = view.findViewById(R.id.edit_num);
        jiaView = view.findViewById(R.id.text_jia);
    }

    /**
     * Shows the starting value but does not call setMaxMinState. The buttons therefore keep their
     * inflated colors and enabled state until the first setNum. The focus callback casts the view
     * to EditText, so edit_num must be an EditText in the layout.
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
                // At or below minNum a minus click does nothing at all, not even the click
                // callback.
                if (num > minNum) {
                    // With stepping on, setNum fires onNumChanges and any onToMin before
                    // onClickJiaJian(-1, false) is reported. With stepping off, num stays
                    // unchanged and only the click callback is sent.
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
                // Mirrors minus: nothing happens at maxNum. Because num is below maxNum here, num
                // + 1 cannot overflow.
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
     * Read only by button clicks. setNum still changes the value directly while this is false.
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
     * Clamps against minNum first and maxNum second, so maxNum wins when the bounds cross. For
     * example, with min 10 and max 5, setNum(1) becomes 10 and then 5.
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
        // onNumChanges fires only when the clamped value differs from the previous one, with
        // isbtnClick true in both directions, whether the call came from a click or not. An
        // unchanged value skips the callback but still refreshes the buttons and the text.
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
     * A button is grayed with color cc and disabled at or past its bound, with onToMax or onToMin
     * fired; otherwise it gets color c3 and is enabled. The limit callbacks fire on every setNum
     * that lands on a bound, not only on first arrival. When minNum equals maxNum, both fire.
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
     * Returns the displayed text, which can differ from getNum if the text changed without a later
     * setNum. This class does not parse text back into num.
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
