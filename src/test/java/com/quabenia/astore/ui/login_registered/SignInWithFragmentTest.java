/*
 * Tests social sign-in from the Facebook, Google and LINE buttons. Each platform's next result is
 * set up through Platform.setNextAuthorization, setNextCancel and LoginButton.setNextLogin. Each
 * test gets a fresh LoginRegisteredActivity and a Completed subscriber on the default EventBus,
 * both released after the test. A bound identity signs in directly and posts a
 * SignInCompleteEvent, an unbound one opens SignInWithBingEmailActivity, and a cancelled or failed
 * authorization only shows a toast. The package-visible static helpers are also used by the two
 * bind-screen tests.
 */
package com.quabenia.astore.ui.login_registered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.google.GooglePlus;

import com.linecorp.linesdk.widget.LoginButton;
import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.event.SignInCompleteEvent;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.api.MainApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

/** Sign in with Facebook, Google or LINE from the login screen. */
public class SignInWithFragmentTest extends StoreTestBase {

    /** Counts the SignInCompleteEvents posted. */
    public static class Completed {
        /**
         * Incremented once per event; tests compare it with the number of direct sign-ins they
         * expect.
         */
        public int count;

        @Subscribe
        public void on(SignInCompleteEvent e) {
            count++;
        }
    }

    private final Completed completed = new Completed();
    private ActivityController<LoginRegisteredActivity> login;

    @Before
    public void openLogin() {
        EventBus.getDefault().register(completed);
        login = Robolectric.buildActivity(LoginRegisteredActivity.class).setup();
    }

    @After
    public void closeLogin() {
        // The default bus is shared across tests, so each test's subscriber is removed here to
        // keep it from counting events of later tests.
        EventBus.getDefault().unregister(completed);
        login.destroy();
    }

    static void click(Activity activity, int id) {
        // Idling the main looper after the click runs whatever the click posted, so assertions
        // right after see its toasts and started screens.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String token() {
        // Read from the UserDataInfoDb preferences; the tests treat an empty string as nobody
        // signed in.
        return prefs("UserDataInfoDb").getString("token");
    }

    /** Sends a request as the app signs it, from the test's thread, and checks it was accepted. */
    static void send(Call<String> call) throws Exception {
        // The body is the failure message, so a refused call shows the server's answer.
        String body = call.execute().body();
        assertTrue(body, body.contains("\"code\":200"));
    }

    /** An account with this e-mail address, registered as RegisteredFragment does. */
    static void registerEmail(String email) throws Exception {
        // Registers with an empty phone, type 1, password abc123 and no code.
        send(ApiClient.create(MainApi.class).register("", email, 1, "abc123", "", "app_reg"));
    }

    private String hint(String platform) {
        return String.format(string(R.string.app_sign_in_with_bind_facebook_phone_hint), platform);
    }

    @Test
    public void facebookIdBoundThroughEmailThenSignsIn() throws Exception {
        // The account exists but no Facebook identity is linked yet, so the first tap leads to the
        // e-mail bind screen and posts no event.
        registerEmail("fay@mail.com");
        Platform.setNextAuthorization(Facebook.NAME, "fb-1", "fb-token", "Fay");
        click(login.get(), R.id.iv_facebook_login);
        waitFor(() -> shadowOf(login.get()).peekNextStartedActivity() != null);

        // 201: not linked yet, the e-mail bind screen names the platform
        SignInWithBingEmailActivity bind = open(SignInWithBingEmailActivity.class);
        // The Facebook hint is formatted with a trailing space after the platform name, while the
        // LINE hint below has none.
        assertEquals(hint("facebook "), text(bind, R.id.tv_bind_email_rear_hint));
        assertEquals(0, completed.count);

        type(bind, R.id.tv_bind_email_input_email, "fay@mail.com");
        click(bind, R.id.tv_bind_email_bind);
        // linked: the bind screen and the login screen beneath it close
        waitFor(() -> bind.isFinishing() && login.get().isFinishing());
        assertTrue(token().matches("[0-9a-f]{32}"));
        // Kept to prove that the second sign-in issues a different token.
        String bindToken = token();

        // a tap after an authorization removes it and authorizes again: it signs in, now bound
        login.destroy();
        login = Robolectric.buildActivity(LoginRegisteredActivity.class).setup();
        // A new access token is given for the same Facebook id. The id is now bound, so the event
        // is posted, the login screen closes and no other screen starts.
        Platform.setNextAuthorization(Facebook.NAME, "fb-1", "fb-token-2", "Fay");
        click(login.get(), R.id.iv_facebook_login);
        waitFor(() -> completed.count == 1);
        assertTrue(token().matches("[0-9a-f]{32}") && !token().equals(bindToken));
        assertTrue(login.get().isFinishing());
        assertNull(shadowOf(login.get()).peekNextStartedActivity());
    }

    @Test
    public void googleSignsInWhenBoundAndLineOpensBindingWhenNot() throws Exception {
        registerEmail("gus@mail.com");
        // The Google id g-7 is first linked to this account through the checkUserExists call with
        // google_relate, so the Google tap below signs in without a bind screen.
        send(ApiClient.create(MainApi.class).checkUserExists("2", "g-7", "gus@mail.com", "", "", "google_relate", "1"));

        // from the SMS registration screen over the login screen: both close
        login.get().tl_login_registered_tab_view.getTabAt(1).select();
        click(login.get(), R.id.tv_registered_sms_registered);
        PhoneRegisteredActivity phone = open(PhoneRegisteredActivity.class);
        Platform.setNextAuthorization(GooglePlus.NAME, "g-7", "", "Gus");
        click(phone, R.id.iv_google_login);
        waitFor(() -> completed.count == 1);
        assertTrue(token().matches("[0-9a-f]{32}"));
        assertTrue(phone.isFinishing() && login.get().isFinishing());

        login.destroy();
        login = Robolectric.buildActivity(LoginRegisteredActivity.class).setup();
        // LINE id line-3 is linked to nothing: the tap opens the e-mail bind screen with the LINE
        // hint, and the event count stays at the one Google sign-in.
        LoginButton.setNextLogin("line-3", "Lin");
        click(login.get(), R.id.lb_line_login);
        waitFor(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        assertEquals(hint("line"), text(open(SignInWithBingEmailActivity.class), R.id.tv_bind_email_rear_hint));
        assertEquals(1, completed.count);
    }

    @Test
    public void cancelAndFailedAuthorizationsShowToasts() {
        Platform.setNextCancel(Facebook.NAME);
        click(login.get(), R.id.iv_facebook_login);
        assertEquals(string(R.string.app_sign_in_with_deauthorization), toast());

        click(login.get(), R.id.iv_google_login); // no identity handed in: the platform reports an error
        assertEquals(string(R.string.app_sign_in_with_authorization_failure), toast());

        // The count is taken first because the LINE failure shows the same text as the Google one.
        // Only a count that grows by one proves LINE showed its own toast.
        int shown = ShadowToast.shownToastCount();
        click(login.get(), R.id.lb_line_login); // nor to LINE: the result comes back as a failure
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(string(R.string.app_sign_in_with_authorization_failure), toast());
        // None of the three attempts posted an event, saved a token or started a screen.
        assertEquals(0, completed.count);
        assertEquals("", token());
        assertNull(shadowOf(login.get()).peekNextStartedActivity());
    }
}
