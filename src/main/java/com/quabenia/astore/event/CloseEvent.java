/*
 * Event with no fields or behaviour; only its type carries meaning.
 */
package com.quabenia.astore.event;

public class CloseEvent {

    public CloseEvent() {

    }

}
