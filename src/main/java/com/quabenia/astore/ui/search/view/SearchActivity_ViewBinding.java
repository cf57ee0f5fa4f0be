/*
 * Connects SearchActivity's layout to its fields and click handlers. The constructor looks up each
 * required view by id, casts it to the field's type, and assigns it to the activity's public
 * fields. It then attaches debouncing listeners to the back, search and clear-history views. The
 * description strings are used in the error thrown when a required view is missing. unbind()
 * reverses all of this and may run only once.
 */
package com.quabenia.astore.ui.search.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenia.astore.R;
import com.quabenia.astore.view.HintAnimationEdittext;
import com.quabenia.astore.view.flowlayout.TagFlowLayoutView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind(), which the guard in unbind() uses to detect a second call.
   */
  private SearchActivity activity;

  /**
   * These views are kept only so unbind() can remove their listeners.
   */
  private View backView;
  private View searchView;
  private View clearHistoryView;

  public SearchActivity_ViewBinding(SearchActivity activity, View view) {
    this.activity = activity;

    // Each lookup fails if the id is not in the layout or the view has another type.
    activity.mSearchEdit = Utils.findRequiredViewAsType(view, R.id.id_activity_search_search_et, "field 'mSearchEdit'", HintAnimationEdittext.class);
    activity.mSearchTitleLayout = Utils.findRequiredViewAsType(view, R.id.id_activity_search_ll, "field 'mSearchTitleLayout'", LinearLayout.class);
    activity.mHotSearchFlowlayout = Utils.findRequiredViewAsType(view, R.id.id_activity_search_hot_search_flowlayout, "field 'mHotSearchFlowlayout'", TagFlowLayoutView.class);
    activity.mHistorySearchFlowlayout = Utils.findRequiredViewAsType(view, R.id.id_activity_search_history_search_flowlayout, "field 'mHistorySearchFlowlayout'", TagFlowLayoutView.class);
    activity.mSearchHistoryLayout = Utils.findRequiredViewAsType(view, R.id.id_activity_search_history_search_ll, "field 'mSearchHistoryLayout'", LinearLayout.class);
    activity.mSearchScrollView = Utils.findRequiredViewAsType(view, R.id.id_activity_search_sv, "field 'mSearchScrollView'", ScrollView.class);
    activity.mSearchRecycleView = Utils.findRequiredViewAsType(view, R.id.id_activity_search_rv, "field 'mSearchRecycleView'", RecyclerView.class);
    activity.mHotSearchLayout = Utils.findRequiredViewAsType(view, R.id.id_activity_search_hot_search_ll, "field 'mHotSearchLayout'", LinearLayout.class);

    backView = Utils.findRequiredView(view, R.id.id_activity_search_back_iv, "method 'onSearchBackClick'");
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs, so a quick double tap triggers the handler once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onSearchBackClick();
      }
    });

    searchView = Utils.findRequiredView(view, R.id.id_activity_search_search_tv, "method 'onSearchClick'");
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onSearchClick();
      }
    });

    clearHistoryView = Utils.findRequiredView(view, R.id.id_activity_search_clear_history_tv, "method 'onClearHistoryClick'");
    clearHistoryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClearHistoryClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity activity = this.activity;
    // A second unbind() throws instead of failing silently.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulls every bound field so the activity no longer refers to its views after unbinding.
    activity.mSearchEdit = null;
    activity.mSearchTitleLayout = null;
    activity.mHotSearchFlowlayout = null;
    activity.mHistorySearchFlowlayout = null;
    activity.mSearchHistoryLayout = null;
    activity.mSearchScrollView = null;
    activity.mSearchRecycleView = null;
    activity.mHotSearchLayout = null;

    // Removing the listeners drops the anonymous classes that refer to the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
