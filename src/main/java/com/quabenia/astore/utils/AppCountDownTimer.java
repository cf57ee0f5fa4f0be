package com.quabenia.astore.utils;

/**
 * 倒计时器: the same timer as {@link CountDownTimer2}, which does the counting; start() returns
 * this timer.
 */
public abstract class AppCountDownTimer {

    private final CountDownTimer2 timer;

    /**
     * @param millisInFuture    总时长, 毫秒
     * @param countDownInterval onTick 的间隔, 毫秒
     */
    public AppCountDownTimer(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer2(millisInFuture, countDownInterval) {
            @Override
            public void onFinish() {
                AppCountDownTimer.this.onFinish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                AppCountDownTimer.this.onTick(millisUntilFinished);
            }
        };
    }

    /**
     * 开始倒计时
     */
    public final AppCountDownTimer start() {
        timer.start();
        return this;
    }

    /**
     * 取消倒计时
     */
    public final void cancel() {
        timer.cancel();
    }

    /**
     * 倒计时结束的时候执行
     */
    public abstract void onFinish();

    /**
     * @param millisUntilFinished 剩余毫秒数
     */
    public abstract void onTick(long millisUntilFinished);
}
