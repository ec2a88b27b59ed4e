/*
 * Runs its own countdown timer and shows the remaining time as two-digit day, hour, minute and
 * second fields, hiding the day fields and their separator while less than a day is left. setData
 * replaces the running inner CountDownTimer. Its onTick converts milliseconds to whole seconds and
 * writes the digits, and its onFinish zeroes every field and notifies a registered
 * LGCountDownViewDelegate. The outer view and the inner timer class share the delegate and the
 * timer, and onDestroy cancels the one and clears the other.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorix.lovegomall.R;

public class LGCountDownView extends RelativeLayout {
    private TextView tv_count_down_day1;
    private TextView tv_count_down_day2;

    private TextView tv_count_down_hour1;
    private TextView tv_count_down_hour2;

    private TextView tv_count_down_min1;
    private TextView tv_count_down_min2;

    private TextView tv_count_down_miao1;
    private TextView tv_count_down_miao2;

    private TextView tv_count_down_day_split;


    private Context mContext;

    private MyCountDown myCountDown;

    /**
     * Receives countTimerFinish when the timer ends; it is null when none is registered, which
     * onFinish checks.
     */
    private LGCountDownViewDelegate delegate;

    public void regisDelegate(LGCountDownViewDelegate aDelegate){
        delegate = aDelegate;
    }

    public void unRegisDelegate(){
        delegate = null;
    }

    public LGCountDownView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LGCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public LGCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_act_count_down_view,this);
        tv_count_down_day1 = (TextView) view.findViewById(R.id.tv_count_down_day1);
        tv_count_down_day2 = (TextView) view.findViewById(R.id.tv_count_down_day2);
        tv_count_down_hour1 = (TextView) view.findViewById(R.id.tv_count_down_hour1);
        tv_count_down_hour2 = (TextView) view.findViewById(R.id.tv_count_down_hour2);
        tv_count_down_min1 = (TextView) view.findViewById(R.id.tv_count_down_min1);
        tv_count_down_min2 = (TextView) view.findViewById(R.id.tv_count_down_min2);
        tv_count_down_miao1 = (TextView) view.findViewById(R.id.tv_count_down_miao1);
        tv_count_down_miao2 = (TextView) view.findViewById(R.id.tv_count_down_miao2);
        tv_count_down_day_split = (TextView) view.findViewById(R.id.tv_count_down_day_split);
    }


    /**
     * leftTime and interval are in milliseconds and are passed straight to CountDownTimer. A
     * leftTime of zero or less changes nothing: any running timer keeps going and no finish
     * callback fires.
     */
    public void setData(long leftTime,long interval){
        if(leftTime>0) {
            // Cancelling first stops an older timer from writing to the same text views alongside
            // the new one.
            if (myCountDown != null) {
                myCountDown.cancel();
            }
            myCountDown = new MyCountDown(leftTime, interval);
            myCountDown.start();
        }

    }

    /**
     * Stops the current timer so no further onTick or onFinish runs, and drops the delegate. The
     * view does not do this by itself when it is detached.
     */
    public void onDestroy(){
        if (myCountDown != null){
            myCountDown.cancel();
        }
        delegate = null;
    }

    public class MyCountDown extends CountDownTimer {

        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated. Example: 90061500 ms gives 90061 s, which splits into
            // 1 day, 1 hour, 1 minute and 1 second.
            long sevenDataleftsecond = millisUntilFinished / 1000;
            long day = sevenDataleftsecond / (24 * 60 * 60);
            long hour = (sevenDataleftsecond % (24 * 60 * 60)) / (60 * 60);
            long min = (sevenDataleftsecond % (60 * 60)) / 60;
            long sec = sevenDataleftsecond % 60;

            // Day fields are hidden rather than shown as 00. On each tick with days left they are
            // set back to VISIBLE.
            if(day<=0){
                tv_count_down_day1.setVisibility(View.GONE);
                tv_count_down_day2.setVisibility(View.GONE);
                tv_count_down_day_split.setVisibility(View.GONE);
            }else{
                toDay(day);
                tv_count_down_day1.setVisibility(View.VISIBLE);
                tv_count_down_day2.setVisibility(View.VISIBLE);
                tv_count_down_day_split.setVisibility(View.VISIBLE);
            }

            toHour(hour);
            toMinute(min);
            toSecond(sec);
        }

        @Override
        public void onFinish() {
            // Day digits are set to 0, but their visibility stays as the last tick set it.
            tv_count_down_day1.setText("0");
            tv_count_down_day2.setText("0");
            tv_count_down_hour1.setText("0");
            tv_count_down_hour2.setText("0");
            tv_count_down_min1.setText("0");
            tv_count_down_min2.setText("0");
            tv_count_down_miao1.setText("0");
            tv_count_down_miao2.setText("0");

            if(delegate != null){
                delegate.countTimerFinish();
            }
        }


        private void toDay(long value) {
            tv_count_down_day1.setText(value / 10 + "");
            tv_count_down_day2.setText(value % 10 + "");
        }

        private void toHour(long value) {
            tv_count_down_hour1.setText(value / 10 + "");
            tv_count_down_hour2.setText(value % 10 + "");
        }

        private void toMinute(long value) {
            tv_count_down_min1.setText(value / 10 + "");
            tv_count_down_min2.setText(value % 10 + "");
        }

        private void toSecond(long value) {
            tv_count_down_miao1.setText(value / 10 + "");
            tv_count_down_miao2.setText(value % 10 + "");
        }
    }

    public interface LGCountDownViewDelegate{
        void countTimerFinish();
    }
}
