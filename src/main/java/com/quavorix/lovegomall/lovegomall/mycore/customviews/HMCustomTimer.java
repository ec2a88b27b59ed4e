/*
 * Runs a repeating java.util.Timer whose task only posts an empty Message. mHandler receives it on
 * the thread whose Looper it bound to when this object was built, and calls the registered
 * delegate's tickCounting. startTimerTask begins ticking and stopTimerTask cancels both the Timer
 * and the task. unRegisDelegate silences ticks without stopping them.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class HMCustomTimer {

    private Timer cusTimer;

    private TimerTask cusTimerTask;

    private boolean isRunning = false;

    private HMCustomTimerDelegate delegate;

    public void unRegisDelegate() {
        this.delegate = null;
    }

    public void regisDelegate(HMCustomTimerDelegate tempDelegate) {
        this.delegate = tempDelegate;
    }

    /**
     * Negative values return without scheduling. A zero period passes this guard, but
     * Timer.schedule rejects it with IllegalArgumentException. Each tick is handed from the
     * Timer's background thread to mHandler, so the delegate runs on the Handler's thread.
     */
    public void startTimerTask(int delaytime, int firstime) {
        if (delaytime < 0 || firstime < 0)
            return;
        cusTimer = new Timer();
        cusTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                mHandler.sendMessage(msg);
            }
        };
        // 延时delaytime毫秒后，每隔firstime毫秒执行一次task
        cusTimer.schedule(cusTimerTask, delaytime, firstime);
        isRunning = true;
    }

    public void stopTimerTask() {
        if (cusTimer != null && cusTimerTask != null) {
            cusTimerTask.cancel();
            cusTimer.cancel();
            cusTimerTask = null;
            cusTimer = null;
        }
        isRunning = false;
    }

    /**
     * Reports running only while both Timer references exist, so it turns false after
     * stopTimerTask.
     */
    public boolean isTimerRunning() {
        if (cusTimer != null && cusTimerTask != null) {
            return isRunning;
        } else {
            return false;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            if (delegate != null) {
                delegate.tickCounting();
            }

        }
    };

    public interface HMCustomTimerDelegate {
        public void tickCounting();
    }
}
