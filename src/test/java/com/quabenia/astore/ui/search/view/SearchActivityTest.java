/*
 * Walks the search screen from the home tab: hot words, the hint that cycles through recommended
 * words, typed suggestions, starting a results screen and the history kept in the HistoryDataList
 * SharedPreferences file. nextSearch() reads the next started activity from the application's
 * shadow, so each call consumes one started intent and returns null when none is pending. History
 * is stored as a HistoryNums count plus item_0, item_1 and so on in search order, and a second
 * SearchActivity reads it back when created.
 */
package com.quabenia.astore.ui.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;
import com.quabenia.astore.ui.main.MainActivity;
import com.quabenia.astore.view.HintAnimationEdittext;
import com.quabenia.astore.view.flowlayout.TagFlowLayoutView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Search by keyword, with hot words, the rotating hint, suggestions and the stored history. */
public class SearchActivityTest extends StoreTestBase {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences history() {
        // Mode 0 is MODE_PRIVATE; the file is read straight from the application context,
        // independent of any activity.
        return ApplicationProvider.getApplicationContext().getSharedPreferences("HistoryDataList", 0);
    }

    /** The word of the last results screen asked for, if any. */
    private static String nextSearch() {
        Intent intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra(SearchResultActivity.SEARCH_TEXT_KEY);
    }

    @Test
    public void searchFromHomeWithHotWordsHintSuggestionsAndHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_fragment_home_search_ll).performClick();
        idle();
        SearchActivity search = open(SearchActivity.class);
        TagFlowLayoutView hot = search.findViewById(R.id.id_activity_search_hot_search_flowlayout);
        HintAnimationEdittext box = search.findViewById(R.id.id_activity_search_search_et);
        // Hot words load asynchronously; five tags are expected, the first being the word tapped
        // later.
        waitFor(() -> hot.getChildCount() == 5);
        assertEquals("phone case", ((TextView) hot.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.id_activity_search_history_search_ll).getVisibility());

        // The recommended words take turns as the hint, one every 3 s.
        assertEquals(string(R.string.text_search_commodity_name), box.getHint().toString());
        // Stepping the looper 500 ms at a time until the first recommended word shows avoids
        // relying on the exact start delay; from then on one 3000 ms step moves the hint to the
        // next word.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "smartphone".contentEquals(box.getHint());
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("power bank", box.getHint().toString());

        // Typing asks for suggestions; a tapped suggestion fills the box.
        box.setText("earb");
        RecyclerView suggestions = search.findViewById(R.id.id_activity_search_rv);
        waitFor(() -> suggestions.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        // While suggestions are listed, the other content view is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.id_activity_search_sv).getVisibility());
        // Position 0 is bound by hand because the list may not have laid out its rows in the test.
        RecyclerView.ViewHolder row = suggestions.getAdapter().createViewHolder(suggestions, 0);
        suggestions.getAdapter().bindViewHolder(row, 0);
        assertEquals("Wireless Earbuds", ((TextView) row.itemView.findViewById(R.id.id_item_search_key_word_tv)).getText().toString());
        row.itemView.performClick();
        assertEquals("Wireless Earbuds", box.getText().toString());

        search.findViewById(R.id.id_activity_search_search_tv).performClick();
        idle();
        assertEquals("Wireless Earbuds", nextSearch());
        // Starting a search also empties the box.
        assertEquals("", box.getText().toString());
        hot.getChildAt(0).performClick();
        idle();
        assertEquals("phone case", nextSearch());
        // Two searches give HistoryNums 2, with the earlier word at item_0 and the later one at
        // item_1.
        assertEquals(2, history().getInt("HistoryNums", 0));
        assertEquals("Wireless Earbuds", history().getString("item_0", null));
        assertEquals("phone case", history().getString("item_1", null));

        // The next opening shows the history; a tag searches again, and the dialog clears it.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        idle();
        TagFlowLayoutView tags = again.findViewById(R.id.id_activity_search_history_search_flowlayout);
        assertEquals(View.VISIBLE, again.findViewById(R.id.id_activity_search_history_search_ll).getVisibility());
        assertEquals(2, tags.getChildCount());
        // Tapping the second tag searches that word again, and the count stays at 2, so repeating
        // a stored word adds no entry.
        tags.getChildAt(1).performClick();
        idle();
        assertEquals("phone case", nextSearch());
        assertEquals(2, history().getInt("HistoryNums", 0));

        again.findViewById(R.id.id_activity_search_clear_history_tv).performClick();
        idle();
        MaterialDialog dialog = dialog(MaterialDialog.class);
        assertEquals(string(R.string.text_clear_history_data), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // Confirming removes every key in the file, not just the count, and also empties the tag
        // layout.
        assertTrue(history().getAll().isEmpty());
        assertEquals(View.GONE, again.findViewById(R.id.id_activity_search_history_search_ll).getVisibility());
        assertEquals(0, tags.getChildCount());
    }

    @Test
    public void blankSearchOnlyAsksForText() {
        // Opened directly rather than through the home tab, since only the blank-input path is
        // checked.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.id_activity_search_search_et)).setText("   ");
        search.findViewById(R.id.id_activity_search_search_tv).performClick();
        // Whitespace-only text counts as blank: it only raises this toast, starts no results
        // screen and writes no history.
        assertEquals(string(R.string.text_please_enter_search_content), toast());
        assertNull(nextSearch());
        assertTrue(history().getAll().isEmpty());
    }
}
