/*
 * Clicks each customer-service entry on the mine tab, login, phone login, phone register and both
 * password-retrieval screens. Each click must open the Sobot chat exactly once, with the SDK's app
 * key. The count read before each click keeps every check independent of chats opened earlier.
 */
package com.quabenia.astore.ui.login_registered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.ui.forgetpassword.view.FindBackPasswordActivity;
import com.quabenia.astore.ui.forgetpassword.view.ForgetPasswordActivity;
import com.quabenia.astore.ui.main.MainActivity;
import com.quabenia.astore.ui.main.mine.MineFragmentTest;
import com.sobot.chat.SobotApi;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Every customer-service entry opens the Sobot chat with the app key the SDK was set up with. */
public class CustomerServiceTest extends StoreTestBase {

    private void assertChatOpensFrom(Activity screen, int id) {
        int before = SobotApi.getChatOpenCount();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, SobotApi.getChatOpenCount());
        // The key is compared with what the SDK reports, not with a fixed value.
        assertEquals(SobotApi.getAppkey(), SobotApi.getLastInformation().getAppkey());
    }

    @Test
    public void eachEntryOpensTheChat() {
        // An app key must be set up, or the later key comparisons would compare empty values.
        assertTrue(SobotApi.getAppkey() != null && !SobotApi.getAppkey().isEmpty());
        MainActivity main = MineFragmentTest.mineTab().get();
        assertChatOpensFrom(main, R.id.id_fragment_mine_custon_service_ll);
        assertTrue(SobotApi.isChatOpened());

        // The login screen is reached through the mine tab's login entry, so open takes the intent
        // that click started.
        main.findViewById(R.id.id_fragment_mine_my_login_register_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertChatOpensFrom(open(LoginRegisteredActivity.class), R.id.tv_login_registered_customer_service);
        assertChatOpensFrom(Robolectric.buildActivity(PhoneLoginActivity.class).setup().get(), R.id.tv_phone_login_customer_service);
        assertChatOpensFrom(Robolectric.buildActivity(PhoneRegisteredActivity.class).setup().get(), R.id.tv_phone_registered_customer_service);
        assertChatOpensFrom(Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get(), R.id.id_global_title_bar_layout_right_tv);
        // The retrieval screen is built directly, with a type, address, user name and empty image
        // URL in its extras, instead of being reached through an account lookup.
        Intent found = new Intent(ApplicationProvider.getApplicationContext(), FindBackPasswordActivity.class)
                .putExtra(FindBackPasswordActivity.EXTRA_TYPE, "1")
                .putExtra(FindBackPasswordActivity.EXTRA_MOBILE_MAIL, "ann@example.com")
                .putExtra(FindBackPasswordActivity.EXTRA_USER_NAME, "u100001")
                .putExtra(FindBackPasswordActivity.EXTRA_IMAGE_URL, "");
        assertChatOpensFrom(Robolectric.buildActivity(FindBackPasswordActivity.class, found).setup().get(), R.id.id_global_title_bar_layout_right_tv);
    }
}
