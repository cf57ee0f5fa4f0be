package com.quabenia.astore.ui.main.home;

import android.os.CountDownTimer;
import android.os.Handler;

/**
 * Forwards CountDownTimer callbacks to a Handler. Each tick sends what 1001 with the remaining
 * milliseconds; the finish sends finishWhat with "00".
 */
public class CountdownTickTimer extends CountDownTimer {

    public static int finishWhat = 1002;

    /**
     * Each timer keeps the handler it was built with.
     */
    private Handler handler;


    public CountdownTickTimer(long millisInFuture, long countDownInterval, Handler handler) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        if (handler!=null) {
            handler.obtainMessage(1001, millisUntilFinished).sendToTarget();
        }
    }

    /**
     * Callback fired when the time is up.
     */
    @Override
    public void onFinish() {
        if (handler!=null) {
            handler.obtainMessage(finishWhat, "00").sendToTarget();
        }
    }
}
