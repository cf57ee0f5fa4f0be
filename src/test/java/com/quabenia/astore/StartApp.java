/*
 * Starts the app from the activity that the manifest resolves for a MAIN/LAUNCHER intent. It runs
 * the main looper until that activity asks for its next screen, then builds that screen. It checks
 * the first-run state: the main screen is in front, and preferences hold the area id, language id,
 * a non-empty client id and the first-open flag.
 */
package com.quabenia.astore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.quabenia.astore.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's start, as a phone starts it: the launcher activity from the manifest, until the start page moves on. */
public class StartApp extends StoreTestBase {

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving through the intent, rather than naming a class, keeps the test on whatever
        // activity the manifest marks as launcher.
        String launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup();
        // A one-slot array lets the polling lambda hand back the intent it took.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Activity front = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        System.out.println("front: " + front.getClass().getName());

        // First run: the server's area is stored where the request signer reads it.
        assertEquals(MainActivity.class, front.getClass());
        assertEquals("2", prefs("UserDataInfoDb").getString("COUNTRY_ID"));
        assertEquals(2, prefs("AppLanguageDb").getInt("Language_id"));
        assertFalse(prefs("UserDataInfoDb").getString("client_id").isEmpty());
        assertEquals("0", prefs("AppFirstIdentificationDb").getString("is_first_open"));
    }
}
