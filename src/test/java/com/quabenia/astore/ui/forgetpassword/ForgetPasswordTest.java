/*
 * Walks password retrieval through three screens against the server each test starts. The first
 * screen takes the picture code and an account. The second takes the code the server sends and
 * counts down its resend button. The third takes a new password typed twice. The typing, clicking,
 * settling, token and account helpers come from LoginRegisteredActivityTest. started only peeks at
 * the next intent, so open can still take it afterward. The tests cover an e-mail reset followed
 * by a login, a phone account found by its generated user name, and each screen's refusals.
 */
package com.quabenia.astore.ui.forgetpassword;

import static com.quabenia.astore.ui.login_registered.LoginRegisteredActivityTest.account;
import static com.quabenia.astore.ui.login_registered.LoginRegisteredActivityTest.click;
import static com.quabenia.astore.ui.login_registered.LoginRegisteredActivityTest.settle;
import static com.quabenia.astore.ui.login_registered.LoginRegisteredActivityTest.token;
import static com.quabenia.astore.ui.login_registered.LoginRegisteredActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.ui.forgetpassword.view.FindBackPasswordActivity;
import com.quabenia.astore.ui.forgetpassword.view.ForgetPasswordActivity;
import com.quabenia.astore.ui.forgetpassword.view.ResetPasswordActivity;
import com.quabenia.astore.ui.login_registered.LoginRegisteredActivity;
import com.quabenia.astore.widgets.captcha.CaptchaManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Retrieve a password through the picture code, a code by e-mail or SMS and a new password. */
public class ForgetPasswordTest extends StoreTestBase {

