/*
 * Covers binding a social sign-in to a phone number proven by an SMS code. One test registers an
 * account with the phone through the API and reaches SignInWithBingPhoneActivity from the e-mail
 * bind screen. It checks the hint and the resend countdown, then shows that a wrong code is
 * refused while the right one signs in. The other test opens the phone screen directly for a
 * number no account has and follows it to the login-password screen, where a short password is
 * refused. Both tests get their codes through requestCode.
 */
package com.quabenia.astore.ui.login_registered;

import static com.quabenia.astore.ui.login_registered.SignInWithFragmentTest.click;
import static com.quabenia.astore.ui.login_registered.SignInWithFragmentTest.send;
import static com.quabenia.astore.ui.login_registered.SignInWithFragmentTest.text;
import static com.quabenia.astore.ui.login_registered.SignInWithFragmentTest.token;
import static com.quabenia.astore.ui.login_registered.SignInWithFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.api.MainApi;

import org.junit.Test;

import java.time.Duration;

/** Link a social sign-in to a phone proven by its SMS code; a login password when no account has that phone. */
public class SignInWithBingPhoneActivityTest extends StoreTestBase {

    /** Taps "get code" and waits for the code the server sent to the phone. */
    private String requestCode(SignInWithBingPhoneActivity screen, String phone) {
        // The code held before the tap is kept so the wait ends only on a new code. In the first
        // test the number already got one during registration, so without this the old code would
        // be returned at once.
        String before = server.lastCode(phone);
        type(screen, R.id.tv_bind_email_input_phone, phone);
        click(screen, R.id.tv_sign_in_with_bind_phone_countdown);
        waitFor(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before));
        return server.lastCode(phone);
    }

    @Test
    public void phoneOfAnAccountIsBoundWithItsSmsCode() throws Exception {
        String phone = "0551234567";
        // send asserts that each call was accepted, so the account exists before the UI starts.
        send(ApiClient.create(MainApi.class).sendSms(phone, "app_reg", "86"));
        send(ApiClient.create(MainApi.class).register(phone, "", 2, "abc123", server.lastCode(phone), "app_reg"));

        // With 2 as the first argument, the phone screen's hint names google, as the assertion
        // below checks.
        SignInWithBingEmailActivity.start(2, "g-1", "", "Gus");
        SignInWithBingEmailActivity email = open(SignInWithBingEmailActivity.class);
        click(email, R.id.tv_bind_email_bind_phone);
        SignInWithBingPhoneActivity screen = open(SignInWithBingPhoneActivity.class);
        assertEquals(String.format(string(R.string.app_sign_in_with_bind_facebook_phone_hint), "google"),
                text(screen, R.id.tv_bind_phone_rear_hint));

        String code = requestCode(screen, phone);
        // Once the code is sent, the button stops taking taps and shows the resend text with a
        // count of seconds.
        waitFor(() -> !screen.tv_sign_in_with_bind_phone_countdown.isClickable());
        assertTrue(text(screen, R.id.tv_sign_in_with_bind_phone_countdown).matches(string(R.string.app_phone_login_resend) + "\\(\\d+\\)"));
        // Sixty seconds of main-looper time end the countdown: the label returns to the get-code
        // text and the button is usable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(string(R.string.app_phone_login_get_verification_code_btn_text), text(screen, R.id.tv_sign_in_with_bind_phone_countdown));
        assertTrue(screen.tv_sign_in_with_bind_phone_countdown.isClickable());

        // Types a code that cannot match: 111111 if the real code is 000000, otherwise 000000. The
        // server's refusal comes back as a toast.
        type(screen, R.id.et_sign_in_with_bind_phone_check_code_input, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.tv_bind_email_bind);
        waitFor(() -> "Wrong or expired verification code".equals(toast()));
        assertEquals("", token());
        assertFalse(screen.isFinishing());

        type(screen, R.id.et_sign_in_with_bind_phone_check_code_input, code);
        click(screen, R.id.tv_bind_email_bind);
        // With the right code the phone is bound to the existing account: the phone screen and the
        // e-mail screen under it both close, and a 32-character hex token is saved.
        waitFor(() -> screen.isFinishing() && email.isFinishing());
        assertTrue(token().matches("[0-9a-f]{32}"));
    }

    @Test
    public void newPhoneGoesOnToSetALoginPassword() {
        String phone = "0557654321";
        // The phone screen is started directly, with no e-mail screen beneath it.
        SignInWithBingPhoneActivity.start(3, "line-9", "", "Lin");
        SignInWithBingPhoneActivity screen = open(SignInWithBingPhoneActivity.class);
        type(screen, R.id.et_sign_in_with_bind_phone_check_code_input, requestCode(screen, phone));
        click(screen, R.id.tv_bind_email_bind);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // the login password, phone variant
        SignInWithSetLoginPasswordActivity password = open(SignInWithSetLoginPasswordActivity.class);
        assertEquals(phone, text(password, R.id.tv_sign_in_with_has_bing_account));
        assertEquals(string(R.string.app_sign_in_with_bind_phone), text(password, R.id.iv_sign_in_with_set_password_title_text));
        // A three-character password is refused on the screen with the too-short toast.
        type(password, R.id.et_sign_in_with_input_password, "ab1");
        click(password, R.id.tv_sign_in_with_input_password);
        assertEquals(string(R.string.password_less_six), toast());

        type(password, R.id.et_sign_in_with_input_password, "abc123");
        click(password, R.id.tv_sign_in_with_input_password);
        waitFor(password::isFinishing);
        assertTrue(token().matches("[0-9a-f]{32}"));
    }
}
