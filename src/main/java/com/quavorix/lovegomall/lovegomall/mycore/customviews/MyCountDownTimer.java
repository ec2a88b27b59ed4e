/*
 * Counts down on a TextView used as a resend button: each tick disables it and shows the seconds
 * left, and the finish enables it again with resend text and a red-toned color. A running flag
 * records whether ticks have started, and an optional delegate is told when the countdown ends.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.quavorix.lovegomall.R;

public class MyCountDownTimer extends CountDownTimer {
    private TextView mTextView;
    private Context mContext;
    private boolean isRunning=false;
    private MyCountDownTimerDelegate delegate;

    public void regisDelegate(MyCountDownTimerDelegate delegate) {
        this.delegate = delegate;
    }

    public void unRegisDelegate() {
        this.delegate = null;
    }

    /**
     * 带文字颜色的构造函数 灰色85_85_85
     */
    public MyCountDownTimer(Context context, TextView textView, long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);
        this.mContext=context;
        this.mTextView=textView;
        // The gray color is set here, so the view already shows it before the first tick.
        this.mTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_85_85_85));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setClickable(false);
        mTextView.setSelected(false);
        // The flag only becomes true on a tick, not when start() is called.
        setRunning(true);
        // Seconds come from integer division, so 59999 ms left shows 59.
        mTextView.setText(String.format("已发送(%s)",String.valueOf(millisUntilFinished / 1000)));
        mTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_85_85_85));
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新发送");
        mTextView.setEnabled(true);
        mTextView.setClickable(true);
        mTextView.setSelected(true);
        mTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_F2_64_64));
        setRunning(false);
        // The delegate is called after the view and the flag are reset, so it sees the finished
        // state.
        if (delegate != null) delegate.onTickFinish();
    }

    public boolean getRunning(){
        return isRunning;
    }

    public void setRunning(boolean bIsRunning){
        isRunning=bIsRunning;
    }

    public interface MyCountDownTimerDelegate {
        void onTickFinish();
    }

}
