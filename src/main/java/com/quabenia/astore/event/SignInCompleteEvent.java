package com.quabenia.astore.event;

/**
 * Carries no fields; receivers can tell it apart only by its class. It ends a social sign-in, so the
 * bind screens (FinishSignInEvent) and the login screens (LoginSuccessEvent) close on it too.
 */
public class SignInCompleteEvent extends FinishSignInEvent {

    public SignInCompleteEvent() {

    }

}
