/*
 * Drives a send-code TextView through a countdown: a java.util.Timer thread posts a message every
 * 1000 ms, and the handler updates the view on the looper of the thread that built this object, so
 * it must be constructed on the UI thread. start() begins or restarts the ticks, and cancel()
 * stops them and drops queued ones.
 */
package com.solravo.lovelicheng.util;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.solravo.lovelicheng.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The 120-second resend countdown of a send-code button, run as BindActivityTwoActivity runs its own.
 */
public class SendCodeTimer {
    private static final int HANDLER_CODE_TIMER = 0;
    private final TextView tvSendCode;
    /**
     * Seconds left. The first tick comes at once and shows 119秒, tick 120 shows 0秒, and tick 121
     * resets the count to 120 and re-enables the button.
     */
    private int mTimerCount = 120;
    private Timer mTimer;

    // Counts the resend button down once per tick, then re-enables it
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_CODE_TIMER:
                    if (mTimerCount > 0) {
                        mTimerCount--;
                        tvSendCode.setText(mTimerCount + "秒");
                        tvSendCode.setEnabled(false);
                        tvSendCode.setTextColor(tvSendCode.getResources().getColor(R.color.time));
                    } else {
                        // Cancelling from inside the handler stops further ticks, and nulling the
                        // field leaves a later start() or cancel() nothing to cancel.
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        mTimerCount = 120;
                        tvSendCode.setText("重新获取");
                        tvSendCode.setEnabled(true);
                        tvSendCode.setTextColor(0xFFCF2503);
                    }
                    break;
            }
        }
    };

    public SendCodeTimer(TextView tvSendCode) {
        this.tvSendCode = tvSendCode;
    }

    public void start() {
        // Restarting cancels the old Timer so that only one thread posts ticks. mTimerCount is not
        // reset, so a restart mid-countdown continues from the current value.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(HANDLER_CODE_TIMER);
            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // A tick already queued would otherwise reach the unbound views
        handler.removeCallbacksAndMessages(null);
    }
}
