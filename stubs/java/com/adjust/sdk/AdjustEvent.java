// Stand-in for an Adjust event: keeps its event token.
package com.adjust.sdk;

public class AdjustEvent {

    private final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }
}
