/*
 * Drives the phone screens end to end against the local store server: registration through
 * PhoneRegisteredActivity, login through PhoneLoginActivity, and the toasts each screen gives when
 * it refuses input. Both successful paths go through getCode. It taps the screen's get-code
 * button, takes the SMS code the server recorded for the number, and checks the 60-second resend
 * countdown on the way. Success is read from the saved token turning non-empty and from the
 * screens finishing. Refusals are read from the last toast and from the server holding no code or
 * account.
 */
package com.quabenia.astore.ui.login_registered;

import static com.quabenia.astore.ui.login_registered.LoginRegisteredActivityTest.click;
import static com.quabenia.astore.ui.login_registered.LoginRegisteredActivityTest.exists;
import static com.quabenia.astore.ui.login_registered.LoginRegisteredActivityTest.settle;
import static com.quabenia.astore.ui.login_registered.LoginRegisteredActivityTest.token;
import static com.quabenia.astore.ui.login_registered.LoginRegisteredActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.api.MainApi;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Register by phone and SMS code and log in by phone and SMS code, with their refusals. */
public class PhoneLoginRegisteredTest extends StoreTestBase {

    /** Taps "get code" and waits for the SMS; the button then counts 60 s down before it offers a new code. */
    private String getCode(android.app.Activity screen, int button, String phone) {
        click(screen, button);
        // The server records codes per phone number; the wait ends once one exists for this
        // number.
        waitFor(() -> server.lastCode(phone) != null);
        TextView view = screen.findViewById(button);
        String resend = string(R.string.app_phone_login_resend);
        // The label must read the resend text followed by (60) or (59); the second form allows for
        // one tick passing before the wait sees it. quote keeps any regex characters in the resend
        // string literal.
        waitFor(() -> view.getText().toString().matches(java.util.regex.Pattern.quote(resend) + "\\((60|59)\\)"));
        assertFalse(view.isClickable());
        // Main-looper time is advanced by hand: after 55 of the 60 seconds the button must still
        // show a count and refuse taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertTrue(view.getText().toString().startsWith(resend + "("));
        assertFalse(view.isClickable());
        // Six more seconds, 61 in all, pass the end of the countdown, so the label is back to the
        // get-code text and the button takes taps again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(string(R.string.app_phone_login_get_verification_code_btn_text), view.getText().toString());
        assertTrue(view.isClickable());
        return server.lastCode(phone);
    }

    @Test
    public void registerWithPhone() throws Exception {
        LoginRegisteredActivity login = Robolectric.buildActivity(LoginRegisteredActivity.class).setup().get();
        // Tab 1 holds the link to SMS registration that the next click uses.
        login.tl_login_registered_tab_view.getTabAt(1).select();
        click(login, R.id.tv_registered_sms_registered);
        PhoneRegisteredActivity screen = open(PhoneRegisteredActivity.class);
        type(screen, R.id.et_phone_registered_phone_number_input, "0551234567");
        // The code typed next is the one the server recorded, so the registration below passes the
        // code check.
        String code = getCode(screen, R.id.tv_phone_registered_countdown, "0551234567");
        type(screen, R.id.et_phone_registered_check_code_input, code);
        type(screen, R.id.et_phone_registered_password_input, "secret12");
        // each clear icon empties its own field
        click(screen, R.id.iv_phone_registered_phone_number_info_clear_icon);
        assertEquals("", screen.et_phone_registered_phone_number_input.getText().toString());
        assertEquals("secret12", screen.et_phone_registered_password_input.getText().toString());
        // The number is typed back because the completion below needs it; the password field is
        // then cleared the same way.
        type(screen, R.id.et_phone_registered_phone_number_input, "0551234567");
        click(screen, R.id.iv_phone_registered_password_clear_icon);
        assertEquals("", screen.et_phone_registered_password_input.getText().toString());
        type(screen, R.id.et_phone_registered_password_input, "secret12");
        click(screen, R.id.tv_phone_registered_complete_btn);
        // A non-empty token in the saved preferences is the sign that the account was created and
        // the user signed in.
        waitFor(() -> !token().isEmpty());
        assertEquals(string(R.string.app_registered_success), toast());
        // Success closes both the registration screen and the login screen beneath it.
        assertTrue(screen.isFinishing() && login.isFinishing());
        // The account must now exist on the server under this number.
        assertTrue(exists("0551234567"));
    }

    @Test
    public void logInWithPhone() throws Exception {
        MainApi api = ApiClient.create(MainApi.class);
        // The account is created straight through the API: request an SMS, then register with the
        // code the server recorded for that number, so the UI part only tests login.
        api.sendSms("0557654321", "app_reg", "86").execute();
        api.register("0557654321", "", 2, "secret12", server.lastCode("0557654321"), "app_reg").execute();

        LoginRegisteredActivity login = Robolectric.buildActivity(LoginRegisteredActivity.class).setup().get();
        click(login, R.id.tv_login_phone_login_btn);
        PhoneLoginActivity screen = open(PhoneLoginActivity.class);
        type(screen, R.id.et_phone_login_phone_number_input, "0557654321");
        String code = getCode(screen, R.id.tv_phone_login_countdown, "0557654321");
        type(screen, R.id.et_phone_login_check_code, code);
        click(screen, R.id.tv_phone_login_btn);
        // Login with the matching code saves a token and closes both the phone screen and the
        // login screen under it.
        waitFor(() -> !token().isEmpty());
        assertTrue(screen.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneScreensRefuse() throws Exception {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // An eight-digit number is refused before any SMS is requested: the toast asks for a
        // correct number and the server holds no code for it.
        type(login, R.id.et_phone_login_phone_number_input, "05512345");
        click(login, R.id.tv_phone_login_countdown);
        settle();
        assertEquals(string(R.string.text_input_right_phone_num), toast());
        assertNull(server.lastCode("05512345"));

        // A valid number with no code typed is refused at login with the empty-code toast.
        type(login, R.id.et_phone_login_phone_number_input, "0551112222");
        click(login, R.id.tv_phone_login_btn);
        settle();
        assertEquals(string(R.string.app_phone_registered_check_code_cannot_be_empty), toast());

        PhoneRegisteredActivity reg = Robolectric.buildActivity(PhoneRegisteredActivity.class).setup().get();
        type(reg, R.id.et_phone_registered_phone_number_input, "0551112222");
        click(reg, R.id.tv_phone_registered_countdown);
        // Here the countdown is not checked; the wait only needs the code to exist.
        waitFor(() -> server.lastCode("0551112222") != null);
        type(reg, R.id.et_phone_registered_check_code_input, server.lastCode("0551112222"));
        // An all-digit password is refused with the password-rule toast even with a correct code,
        // and no account is created.
        type(reg, R.id.et_phone_registered_password_input, "12345678");
        click(reg, R.id.tv_phone_registered_complete_btn);
        settle();
        assertEquals(string(R.string.text_password_regular), toast());
        assertFalse(exists("0551112222"));

        // Picks a code that cannot be the real one: if the server sent 000000 the test types
        // 111111, otherwise 000000.
        type(reg, R.id.et_phone_registered_check_code_input, "000000".equals(server.lastCode("0551112222")) ? "111111" : "000000");
        type(reg, R.id.et_phone_registered_password_input, "secret12");
        click(reg, R.id.tv_phone_registered_complete_btn);
        // This message comes from the server, so the test waits for the answer rather than
        // settling; afterwards no token is saved and the screen stays open.
        waitFor(() -> "Wrong or expired verification code".equals(toast()));
        assertEquals("", token());
        assertFalse(reg.isFinishing());
    }
}
