package com.quabenia.astore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import locale.LocaleHelper;

import stubserver.StoreServer;

/** Runs the app under Robolectric against the backend stand-in, which each test starts on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTestBase {
    static {
        // An Android VM names itself so; Retrofit reads it to hand its callbacks to the main thread, as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StoreServer server;

    /** utilcode's SPUtils keeps its preference objects in a static map that outlives Robolectric's reset. */
    private static void clearPrefs() {
        for (String name : new String[] {"UserDataInfoDb", "AppLanguageDb", "AppFirstIdentificationDb", "HistoryDataList"}) {
            SPUtils.getInstance(name).clear(true);
        }
    }

    @Before
    public void startServer() throws Exception {
        clearPrefs();
        server = StoreServer.start(0);
        System.setProperty("store.api", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("store.api");
        server.stop();
        // The next test's app starts in English: no language saved, and English the one applied last in this JVM.
        clearPrefs();
        LocaleHelper.setLocale(ApplicationProvider.getApplicationContext(), 2);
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

    /** The dialog of this type shown last and still showing, waited for: a request's loading dialog may show meanwhile. */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        List<T> showing = new ArrayList<>();
        waitFor(() -> {
            showing.clear();
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(shown) && shown.isShowing()) showing.add(type.cast(shown));
            }
            return !showing.isEmpty();
        });
        return showing.get(showing.size() - 1);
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
