/*
 * Counts down a millisecond span on screen as hours, minutes and seconds. start sets the span and
 * queues message 100. The Handler then redraws the three TextViews, subtracts one second, and
 * queues itself again after 1000 ms. isStopFlag must be true for a tick to act, so stopCounter
 * ends the chain at the next message. At zero the fields show 00, the timer box turns gray, and
 * the listener is told once.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavorix.lovegomall.R;

/**
 * 可自定义的倒计时控件
 */
public class CountDownTimerView extends LinearLayout {

    private TextView time_hour;
    private TextView time_minute;
    private TextView time_second;
    private long mTimeSpan;
    /**
     * True only between start and stopCounter. A tick that arrives while it is false is dropped
     * and not rescheduled.
     */
    private boolean isStopFlag = false;
    /**
     * 倒计时结束之后回调
     */
    private OnCountTimerListener onCountTimerListener;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so ticks run
     * on that thread.
     */
    final Handler mUpdateTimeHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (!isStopFlag) {
                return;
            }
            // Reached when the span runs out. For example, start(2000) shows 00:00:02, then
            // 00:00:01, and lands here on the third tick. A zero or negative start lands here at
            // once.
            if (mTimeSpan <= 0) {
                time_hour.setText("00");
                time_minute.setText("00");
                time_second.setText("00");
                LinearLayout lv = (LinearLayout) findViewById(R.id.lv_count_timer);
                lv.setBackgroundResource(R.drawable.common_count_timer_gray);
                // Clears any queued tick so the timeout fires only once.
                removeCallbacksAndMessages(null);
                if (onCountTimerListener != null) {
                    onCountTimerListener.onPayTimerout();
                }
                return;
            }
            // Whole days are removed first, so the hour field never exceeds 23. For example,
            // 3,725,000 ms gives 0 days, 1 hour, 2 minutes and 5 seconds, shown as 01:02:05, and a
            // 25-hour span shows 01 hours. Leftover milliseconds below a second are truncated.
            long daySpan = (mTimeSpan / 86400000L);
            long hourSpan = (mTimeSpan - daySpan * 86400000L) / 3600000L;
            long minSpan = (mTimeSpan - daySpan * 86400000L - hourSpan * 3600000L) / 60000L;
            long secondSpan = (mTimeSpan - daySpan * 86400000L - hourSpan * 3600000L - minSpan * 60000L) / 1000L;

            String szDay = "" + daySpan;
            String szHour = "" + hourSpan;
            String szMinute = "" + minSpan;
            String szSecond = "" + secondSpan;

            // 格式化时间显示
            if (daySpan < 10) {
                szDay = "0" + szDay;
            }
            if (hourSpan < 10) {
                szHour = "0" + szHour;
            }
            if (minSpan < 10) {
                szMinute = "0" + szMinute;
            }
            if (secondSpan < 10) {
                szSecond = "0" + szSecond;
            }

            time_hour.setText(szHour);
            time_minute.setText(szMinute);
            time_second.setText(szSecond);
            mTimeSpan = mTimeSpan - 1000;
            sendMessageDelayed(obtainMessage(100), 1000);
        }
    };

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }


    private void initUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_time_count_down, this);
        time_hour = (TextView) findViewById(R.id.time_hour);
        time_minute = (TextView) findViewById(R.id.time_minute);
        time_second = (TextView) findViewById(R.id.time_second);
    }

    /**
     * Each call replaces any pending tick chain, so calling start again restarts the countdown.
     */
    public void start(long leftDateTime) {
        mTimeSpan = leftDateTime;
        isStopFlag = true;
        mUpdateTimeHandler.removeMessages(100);
        Message message = mUpdateTimeHandler.obtainMessage(100);
        mUpdateTimeHandler.sendMessage(message);
    }

    public void stopCounter() {
        mTimeSpan = 0;
        isStopFlag = false;
    }


    public void setOnCountTimerListener(OnCountTimerListener onCountTimerListener) {
        this.onCountTimerListener = onCountTimerListener;
    }

    public interface OnCountTimerListener {
        void onPayTimerout();
    }
}
