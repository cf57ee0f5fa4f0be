package com.quabenia.astore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StoreServer;

/** Runs the app under Robolectric against the backend stand-in, which each test starts on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTestBase {
    static {
        // An Android VM names itself so; Retrofit reads it to hand its callbacks to the main thread, as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StoreServer server;

    @Before
    public void startServer() throws Exception {
        // utilcode's SPUtils keeps its preference objects in a static map that outlives Robolectric's reset
        for (String name : new String[] {"UserDataInfoDb", "AppLanguageDb", "AppFirstIdentificationDb", "HistoryDataList"}) {
            SPUtils.getInstance(name).clear(true);
        }
        server = StoreServer.start(0);
        System.setProperty("store.api", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("store.api");
        server.stop();
    }

    /** Runs the main looper until the condition holds: answers arrive on OkHttp's threads and are posted back to it. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the app asked for last, started as the system would start it. */
    protected static <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        }
        assertTrue("not started: " + type.getSimpleName(), intent != null);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the latest toast; utilcode's ToastUtils shows its text in a view of its own. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if ((text == null || text.isEmpty()) && toast.getView() != null) {
            android.widget.TextView view = toast.getView().findViewById(android.R.id.message);
            if (view != null) text = view.getText().toString();
        }
        return text;
    }

    protected static String string(int id) {
        return ApplicationProvider.getApplicationContext().getString(id);
    }

    protected static SPUtils prefs(String name) {
        return SPUtils.getInstance(name);
    }
}
