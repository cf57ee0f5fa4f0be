/*
 * Drives the main screen under Robolectric to the Message tab and checks its list row by row,
 * first for a guest and then after an account is registered mid-test. rows() turns the adapter
 * into comparable "type:text" strings, and tab() clicks a tab and drains the main looper so the
 * fragment switch has run before the asserts.
 */
package com.quabenia.astore.ui.main.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.ui.main.MainActivity;
import com.quabenia.astore.ui.main.mine.MineFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The Message tab loads the messages each time it shows and lists them by type. */
public class MessageFragmentTest extends StoreTestBase {

    /** Each row as "viewType:text", bound as the list draws it. */
    private static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding a holder for every position runs the adapter's own binding even
            // for rows the RecyclerView never laid out; a view type without the content TextView
            // yields an empty text, which is why the type 1 rows expected below read as "1:".
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(R.id.tv_item_message_content);
            rows.add(adapter.getItemViewType(i) + ":" + (text == null ? "" : text.getText()));
        }
        return rows;
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Draining the main looper runs the work the click queued, so the tab has switched before
        // the caller looks up its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheMessagesByTypeEachTimeTheTabShows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, R.id.id_activity_main_tab_message_tv);
        RecyclerView rv = main.findViewById(R.id.rv_message);
        // Waits for the first rows rather than reading an adapter that is still empty.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(List.of("1:", "2:Store opening hours changed for the holidays", "2:Phone week: up to 30% off",
                "2:No shipments in transit", "1:", "2:Ask us anything", "1:", "4:Wireless Earbuds"), rows(rv));
        // Waits until every dialog shown so far has been dismissed before the sign-up and the
        // second visit.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        // Signed in meanwhile, the tab shown again asks again and gets the account's own notice too.
        MineFragmentTest.signUp("ann@example.com");
        // Switching to Home and back makes the Message tab show again, which is what makes it ask
        // for the messages anew.
        tab(main, R.id.id_activity_main_tab_home_tv);
        tab(main, R.id.id_activity_main_tab_message_tv);
        // Nine rows are the eight guest rows plus the account's own notice, which lands at index 2
        // as the next assert checks.
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
        assertEquals("2:Welcome, ann!", rows(rv).get(2));
    }
}
