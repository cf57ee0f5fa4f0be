// Stand-in for Umeng analytics (MobclickAgent): no analytics service here; it keeps the settings and the page/session events it is given.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

    private static boolean debugMode;
    private static boolean catchUncaughtExceptions;
    private static final List<String> events = new ArrayList<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void onResume(Context context) {
        record("resume:" + context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("pause:" + context.getClass().getName());
    }

    public static void onPageStart(String page) {
        record("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd:" + page);
    }

    private static synchronized void record(String event) {
        events.add(event);
    }

    /** Test hook: the events recorded so far, oldest first ("resume:", "pause:", "pageStart:", "pageEnd:" + name). */
    public static synchronized List<String> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** Test hook: whether crash catching was asked for. */
    public static boolean isCatchUncaughtExceptions() {
        return catchUncaughtExceptions;
    }
}
