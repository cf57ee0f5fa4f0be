/*
 * Tests the settings screen for country and language with a signed-in user. Before each test a
 * session token is stored and a one-byte file is written under the cache's HttpCache folder, so
 * each test can check whether switching removes it. Each test seeds COUNTRY_ID and Language_id,
 * opens settings, taps a row to reach the selection screen, reads and clicks list rows, then
 * checks the stored preferences, the cache file, and the locale and layout direction MainActivity
 * opens with. The helpers idle the main looper after each click, so started activities and dialogs
 * exist before open or dialog looks for them.
 */
package com.quabenia.astore.ui.select_country_language.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SettingSelectCountryLanguageActivityTest extends StoreTestBase {

    private final Application app = ApplicationProvider.getApplicationContext();
    private File cached;

    @Before
    public void signedInSaudiUser() throws Exception {
        prefs("UserDataInfoDb").put("token", "session-token");
        // The parent folder is created first, because Files.write fails when the folder is
        // missing.
        cached = new File(app.getCacheDir(), "HttpCache/page");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1});
    }

    /** Switching country asks first, clears the login, offers that country's languages, stores both, clears the cache. */
    @Test
    public void switchingToSaudiArabiaClearsLoginAndShowsArabicRightToLeft() {
        // Country "3" with Language_id 4 is shown as Thailand with Thai (see the language test's
        // first check).
        prefs("UserDataInfoDb").put("COUNTRY_ID", "3");
        prefs("AppLanguageDb").put("Language_id", 4);
        SettingSelectCountryLanguageActivity setting = settings();
        assertEquals(string(R.string.text_thailand_zh), text(setting, R.id.id_activity_setting_select_country_country_tv));

        SelectCountryLanguageActivity select = pick(setting, R.id.id_activity_setting_select_country_country_ll);
        RecyclerView countries = select.findViewById(R.id.id_activity_select_country_language_rv);
        assertEquals(Arrays.asList(string(R.string.text_saudi_arabia_zh), string(R.string.text_thailand_zh)),
                names(countries, R.id.id_item_select_country_language_tv));
        // Row 0 is Saudi Arabia; the token is still stored until the confirm dialog's sure button
        // is pressed.
        click(countries, 0, R.id.id_item_select_country_language_ll);
        MaterialDialog confirm = dialog(MaterialDialog.class);
        assertEquals("session-token", prefs("UserDataInfoDb").getString("token"));
        confirm.getCustomView().findViewById(R.id.id_dialog_select_country_clear_data_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the switch empties the stored token.
        assertEquals("", prefs("UserDataInfoDb").getString("token"));

        // After confirming, a second dialog lists the languages offered for Saudi Arabia.
        RecyclerView languages = dialog(MaterialDialog.class).getRecyclerView();
        assertEquals(Arrays.asList(string(R.string.text_language_chinese), string(R.string.text_language_english),
                string(R.string.text_language_saudi)), names(languages, R.id.id_item_dialog_select_language_tv));
        // Row 2 is Arabic: it stores country "2" and Language_id 3, and the cached file is
        // removed.
        click(languages, 2, R.id.id_item_dialog_select_language_ll);
        assertEquals("2", prefs("UserDataInfoDb").getString("COUNTRY_ID"));
        assertEquals(3, prefs("AppLanguageDb").getInt("Language_id"));
        assertFalse(cached.exists());
        // MainActivity then opens in Arabic with a right-to-left layout.
        MainActivity main = open(MainActivity.class);
        assertEquals("ar", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
    }

    /** The language list follows the stored country ("3" Thai and Chinese, else Chinese, English, Arabic); the country stays. */
    @Test
    public void switchingLanguageOnlyKeepsTheCountryAndTheLogin() {
        prefs("UserDataInfoDb").put("COUNTRY_ID", "3");
        prefs("AppLanguageDb").put("Language_id", 4);
        SettingSelectCountryLanguageActivity setting = settings();
        assertEquals(string(R.string.text_language_thailand), text(setting, R.id.id_activity_setting_select_country_language_tv));

        SelectCountryLanguageActivity select = pick(setting, R.id.id_activity_setting_select_country_language_ll);
        RecyclerView languages = select.findViewById(R.id.id_activity_select_country_language_rv);
        assertEquals(Arrays.asList(string(R.string.text_language_thailand), string(R.string.text_language_chinese)),
                names(languages, R.id.id_item_select_country_language_tv));
        // Row 1 is Chinese, stored as Language_id 1; the country and the token stay, yet the cache
        // is still cleared.
        click(languages, 1, R.id.id_item_select_country_language_ll);
        assertEquals(1, prefs("AppLanguageDb").getInt("Language_id"));
        assertEquals("3", prefs("UserDataInfoDb").getString("COUNTRY_ID"));
        assertEquals("session-token", prefs("UserDataInfoDb").getString("token"));
        assertFalse(cached.exists());
        MainActivity main = open(MainActivity.class);
        assertEquals(Locale.SIMPLIFIED_CHINESE, main.getResources().getConfiguration().getLocales().get(0));
        assertEquals(View.LAYOUT_DIRECTION_LTR, main.getWindow().getDecorView().getLayoutDirection());

        // Countries "2" and "1" both get the three-language list; only these two values are
        // checked besides "3".
        for (String country : new String[]{"2", "1"}) {
            prefs("UserDataInfoDb").put("COUNTRY_ID", country);
            select = pick(settings(), R.id.id_activity_setting_select_country_language_ll);
            assertEquals(Arrays.asList(string(R.string.text_language_chinese), string(R.string.text_language_english),
                    string(R.string.text_language_saudi)),
                    names(select.findViewById(R.id.id_activity_select_country_language_rv), R.id.id_item_select_country_language_tv));
        }
    }

    /**
     * start is expected to launch the settings screen, and open returns that started instance.
     */
    private static SettingSelectCountryLanguageActivity settings() {
        SettingSelectCountryLanguageActivity.start();
        return open(SettingSelectCountryLanguageActivity.class);
    }

    private static SelectCountryLanguageActivity pick(Activity setting, int row) {
        setting.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return open(SelectCountryLanguageActivity.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Only child views already laid out are read, so this relies on every row fitting on screen;
     * the lists here hold two or three rows.
     */
    private static List<String> names(RecyclerView list, int textId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    /**
     * Row is a child index, which matches the adapter position only while the list is unscrolled.
     */
    private static void click(RecyclerView list, int row, int rowId) {
        list.getChildAt(row).findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
