package com.quabenia.astore.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时器
 */
public abstract class AppCountDownTimer {
    private final long millisInFuture;       //总时长,以毫秒为单位

    private final long countDownInterval;  //间隔,以毫秒为单位

    private long stopTimeMillis;            //记录基准值

    private Handler handler;    //包含回调函数的handler

    private HandlerThread handlerThread;  //子线程

    private boolean cancelled = false;  //是否被取消

    /**
     * @param millisInFuture    从开始调用start()到倒计时完成且onFinish()方法被调用的毫秒数
     *                          (也就是总的倒计时时间)
     * @param countDownInterval 接收onTick(long)回调的间隔时间, 单位是毫秒
     */
    public AppCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;

        // Off the main thread a dedicated HandlerThread supplies a looper, because the calling
        // thread may have none.
        if (!isMainThread()) {
            handlerThread = new HandlerThread("CountDownTimerThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), callback);
        } else {
            // On the main thread, callbacks run on the main looper.
            handler = new Handler(callback);
        }
    }

    /**
     * 取消倒计时的动作
     */
    public final synchronized void cancel() {
        cancelled = true;
        // Pending messages are removed. A message already being handled sees cancelled under the
        // same lock and stops.
        handler.removeMessages(1);  //取消尚未被处理的Message
        if (handlerThread != null) {
            handlerThread.quit();  //停止消息循环, start() makes a new one
        }
    }

    /**
     * 开始倒计时
     */
    public final synchronized AppCountDownTimer start() {
        cancelled = false;
        // A non-positive duration calls onFinish at once on the caller's thread, with no tick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }

        // elapsedRealtime does not follow wall-clock changes, so changing the clock does not move
        // the end time.
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;

        // The first tick is sent immediately, not after one interval. A chain still running is
        // dropped first, so only one counts. A looper quit by an earlier finish or cancel takes no
        // message: this timer's own thread is then started anew.
        handler.removeMessages(1);
        if (!handler.sendMessage(handler.obtainMessage(1)) && handlerThread != null) {
            handlerThread = new HandlerThread("CountDownTimerThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), callback);
            handler.sendMessage(handler.obtainMessage(1));
        }
        return this;
    }

    /**
     * 因为要用到Handler, 所以必须再循环消息, 所以要确认是主线程还是其他线程
     *
     * @return 是否为主线程
     */
    private boolean isMainThread() {
        return Looper.getMainLooper().getThread().equals(Thread.currentThread());
    }

    /**
     * 倒计时结束的时候执行
     */
    public abstract void onFinish();

    /**
     * 每间隔countDownInterval毫秒执行一次回调(onTick)
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Handler的Callback回调
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Uses the same lock as start and cancel, so a cancel cannot land between the check
            // and the rescheduling.
            synchronized (AppCountDownTimer.this) {
                if (cancelled) {          //取消计数器
                    return true;
                }

                final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();      //剩余毫秒

                if (millisLeft <= 0) {      //倒计时结束
                    onFinish();
                    if (handlerThread != null) {
                        handlerThread.quit();  //停止消息循环
                    }
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    handler.sendMessageDelayed(handler.obtainMessage(1), millisLeft);
                } else {
                    // The time is taken before onTick so that time spent in onTick is subtracted.
                    // With a 1000 ms interval, a 300 ms onTick gives a 700 ms delay. A 2500 ms
                    // onTick gives -1500, which the loop raises to 500.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    //计算下一次回调等待的时间
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    //可能时间已经息逝
                    while (delay < 0) delay += countDownInterval;

                    handler.sendMessageDelayed(handler.obtainMessage(1), delay);
                }
            }

            // Returning false lets Handler.handleMessage run as well.
            return false;
        }
    };

}
