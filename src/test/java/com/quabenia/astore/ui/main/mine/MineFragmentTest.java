/*
 * Exercises the Mine tab of the main screen for a guest and for signed-in users, using accounts
 * registered through the app's own API client. signUp() registers an account, takes the token from
 * the first entry of the response's data array and stores it under "token" in the UserDataInfoDb
 * prefs, which is what the screen then treats as being logged in. mineTab() and click() open the
 * tab and drain the main looper after each tap. Each signUp writes the same key, so the last
 * account registered is the one the screen shows.
 */
package com.quabenia.astore.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.bean.MineInfoVipModel;
import com.quabenia.astore.bean.MineVipWalletSumInfoModel;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.api.MainApi;
import com.quabenia.astore.http.api.UserApi;
import com.quabenia.astore.ui.h5.WebActivity;
import com.quabenia.astore.ui.login_registered.LoginRegisteredActivity;
import com.quabenia.astore.ui.main.MainActivity;
import com.quabenia.astore.ui.select_country_language.view.SettingSelectCountryLanguageActivity;
import com.quabenia.astore.ui.upload_photo.view.ChangePhotoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Mine tab, for a guest and for a signed-in user with a VIP code. */
public class MineFragmentTest extends StoreTestBase {

    /** Registers an e-mail account through the app's own signed client and keeps its token, as a login does. */
    public static String signUp(String email) throws Exception {
        // execute() blocks until the response arrives, so the token is stored before the method
        // returns and before any screen is built.
        String body = ApiClient.create(MainApi.class).register("", email, 1, "abc123", "", "app_reg").execute().body();
        // Expects data to be an array whose first element holds the token; a body without it
        // throws a JSONException and fails the calling test.
        String token = new JSONObject(body).getJSONArray("data").getJSONObject(0).getString("token");
        prefs("UserDataInfoDb").put("token", token);
        return token;
    }

    /** Opens the Mine tab of a new main screen. */
    public static ActivityController<MainActivity> mineTab() {
        // setup() takes the activity through create, start and resume, so the tab views exist
        // before the click.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        click(shown.get(), R.id.id_activity_main_tab_mine_tv);
        return shown;
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGuestIsOfferedLoginEverywhere() throws Exception {
        ActivityController<MainActivity> shown = mineTab();
        MainActivity main = shown.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_fragment_mine_my_login_register_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.id_fragment_mine_user_name_ll).getVisibility());
        click(main, R.id.id_fragment_mine_my_login_register_ll);
        // Checked after each tap, so every guest entry point, not just the first, has to lead to
        // the login screen.
        open(LoginRegisteredActivity.class);
        for (int id : new int[]{R.id.id_fragment_mine_my_image_fl, R.id.id_fragment_mine_my_coupons_ll,
                R.id.id_fragment_mine_input_invate_code_ll}) {
            click(main, id);
            open(LoginRegisteredActivity.class);
        }
        // Settings is the one entry here that opens its own screen for a guest instead of asking
        // to log in.
        click(main, R.id.id_fragment_mine_setting_fl);
        open(SettingSelectCountryLanguageActivity.class);

        // Back from logging in, the tab shows the account.
        signUp("ann@example.com");
        // Pausing and resuming the activity replays the return from the login screen, and the tab
        // picks up the stored token on resume.
        shown.pause().resume();
        TextView name = main.findViewById(R.id.id_fragment_mine_user_name_tv);
        // contentEquals compares with the CharSequence the TextView holds, which need not be a
        // String.
        waitFor(() -> "ann".contentEquals(name.getText()));
        assertEquals(View.GONE, main.findViewById(R.id.id_fragment_mine_my_login_register_ll).getVisibility());
    }

    @Test
    public void aSignedInUserSeesProfileCartAndVipInfo() throws Exception {
        signUp("ann@example.com");
        // With the first account signed in, submitDistribution returns that account's invite code,
        // kept so the second account can enter it later.
        String annCode = new JSONObject(ApiClient.create(UserApi.class).submitDistribution("").execute().body())
                .getJSONObject("data").getString("invite_code");
        // Registering the second account overwrites the first token, so the screen below belongs
        // to the second account.
        signUp("bob@example.com");

        MainActivity main = mineTab().get();
        TextView name = main.findViewById(R.id.id_fragment_mine_user_name_tv);
        TextView cart = main.findViewById(R.id.id_activity_main_tab_cart_num_tv);
        // Name and cart badge load separately; waiting on both keeps the asserts from running
        // between the two responses.
        waitFor(() -> "bob".contentEquals(name.getText()) && "0".contentEquals(cart.getText()));
        assertEquals(View.GONE, main.findViewById(R.id.id_fragment_mine_my_login_register_ll).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_fragment_mine_user_name_ll).getVisibility());
        assertEquals("0", ((TextView) main.findViewById(R.id.id_fragment_mine_my_coupons_num_tv)).getText().toString());

        // A wrong code is refused with the server's word; the right one shows the VIP info.
        View vipInfo = main.findViewById(R.id.id_fragment_mine_login_vip_info_fl);
        // The invalid code goes first and the dialog is opened anew for each code; only the
        // invalid pass asserts inside the loop, while the valid one is checked after it.
        for (String code : new String[]{"NOPE", annCode}) {
            click(main, R.id.id_fragment_mine_input_invate_code_ll);
            MaterialDialog dialog = dialog(MaterialDialog.class);
            dialog.getInputEditText().setText(code);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            if (code.equals("NOPE")) {
                waitFor(() -> "Invalid invitation code".equals(toast()));
                assertEquals(View.GONE, vipInfo.getVisibility());
            }
        }
        // Entering the first account's code makes the VIP block appear, showing that code, zero
        // referrals and a non-empty VIP time.
        waitFor(() -> vipInfo.getVisibility() == View.VISIBLE);
        assertEquals(annCode, ((TextView) main.findViewById(R.id.id_fragment_mine_invate_code_tv)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.id_fragment_mine_recommend_tv)).getText().toString());
        assertFalse(((TextView) main.findViewById(R.id.id_fragment_mine_vip_time_tv)).getText().toString().isEmpty());
        // the wallet sums keep their amounts when passed on in a parcel
        String vip = new JSONObject(ApiClient.create(UserApi.class).submitDistribution("").execute().body()).getString("data");
        MineVipWalletSumInfoModel wallet = GsonUtils.fromJson(vip, MineInfoVipModel.class).getWalletSumInfo();
        Parcel parcel = Parcel.obtain();
        wallet.writeToParcel(parcel, 0);
        // Rewinding to position 0 makes CREATOR read from the start of what writeToParcel wrote;
        // without it the read would begin past the written data.
        parcel.setDataPosition(0);
        MineVipWalletSumInfoModel read = MineVipWalletSumInfoModel.CREATOR.createFromParcel(parcel);
        assertEquals(wallet.getGotAmount(), read.getGotAmount());
        assertEquals(wallet.getWeekIncome(), read.getWeekIncome());
        // The copy button puts the shown invite code on the system clipboard as the first item of
        // the primary clip.
        click(main, R.id.id_fragment_mine_invate_code_copy_tv);
        assertEquals(annCode, ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        click(main, R.id.id_fragment_mine_my_coupons_ll);
        // Once signed in, the coupons entry opens the web screen with the coupons page in its URL
        // extra instead of the login screen.
        assertEquals("https://m.shop.example/myCoupons", open(WebActivity.class).getIntent().getStringExtra(WebActivity.URL_EXTRA));
        click(main, R.id.id_fragment_mine_my_image_fl);
        open(ChangePhotoActivity.class);
    }
}
