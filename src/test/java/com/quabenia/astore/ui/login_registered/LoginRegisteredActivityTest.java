/*
 * Tests the login and register screen against the server and provides helpers that other tests
 * import. type sets a field's text, click clicks and runs the main looper, and settle gives a
 * request time to answer. token reads the stored token, account registers an e-mail account
 * through the API, and exists asks finduser. The tests cover password login from the mine tab with
 * its empty-field refusals and e-mail registration with its event and tab/pager sync. They also
 * cover registration refusals, an expired token leading to login, and a third wrong password
 * offering retrieval.
 */
package com.quabenia.astore.ui.login_registered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.event.RegisterSuccessEvent;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.http.api.UserApi;
import com.quabenia.astore.ui.forgetpassword.view.ForgetPasswordActivity;
import com.quabenia.astore.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Log in by password, register by e-mail, and the codes 1001 and 1072, with the refusals they rest on. */
public class LoginRegisteredActivityTest extends StoreTestBase {

    /** SPUtils keeps its files in memory from one test to the next: each test starts logged out. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idling once runs what the click posted but does not wait for network answers; settle or
     * waitFor do that.
     */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets any request a click may have sent come back and show its answer. */
    public static void settle() {
        // Ten rounds of idling with 30 ms sleeps give about 300 ms for answers to be posted back,
        // and a last idle runs the final one; unlike waitFor it checks no condition and never
        // fails.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Empty while logged out; the tests read any non-empty value as logged in.
     */
    public static String token() {
        return prefs("UserDataInfoDb").getString("token");
    }

    /** An account made as the register tab makes it. */
    public static void account(String email, String password) throws Exception {
        // An empty phone, type 1 and an empty code register by e-mail; the body goes into the
        // assertion message so a refusal shows its reason.
        String body = ApiClient.create(MainApi.class).register("", email, 1, password, "", "app_reg").execute().body();
        assertTrue(body, body.contains("\"code\":200"));
    }

    /** Whether the server knows the account: finduser answers 200 for it. */
    public static boolean exists(String name) throws Exception {
        // Only a 200 from finduser counts as existing; any other code reads as absent.
        return ApiClient.create(UserApi.class).findUser(name).execute().body().contains("\"code\":200");
    }

    static LoginRegisteredActivity loginScreen() {
        return Robolectric.buildActivity(LoginRegisteredActivity.class).setup().get();
    }

    @Test
    public void logInWithPasswordFromMineTab() throws Exception {
        account("ann@mail.example.com", "secret12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.id_activity_main_tab_mine_tv);
        click(main, R.id.id_fragment_mine_my_login_register_ll);
        LoginRegisteredActivity login = open(LoginRegisteredActivity.class);

        // The empty-field checks come in order, account first and then password, and neither
        // stores a token.
        click(login, R.id.tv_login_btn);
        settle();
        assertEquals(string(R.string.app_login_account_information_cannot_be_empty), toast());
        type(login, R.id.et_login_account_number, "ann@mail.example.com");
        click(login, R.id.tv_login_btn);
        settle();
        assertEquals(string(R.string.app_phone_registered_password_can_not_be_blank), toast());
        assertEquals("", token());

        type(login, R.id.et_login_password, "secret12");
        click(login, R.id.tv_login_btn);
        waitFor(() -> !token().isEmpty());
        // The screen finishes after the token is stored, so both are waited for in turn.
        waitFor(login::isFinishing);
    }

    public static class Events {
        /**
         * Counts RegisterSuccessEvent posts while subscribed; a successful registration must post
         * exactly one.
         */
        int registered;

        @Subscribe
        public void on(RegisterSuccessEvent e) {
            registered++;
        }
    }

    @Test
    public void registerWithEmail() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            LoginRegisteredActivity screen = loginScreen();
            // Selecting the second tab must move the pager; the loop below checks the other way,
            // from pager to tab.
            screen.tl_login_registered_tab_view.getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, screen.vp_login_registered_view.getCurrentItem());
            // a swipe of the pager moves the tab strip with it
            for (int page : new int[]{0, 1}) {
                screen.vp_login_registered_view.setCurrentItem(page);
                assertEquals(page, screen.tl_login_registered_tab_view.getSelectedTabPosition());
            }
            type(screen, R.id.et_registered_email_address, "bob@mail.example.com");
            type(screen, R.id.et_registered_password, "secret12");
            click(screen, R.id.tv_registered_btn);
            waitFor(() -> !token().isEmpty());
            assertEquals(string(R.string.app_registered_success), toast());
            assertEquals(1, events.registered);
            assertTrue(screen.isFinishing());
            assertTrue(exists("bob@mail.example.com"));
        } finally {
            // Unregistering in finally keeps this subscriber off the shared default bus for later
            // tests, even when an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void registerRefusesBadInputAndTakenAccount() throws Exception {
        account("cat@mail.example.com", "secret12");
        LoginRegisteredActivity screen = loginScreen();
        // A malformed address is refused first; then a letters-only password fails the password
        // rule, and no account is created.
        type(screen, R.id.et_registered_email_address, "dan@mail");
        type(screen, R.id.et_registered_password, "secret12");
        click(screen, R.id.tv_registered_btn);
        settle();
        assertEquals(string(R.string.text_error_mail), toast());

        type(screen, R.id.et_registered_email_address, "dan@mail.example.com");
        type(screen, R.id.et_registered_password, "onlyletters");
        click(screen, R.id.tv_registered_btn);
        settle();
        assertEquals(string(R.string.text_password_regular), toast());
        assertFalse(exists("dan@mail.example.com"));

        type(screen, R.id.et_registered_email_address, "cat@mail.example.com");
        type(screen, R.id.et_registered_password, "other123");
        click(screen, R.id.tv_registered_btn);
        // A taken address gets the server's refusal toast, and nobody is logged in.
        waitFor(() -> "This account is already registered".equals(toast()));
        assertEquals("", token());
    }

    @Test
    public void expiredSessionOpensLogin() {
        // A token the server does not accept leads the main screen to clear it and open login.
        prefs("UserDataInfoDb").put("token", "expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> token().isEmpty());
        open(LoginRegisteredActivity.class);
    }

    @Test
    public void thirdWrongPasswordOffersRetrieval() throws Exception {
        account("eve@mail.example.com", "secret12");
        LoginRegisteredActivity screen = loginScreen();
        type(screen, R.id.et_login_account_number, "eve@mail.example.com");
        type(screen, R.id.et_login_password, "wrong123");
        // Each of the two wrong tries shows the server's wrong-password toast; resetting the
        // toasts makes the next wait see a fresh one.
        for (int i = 0; i < 2; i++) {
            click(screen, R.id.tv_login_btn);
            waitFor(() -> "Wrong password".equals(toast()));
            ShadowToast.reset();
        }
        assertEquals("", token());
        // A token is stored before the third try so the check below shows it is cleared once the
        // dialog appears.
        prefs("UserDataInfoDb").put("token", "old");
        click(screen, R.id.tv_login_btn);
        MaterialDialog dialog = dialog(MaterialDialog.class);
        assertEquals(string(R.string.app_login_password_error_three_times_hint), dialog.getContentView().getText().toString());
        assertEquals("", token());
        // The screen stays open, and the dialog's negative button offers retrieval and opens the
        // forgot-password screen.
        assertFalse(screen.isFinishing());
        assertEquals(string(R.string.app_dialog_btn_retrieve_password), dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        open(ForgetPasswordActivity.class);
    }
}
