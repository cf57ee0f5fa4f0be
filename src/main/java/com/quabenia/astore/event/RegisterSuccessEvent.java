package com.quabenia.astore.event;

/**
 * Carries no fields; receivers can tell it apart only by its class. A registration signs the user
 * in, so the screens that close on a LoginSuccessEvent close on it too.
 */
public class RegisterSuccessEvent extends LoginSuccessEvent {

    public RegisterSuccessEvent() {

    }

}