    /**
     * Peeks rather than takes, so a later open still finds the same intent; null means no screen
     * has been asked for yet.
     */
    private static Intent started() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity();
    }

    /** Fills in the first screen with the picture's code, as the user reads it, and waits for the next screen. */
    private static FindBackPasswordActivity findUser(ForgetPasswordActivity screen, String account) {
        // The right code is read from CaptchaManager, which holds the code the picture shows.
        type(screen, R.id.id_activity_forget_password_verfication_code_et, CaptchaManager.getInstance().getCaptchaCode());
        type(screen, R.id.id_activity_forget_password_user_id_et, account);
        click(screen, R.id.id_activity_forget_password_verfication_ll);
        // The account lookup is a request, so the next screen is only asked for once its answer
        // reaches the main looper.
        waitFor(() -> started() != null);
        return open(FindBackPasswordActivity.class);
    }

    /** The resend button counts down for the given time, then offers to send again. */
    private static void countsDown(Activity screen, int seconds) {
        TextView view = screen.findViewById(R.id.id_activity_find_back_password_count_time_tv);
        String resend = string(R.string.text_resend_code);
        // Two seconds before the end the button shows the resend text with a count in brackets and
        // ignores clicks; three seconds later, one past the end, it shows the bare text and is
        // clickable again. With 300 the checks fall at 298 s and 301 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 2));
        assertTrue(view.getText().toString().startsWith(resend + "("));
        assertFalse(view.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(resend, view.getText().toString());
        assertTrue(view.isClickable());
    }

    /** Enters the code that was sent, then the new password twice; the new token is stored. */
    private void reset(FindBackPasswordActivity step2, String sentTo, String password) {
        // The server keeps the last code sent to each address or phone, so waiting for it also
        // waits for the send request.
        waitFor(() -> server.lastCode(sentTo) != null);
        type(step2, R.id.id_activity_find_back_password_code_et, server.lastCode(sentTo));
        click(step2, R.id.id_activity_find_back_password_next_tv);
        waitFor(() -> started() != null);
        ResetPasswordActivity step3 = open(ResetPasswordActivity.class);
        type(step3, R.id.id_activity_reset_password_new_et, password);
        type(step3, R.id.id_activity_reset_password_repeat_et, password);
        click(step3, R.id.id_activity_reset_password_submit_tv);
        // A stored token marks success, and by then the last screen is finishing.
        waitFor(() -> !token().isEmpty());
        assertTrue(step3.isFinishing());
    }

    @Test
    public void resetByEmailThenLogIn() throws Exception {
        account("fay@mail.example.com", "secret12");
        LoginRegisteredActivity login = Robolectric.buildActivity(LoginRegisteredActivity.class).setup().get();
        click(login, R.id.tv_login_forget_password);
        ForgetPasswordActivity step1 = open(ForgetPasswordActivity.class);
        FindBackPasswordActivity step2 = findUser(step1, "fay@mail.example.com");
        // An e-mail account counts down 300 seconds; the phone account in the next test counts
        // down 60.
        countsDown(step2, 300);
        reset(step2, "fay@mail.example.com", "newpass34");
        // Resetting the password also finishes both earlier screens.
        assertTrue(step1.isFinishing());
        assertTrue(step2.isFinishing());

        // Clearing the token logs out, so the next login can only pass with the new password.
        prefs("UserDataInfoDb").put("token", "");
        LoginRegisteredActivity again = Robolectric.buildActivity(LoginRegisteredActivity.class).setup().get();
        type(again, R.id.et_login_account_number, "fay@mail.example.com");
        type(again, R.id.et_login_password, "newpass34");
        click(again, R.id.tv_login_btn);
        waitFor(() -> !token().isEmpty());
        assertTrue(again.isFinishing());
    }

    @Test
    public void resetPhoneAccountFoundByUserName() throws Exception {
        MainApi api = ApiClient.create(MainApi.class);
        // The phone account is made through the SMS register path with the code the server
        // recorded, and its generated user name is read from the first data entry.
        api.sendSms("0559876543", "app_reg", "86").execute();
        String body = api.register("0559876543", "", 2, "secret12", server.lastCode("0559876543"), "app_reg").execute().body();
        String userName = new JSONObject(body).getJSONArray("data").getJSONObject(0).getString("username");

        ForgetPasswordActivity step1 = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Looking the account up by user name still sends the code to its phone, which reset waits
        // for.
        FindBackPasswordActivity step2 = findUser(step1, userName);
        countsDown(step2, 60);
        reset(step2, "0559876543", "newpass34");
    }

    @Test
    public void refusals() throws Exception {
        account("gus@mail.example.com", "secret12");
        ForgetPasswordActivity step1 = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // With the picture code left blank, the first click is refused with the toast below.
        type(step1, R.id.id_activity_forget_password_user_id_et, "gus@mail.example.com");
        click(step1, R.id.id_activity_forget_password_verfication_ll);
        settle();
        assertEquals(string(R.string.input_phone_email_username), toast());
        String shown = CaptchaManager.getInstance().getCaptchaCode();
        type(step1, R.id.id_activity_forget_password_verfication_code_et, "0000");
        click(step1, R.id.id_activity_forget_password_verfication_ll);
        settle();
        assertEquals(string(R.string.text_error_verfication_code), toast());
        // A wrong picture code also replaces the code, so the one shown before cannot be tried
        // again.
        assertNotEquals(shown, CaptchaManager.getInstance().getCaptchaCode());
        assertNull(started());

        type(step1, R.id.id_activity_forget_password_verfication_code_et, CaptchaManager.getInstance().getCaptchaCode());
        // An address with no domain suffix is refused as malformed, while the well-formed unknown
        // address next reaches the server and comes back as not existing.
        type(step1, R.id.id_activity_forget_password_user_id_et, "gus@mail");
        click(step1, R.id.id_activity_forget_password_verfication_ll);
        settle();
        assertEquals(string(R.string.input_right_phone_email_username), toast());
        type(step1, R.id.id_activity_forget_password_user_id_et, "nobody@mail.example.com");
        click(step1, R.id.id_activity_forget_password_verfication_ll);
        waitFor(() -> "This account does not exist".equals(toast()));
        assertNull(started());

        FindBackPasswordActivity step2 = findUser(step1, "gus@mail.example.com");
        waitFor(() -> server.lastCode("gus@mail.example.com") != null);
        // The empty-code refusal is checked right after the click, with no waiting.
        click(step2, R.id.id_activity_find_back_password_next_tv);
        assertEquals(string(R.string.input_verfication_code), toast());
        // Types a six-digit code certain to differ from the one sent: 111111 if the server sent
        // 000000, else 000000.
        type(step2, R.id.id_activity_find_back_password_code_et, "000000".equals(server.lastCode("gus@mail.example.com")) ? "111111" : "000000");
        click(step2, R.id.id_activity_find_back_password_next_tv);
        waitFor(() -> "Wrong or expired verification code".equals(toast()));
        assertNull(started());
    }
}
