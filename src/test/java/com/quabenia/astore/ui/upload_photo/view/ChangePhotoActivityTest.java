/*
 * Tests changing the profile photo. A signed-up user with camera and storage permissions taps the
 * photo on the Mine tab, ChangePhotoActivity starts an image picker, and pick hands back a file
 * the test wrote as the picker's result. After the upload the screen finishes, and the Mine tab's
 * image request must point at the image URL the server reports, whose bytes must match those
 * picked. Without permissions, the screen asks for them and starts no picker; a denial shows a
 * toast and keeps the screen, while a grant opens the picker, where an empty file leads to an
 * error toast.
 */
package com.quabenia.astore.ui.upload_photo.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.api.UserApi;
import com.quabenia.astore.ui.main.MainActivity;
import com.quabenia.astore.ui.main.mine.MineFragmentTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The user icon opens ChangePhotoActivity, which uploads a picked picture. */
public class ChangePhotoActivityTest extends StoreTestBase {

    /**
     * These two permissions are granted in the first test and must be requested in the second.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static void grant() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(PERMISSIONS);
    }

    /** Hands the picker's answer back: a picture file the test wrote. */
    private static void pick(ChangePhotoActivity screen, byte[] picture) throws Exception {
        // The screen must have started a pick for images; the result is delivered against that
        // same intent, so it comes back under the screen's own request code.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        File file = new File(screen.getCacheDir(), "picked.png");
        Files.write(file.toPath(), picture);
        // RESULT_OK with the file's URI as data stands for the user choosing that picture.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void aPickedPictureBecomesTheProfilePhoto() throws Exception {
        MineFragmentTest.signUp("ann@example.com");
        grant();
        ActivityController<MainActivity> shown = MineFragmentTest.mineTab();
        MainActivity main = shown.get();
        main.findViewById(R.id.id_fragment_mine_my_image_fl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChangePhotoActivity screen = open(ChangePhotoActivity.class);

        // The upload is later compared with these bytes, one for one.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        pick(screen, picture);
        // The screen finishing marks the end of the upload.
        waitFor(screen::isFinishing);

        // Back on the Mine tab, the photo shown is the one the server made of the bytes the request carried.
        shown.pause().resume();
        String img = new JSONObject(ApiClient.create(UserApi.class).getMyUser().execute().body()).getJSONObject("data").getString("img");
        ImageView photo = main.findViewById(R.id.id_fragment_mine_my_image_rv);
        // Glide keeps its request on the view, and the request's text names its model, so polling
        // for "[model=<img>," waits until the view loads that URL.
        waitFor(() -> String.valueOf(new DrawableImageViewTarget(photo).getRequest()).contains("[model=" + img + ","));
        // The server's image at that URL must hold exactly the picked bytes.
        assertArrayEquals(picture, new OkHttpClient().newCall(new Request.Builder().url(img).build()).execute().body().bytes());
    }

    @Test
    public void withoutPermissionsTheyAreAskedForThenThePickerOpensAndAFailedUploadKeepsTheScreen() throws Exception {
        MineFragmentTest.signUp("ann@example.com");
        ChangePhotoActivity asking = Robolectric.buildActivity(ChangePhotoActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(PERMISSIONS)));
        // Every result-expecting start recorded so far is drained; none may be a picker before
        // permission is given.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(asking).getNextStartedActivityForResult()) != null; ) {
            assertFalse(Intent.ACTION_PICK.equals(next.intent.getAction()));
        }
        // The denied result is delivered directly: a toast asks for the permissions and the screen
        // stays open.
        asking.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请同意相关权限，否则功能无法使用", toast());
        assertFalse(asking.isFinishing());

        // granted when asked again, the picker opens at once
        grant();
        // Once granted, the same request code with granted results opens the picker right away.
        asking.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ChangePhotoActivity screen = asking;
        // An empty file cannot be uploaded as a photo: an error toast appears and the screen stays
        // open.
        pick(screen, new byte[0]);
        waitFor(() -> "The photo could not be read".equals(toast()));
        assertFalse(screen.isFinishing());
    }
}
