/*
 * Walks the social sign-in branch where the chosen e-mail belongs to no account. A malformed
 * address is refused with a toast, and a new one leads on to SignInWithSetLoginPasswordActivity.
 * Setting a password there registers, signs in and closes every screen of the flow.
 */
package com.quabenia.astore.ui.login_registered;

import static com.quabenia.astore.ui.login_registered.SignInWithFragmentTest.click;
import static com.quabenia.astore.ui.login_registered.SignInWithFragmentTest.text;
import static com.quabenia.astore.ui.login_registered.SignInWithFragmentTest.token;
import static com.quabenia.astore.ui.login_registered.SignInWithFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Link a social sign-in to an e-mail address no account has (201), then the new account gets a login password. */
public class SignInWithBingEmailActivityTest extends StoreTestBase {

    @Test
    public void newEmailGoesOnToSetALoginPassword() {
        // The token is emptied first so the 32-character hex token checked at the end can only
        // come from this flow.
        prefs("UserDataInfoDb").put("token", "");
        // The login screen is built first so the test can check that it closes too.
        LoginRegisteredActivity login = Robolectric.buildActivity(LoginRegisteredActivity.class).setup().get();
        SignInWithBingEmailActivity.start(1, "fb-5", "fb-token", "Fay");
        SignInWithBingEmailActivity screen = open(SignInWithBingEmailActivity.class);

        type(screen, R.id.tv_bind_email_input_email, "fay@mail");
        click(screen, R.id.tv_bind_email_bind);
        // An address with nothing after its @ part but a bare name is refused with the mail-error
        // toast.
        assertEquals(string(R.string.text_error_mail), toast());

        type(screen, R.id.tv_bind_email_input_email, "fay@mail.com");
        click(screen, R.id.tv_bind_email_bind);
        // For an address no account has, the bind screen starts the next screen; the test waits
        // for that start before opening it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        SignInWithSetLoginPasswordActivity password = open(SignInWithSetLoginPasswordActivity.class);
        // The password screen shows the address it binds and the e-mail variant of its title.
        assertEquals("fay@mail.com", text(password, R.id.tv_sign_in_with_has_bing_account));
        assertEquals(string(R.string.app_sign_in_with_bind_email), text(password, R.id.iv_sign_in_with_set_password_title_text));
        type(password, R.id.et_sign_in_with_input_password, "abc123");
        click(password, R.id.tv_sign_in_with_input_password);
        // registered and signed in: every screen of the flow closes
        waitFor(() -> password.isFinishing() && screen.isFinishing() && login.isFinishing());
        assertTrue(token().matches("[0-9a-f]{32}"));
        assertNull(shadowOf(password).peekNextStartedActivity());
    }
}
