package com.quabenia.astore.event;

/**
 * Carries no fields; receivers can tell it apart only by its class. A linked sign-in ends as a login
 * does, so the screens that close on a LoginSuccessEvent close on it too.
 */
public class FinishSignInEvent extends LoginSuccessEvent {

    public FinishSignInEvent() {

    }

}
