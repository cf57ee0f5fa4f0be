/*
 * Tests the launch screen. On a later launch, an astorea link is routed here, stored as a web URL
 * under deep_link, and MainActivity starts after three seconds; a plain launch empties deep_link.
 * On a first launch, a failed area request, whether the server is stopped or answers with an error
 * code, leads to the manual country and language pick. firstRunFallsBack, pickCountry and
 * pickLanguage run that pick in order: tapping a country opens a dialog whose language rows are
 * read and then tapped, after which the stored country, language, client id and first-open flag
 * are checked.
 */
package com.quabenia.astore.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quabenia.astore.OrkoApp;
import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.ui.main.MainActivity;
import com.quabenia.astore.ui.select_country_language.view.FirstSelectCountryLanguageActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartPageActivityTest extends StoreTestBase {

    private final Application app = ApplicationProvider.getApplicationContext();

    /** A later launch from a link keeps the link for the home page and moves on after 3 s; a plain launch clears it. */
    @Test
    public void laterLaunchStoresTheDeepLinkAndOpensMainAfterThreeSeconds() {
        // Setting is_first_open to "0" marks this as a later launch, skipping the first-run area
        // request.
        prefs("AppFirstIdentificationDb").put("is_first_open", "0");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("astorea://goods/detail?id=7"));
        // The manifest's intent filter must route the link to the launch screen.
        assertEquals(StartPageActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        StartPageActivity page = Robolectric.buildActivity(StartPageActivity.class, link).setup().get();
        assertSame(app, OrkoApp.getInstance());
        // The astorea link is stored as an https address with the same path and query.
        assertEquals("https://m.shop.example/goods/detail?id=7", prefs("AppFirstIdentificationDb").getString("deep_link"));
        // At 2900 ms nothing has started; 100 ms more reaches 3000 ms, when MainActivity starts
        // and the launch screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        // A launch without a link empties deep_link, so an earlier link is not reused.
        Robolectric.buildActivity(StartPageActivity.class).setup();
        assertEquals("", prefs("AppFirstIdentificationDb").getString("deep_link"));
    }

    /** With the server down the first run falls back to a manual pick; Thailand offers Chinese and Thai. */
    @Test
    public void serverDownFallsBackToPickingThailandThenThai() {
        // Stopping the server makes the first-run area request fail.
        server.stop();
        FirstSelectCountryLanguageActivity pick = firstRunFallsBack();

        List<String> languages = pickCountry(pick, R.id.id_activity_first_select_country_language_thailand_ll);
        assertEquals(Arrays.asList(string(R.string.text_language_en_chinese), string(R.string.text_language_en_thai)), languages);
        // Row 1 is Thai: it stores country "3" and Language_id 4, a 32-character client id, and
        // sets is_first_open to "0".
        pickLanguage(1);
        assertEquals("3", prefs("UserDataInfoDb").getString("COUNTRY_ID"));
        assertEquals(4, prefs("AppLanguageDb").getInt("Language_id"));
        assertEquals(32, prefs("UserDataInfoDb").getString("client_id").length());
        assertEquals("0", prefs("AppFirstIdentificationDb").getString("is_first_open"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** An error code from getarea shows the server's message and falls back too; Saudi Arabia offers three languages. */
    @Test
    public void errorCodeFallsBackToPickingSaudiArabiaThenArabic() throws Exception {
        // Port 0 lets the system pick a free port; the reply is HTTP 200 with code 500 in its JSON
        // body, so the failure comes from the body and not the status.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", ex -> {
            byte[] body = "{\"code\":500,\"data\":null,\"message\":\"Area service unavailable\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        // store.api is set to this server's base URL; the toast check below shows the request
        // reached it.
        System.setProperty("store.api", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        try {
            FirstSelectCountryLanguageActivity pick = firstRunFallsBack();
            assertEquals("Area service unavailable", toast());

            List<String> languages = pickCountry(pick, R.id.id_activity_first_select_country_language_saudi_arabia_ll);
            assertEquals(Arrays.asList(string(R.string.text_language_en_chinese), string(R.string.text_language_en_english),
                    string(R.string.text_language_en_arabic)), languages);
            pickLanguage(2);
            assertEquals("2", prefs("UserDataInfoDb").getString("COUNTRY_ID"));
            assertEquals(3, prefs("AppLanguageDb").getInt("Language_id"));
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The server is stopped with no delay in finally, so its port is released even when an
            // assertion fails.
            refusing.stop(0);
        }
    }

    /**
     * After a first launch, is_first_open is still empty until a language is picked, and the next
     * started screen is the manual pick.
     */
    private FirstSelectCountryLanguageActivity firstRunFallsBack() {
        Robolectric.buildActivity(StartPageActivity.class).setup();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("", prefs("AppFirstIdentificationDb").getString("is_first_open"));
        return open(FirstSelectCountryLanguageActivity.class);
    }

    /** Taps a country and returns the languages its dialog lists. */
    private static List<String> pickCountry(FirstSelectCountryLanguageActivity pick, int countryRow) {
        pick.findViewById(countryRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog(MaterialDialog.class).getRecyclerView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.id_item_dialog_select_language_tv)).getText().toString());
        }
        return names;
    }

    /**
     * Row is a child index in the latest dialog's list; idling lets the click's saves and the
     * start of MainActivity take place.
     */
    private static void pickLanguage(int row) {
        RecyclerView list = dialog(MaterialDialog.class).getRecyclerView();
        list.getChildAt(row).findViewById(R.id.id_item_dialog_select_language_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
