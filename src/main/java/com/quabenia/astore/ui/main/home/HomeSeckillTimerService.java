package com.quabenia.astore.ui.main.home;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Runs the flash-sale countdown for the home page. From each start it counts down, once a second,
 * to HomeFragment.seckillEndTime and hands every tick and the finish to the handler set through
 * setHandler (what 1001 with the remaining milliseconds, then CountdownTickTimer.finishWhat).
 */
public class HomeSeckillTimerService extends Service {

    private static Handler handler;

    private CountdownTickTimer timer;

    public static void setHandler(Handler handler) {
        HomeSeckillTimerService.handler = handler;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (timer != null) {
            timer.cancel();
        }
        // seckillEndTime is an end time in milliseconds; one already past finishes at once.
        timer = new CountdownTickTimer(HomeFragment.seckillEndTime - System.currentTimeMillis(), 1000, handler);
        timer.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
