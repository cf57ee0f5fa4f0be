// Stand-in for the Adjust attribution SDK: no Adjust service here; it keeps the config, the session state and the tracked events.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adjust {

    private static AdjustConfig config;
    private static boolean resumed;
    private static final List<String> trackedEvents = new ArrayList<>();

    /** Starts a new session with the given config; events of an earlier session are dropped. */
    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        resumed = false;
        trackedEvents.clear();
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    /** Keeps the event's token; dropped when Adjust was not started. */
    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.w("Adjust", "trackEvent before onCreate: " + event.getEventToken());
            return;
        }
        trackedEvents.add(event.getEventToken());
    }

    /** Test hook: the config given to onCreate, or null. */
    public static synchronized AdjustConfig getConfig() {
        return config;
    }

    /** Test hook: whether the last lifecycle call was onResume. */
    public static synchronized boolean isResumed() {
        return resumed;
    }

    /** Test hook: the tokens of the events tracked since onCreate, oldest first. */
    public static synchronized List<String> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
    }
}
