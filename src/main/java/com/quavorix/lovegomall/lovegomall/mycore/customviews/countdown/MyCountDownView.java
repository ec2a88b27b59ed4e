/*
 * Counts down with its own CountDownTimer and shows days, hours, minutes and optionally seconds as
 * pairs of digit views. setData sets whether seconds are shown, records the end time on the
 * elapsed-realtime clock and starts a new timer. onDetachedFromWindow cancels that timer, and
 * onAttachedToWindow starts a fresh one for whatever time is left before that end. hasSecond,
 * mEndTime and mInterval are the state shared between these calls and the inner timer. Its onTick
 * writes the digits and its onFinish sets them all to 0.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorix.lovegomall.R;

public class MyCountDownView extends RelativeLayout {
    private TextView tv_count_down_day1;
    private TextView tv_count_down_day2;

    private TextView tv_count_down_hour1;
    private TextView tv_count_down_hour2;

    private TextView tv_count_down_min1;
    private TextView tv_count_down_min2;

    private TextView tv_count_down_miao1;
    private TextView tv_count_down_miao2;
    private TextView tv_count_down_miao_split;
    private RelativeLayout rv_count_second;

    private Context mContext;

    /**
     * Read on each tick; when false, the second digits are left untouched.
     */
    private boolean hasSecond = true;

    private MyCountDown myCountDown;
    /**
     * Absolute end time on SystemClock.elapsedRealtime(), which keeps counting through sleep and
     * ignores wall-clock changes, so reattaching can recompute the remaining time.
     */
    private long mEndTime;
    private long mInterval;

    public MyCountDownView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MyCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public MyCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_count_down_view, this);
        tv_count_down_day1 = (TextView) view.findViewById(R.id.tv_count_down_day1);
        tv_count_down_day2 = (TextView) view.findViewById(R.id.tv_count_down_day2);

        tv_count_down_hour1 = (TextView) view.findViewById(R.id.tv_count_down_hour1);
        tv_count_down_hour2 = (TextView) view.findViewById(R.id.tv_count_down_hour2);

        tv_count_down_min1 = (TextView) view.findViewById(R.id.tv_count_down_min1);
        tv_count_down_min2 = (TextView) view.findViewById(R.id.tv_count_down_min2);

        tv_count_down_miao1 = (TextView) view.findViewById(R.id.tv_count_down_miao1);
        tv_count_down_miao2 = (TextView) view.findViewById(R.id.tv_count_down_miao2);

        tv_count_down_miao_split = (TextView) view.findViewById(R.id.tv_count_down_miao_split);

        rv_count_second = (RelativeLayout) view.findViewById(R.id.rv_count_second);

    }

    /**
     * Each call cancels the earlier timer and starts a new one.
     */
    public void setData(long leftTime, long interval, boolean needSecond) {
        // A false value hides the second fields and switches the background of the last minute
        // digit to a different color resource; true restores both.
        hasSecond = needSecond;
        if (hasSecond) {
            rv_count_second.setVisibility(View.VISIBLE);
            tv_count_down_miao1.setVisibility(View.VISIBLE);
            tv_count_down_miao2.setVisibility(View.VISIBLE);
            tv_count_down_miao_split.setVisibility(View.VISIBLE);
            tv_count_down_min2.setBackgroundColor(getResources().getColor(R.color.color_34_34_34));
        } else {
            rv_count_second.setVisibility(View.GONE);
            tv_count_down_miao1.setVisibility(View.GONE);
            tv_count_down_miao2.setVisibility(View.GONE);
            tv_count_down_miao_split.setVisibility(View.GONE);
            tv_count_down_min2.setBackgroundColor(getResources().getColor(R.color.color_f2_64_64));
        }
        // The timer is kept so it can be cancelled when replaced or when the view is detached.
        if (myCountDown != null) {
            myCountDown.cancel();
        }
        // Example: leftTime 60000 set when elapsedRealtime is 1000000 gives mEndTime 1060000.
        mEndTime = SystemClock.elapsedRealtime() + leftTime;
        mInterval = interval;
        myCountDown = new MyCountDown(leftTime, interval);
        myCountDown.start();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A timer is restarted here only for a view that has had setData. The old timer is
        // cancelled first and the remaining time is rebuilt from mEndTime; continuing the example,
        // reattaching at 1045000 starts a 15000 ms timer. If the end has passed, the value clamps
        // to 0, and CountDownTimer.start with 0 calls onFinish at once, which zeroes the digits.
        if (myCountDown != null) {
            myCountDown.cancel();
            long left = Math.max(mEndTime - SystemClock.elapsedRealtime(), 0);
            myCountDown = new MyCountDown(left, mInterval);
            myCountDown.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops ticks while the view is off screen. myCountDown stays set, so
        // onAttachedToWindow knows to restart.
        if (myCountDown != null) {
            myCountDown.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * An inner, non-static class, so its callbacks write straight to the outer view's fields and
     * read hasSecond.
     */
    public class MyCountDown extends CountDownTimer {

        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds, truncated. Days are not capped, so 100 days shows 10 and 0.
            long sevenDataleftsecond = millisUntilFinished / 1000;
            long day = sevenDataleftsecond / (24 * 60 * 60);
            long hour = (sevenDataleftsecond % (24 * 60 * 60)) / (60 * 60);
            long min = (sevenDataleftsecond % (60 * 60)) / 60;
            long sec = sevenDataleftsecond % 60;
            toDay(day);
            toHour(hour);
            toMinute(min);
            if (hasSecond) {
                toSecond(sec);
            }
        }

        @Override
        public void onFinish() {
            tv_count_down_day1.setText("0");
            tv_count_down_day2.setText("0");
            tv_count_down_hour1.setText("0");
            tv_count_down_hour2.setText("0");
            tv_count_down_min1.setText("0");
            tv_count_down_min2.setText("0");
            // Second digits are zeroed even when they are hidden.
            tv_count_down_miao1.setText("0");
            tv_count_down_miao2.setText("0");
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
}
