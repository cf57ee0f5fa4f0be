/*
 * Drives the search entry screen: an edit box with a rotating hint, a flow of hot words, a flow of
 * saved history, and a suggestion list shown while the user types. initViews asks SearchPresenter
 * for hot words and recommended keywords. The presenter calls back into showHotWords and
 * showRecommendKeywords, which read the data through its getters. Typing switches from the hot and
 * history panel to the suggestion list and requests suggestions for every change. History is kept
 * in the "HistoryDataList" preferences as a count under "HistoryNums" plus entries "item_0" up to
 * "item_{n-1}". A search from the button, a history tag or a hot tag adds new text to history and
 * opens SearchResultActivity with that text.
 */
package com.quabenia.astore.ui.search.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.GravityEnum;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.bean.KeyWordsRecommendModel;
import com.quabenia.astore.bean.SearchKeyWordModel;
import com.quabenia.astore.event.CloseEvent;
import com.quabenia.astore.event.DismissEvent;
import com.quabenia.astore.event.ExitEvent;
import com.quabenia.astore.event.FinishEvent;
import com.quabenia.astore.event.LeaveEvent;
import com.quabenia.astore.ui.search.adapter.SearchKeyWordAdapter;
import com.quabenia.astore.ui.search.contract.SearchResultContract;
import com.quabenia.astore.ui.search.presenter.SearchPresenter;
import com.quabenia.astore.view.HintAnimationEdittext;
import com.quabenia.astore.view.flowlayout.FlowLayoutView;
import com.quabenia.astore.view.flowlayout.TagAdapter;
import com.quabenia.astore.view.flowlayout.TagFlowLayoutView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The presenter treats this activity as its view. Every presenter access below casts to
 * SearchPresenter, which holds because createPresenter returns newPresenter().
 */
public class SearchActivity extends BaseActivity implements SearchResultContract.SearchResultPresenter
        , SearchKeyWordAdapter.OnSearchKeyWordItemClickListener {

    @BindView(R.id.id_activity_search_search_et)
    public HintAnimationEdittext mSearchEdit;
    @BindView(R.id.id_activity_search_ll)
    public LinearLayout mSearchTitleLayout;
    @BindView(R.id.id_activity_search_hot_search_flowlayout)
    public TagFlowLayoutView mHotSearchFlowlayout;
    @BindView(R.id.id_activity_search_history_search_flowlayout)
    public TagFlowLayoutView mHistorySearchFlowlayout;
    @BindView(R.id.id_activity_search_history_search_ll)
    public LinearLayout mSearchHistoryLayout;
    @BindView(R.id.id_activity_search_sv)
    public ScrollView mSearchScrollView;
    @BindView(R.id.id_activity_search_rv)
    public RecyclerView mSearchRecycleView;
    @BindView(R.id.id_activity_search_hot_search_ll)
    public LinearLayout mHotSearchLayout;

    /**
     * This is set at the start of initViews. Both tag adapters use it to inflate each tag.
     */
    private LayoutInflater inflater;
    /**
     * Both adapters share this field; it holds whichever tag view was inflated most recently.
     */
    private TextView currentTagView;
    private SearchKeyWordAdapter searchKeyWordAdapter;

    /**
     * showHotWords appends to this list. Hot-tag clicks index it by tag position.
     */
    private List<String> hotWords = new ArrayList<String>();
    /**
     * History in insertion order. It is loaded from preferences in initViews, and the whole list
     * is written back whenever a new entry is added.
     */
    private List<String> historyWords = new ArrayList<String>();
    private Handler handler = new Handler();

    private List<CharSequence> recommendKeywords;
    private Runnable recommendRunnable;
    /**
     * This cycles from 0 to recommendKeywords.size() - 1 and then wraps to 0.
     */
    private int recommendIndex = 0;

    /**
     * A message with what 1 rebinds the history flow to a new adapter over historyWords. Senders
     * post it with zero delay, so the rebuild runs on a later pass of the main looper, after the
     * current change to the list.
     */
    public Handler historyHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The adapter wraps the historyWords list itself, so it shows whatever the
                    // list holds at the time of this rebind.
                    mHistorySearchFlowlayout.setAdapter(new TagAdapter<String>(historyWords) {
                        @Override
                        public View getView(FlowLayoutView parent, int position, String data) {
                            currentTagView = (TextView) inflater.inflate(R.layout.flowlayout_text,
                                    mHistorySearchFlowlayout, false);
                            currentTagView.setText(data);
                            return currentTagView;
                        }
                    });
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the cursor at the end of the text. For example, after onItemClick sets
            // "shoes", the cursor goes to position 5.
            mSearchEdit.setSelection(s.toString().length());
            // Empty text shows the hot and history panel and hides the suggestions. Any other text
            // hides the panel, shows the list, and sends one suggestion request per change.
            if (s.toString().isEmpty()) {
                mSearchScrollView.setVisibility(View.VISIBLE);
                mSearchRecycleView.setVisibility(View.GONE);
            } else {
                mSearchScrollView.setVisibility(View.GONE);
                mSearchRecycleView.setVisibility(View.VISIBLE);
                ((SearchPresenter) presenter).loadSearchKeyWords(s.toString());
            }
        }
    };

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Pushes the title bar below the status bar by adding a top margin equal to the status
        // bar's height.
        BarUtils.addMarginTopEqualStatusBarHeight(mSearchTitleLayout);
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        // The presenter comes from newPresenter, which returns a new SearchPresenter.
        return newPresenter();
    }


    /**
     * Subclasses may override this, but must still return a SearchPresenter for the casts in this
     * class to hold.
     */
    protected SearchPresenter newPresenter() {
        return new SearchPresenter();
    }

    /**
     * Passes 0 for both the enter and the exit animation resource.
     */
    public static void start() {
        ActivityUtils.startActivity(SearchActivity.class, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        inflater = LayoutInflater.from(SearchActivity.this);

        ((SearchPresenter) presenter).loadHotWords();
        ((SearchPresenter) presenter).loadKeyWordsRecommend();

        mSearchEdit.addTextChangedListener(textWatcher);

        // A grid with a span count of 1 lays the suggestions out as a single column.
        mSearchRecycleView.setLayoutManager(new GridLayoutManager(this, 1));
        searchKeyWordAdapter = new SearchKeyWordAdapter(this);
        searchKeyWordAdapter.setOnSearchKeyWordItemClickListener(this);
        mSearchRecycleView.setAdapter(searchKeyWordAdapter);

        if (historyWords != null) {
            // Mode 0 is MODE_PRIVATE. With HistoryNums equal to 2, the loop reads item_0 and
            // item_1. A missing key adds null to the list.
            SharedPreferences pref = getSharedPreferences("HistoryDataList", 0);
            int nums = pref.getInt("HistoryNums", 0);
            for (int i = 0; i < nums; i++) {
                String item = pref.getString("item_" + i, null);
                historyWords.add(item);
            }
            historyHandler.sendEmptyMessageDelayed(1, 0);
        }

        // The history section is shown only when at least one entry was loaded.
        if (!(historyWords.size() == 0)) {
            mSearchHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            mSearchHistoryLayout.setVisibility(View.GONE);
        }

        mHistorySearchFlowlayout.setOnTagClickListener(new TagFlowLayoutView.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayoutView parent) {
                // Clicking a history tag searches its text again. Returning true marks the click
                // as handled.
                startSearch(historyWords.get(position));
                return true;
            }
        });

        mSearchEdit.setHintString(getResources().getString(R.string.text_search_commodity_name));
        // showRecommendKeywords adds to this list, so it must exist before that callback runs.
        recommendKeywords = new ArrayList<CharSequence>();

        // Focuses the edit box and asks for the keyboard as the screen opens.
        showSoftKeyboard(this, mSearchEdit);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the hint rotation. If showRecommendKeywords never started it, recommendRunnable is
        // null and nothing is removed.
        handler.removeCallbacks(recommendRunnable);
    }

    @OnClick(R.id.id_activity_search_back_iv)
    public void onSearchBackClick() {
        this.finish();
    }

    @OnClick(R.id.id_activity_search_search_tv)
    public void onSearchClick() {
        // Surrounding spaces are trimmed, so input of only spaces becomes "" and gets the
        // empty-content toast.
        String searchText = mSearchEdit.getText().toString().trim();
        if (!searchText.equals("")) {
            // Only text not already in history is added and saved. For example, [a, b] plus c
            // writes HistoryNums 3 and item_0 to item_2. commit() writes synchronously.
            if (!historyWords.contains(searchText)) {
                historyWords.add(searchText);
                historyHandler.sendEmptyMessageDelayed(1, 0);
                // Clearing the text fires the text watcher with an empty string, which brings back
                // the hot and history panel. A repeated search skips this, so its text stays in
                // the box.
                mSearchEdit.setText("");
                SharedPreferences pref = getSharedPreferences("HistoryDataList", 0);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("HistoryNums", historyWords.size());
                for (int i = 0; i < historyWords.size(); i++) {
                    editor.putString("item_" + i, historyWords.get(i));
                }
                editor.commit();
            }
            mSearchHistoryLayout.setVisibility(View.VISIBLE);

            // The search text goes to the result screen under
            // SearchResultActivity.SEARCH_TEXT_KEY.
            Intent searchResultIntent = new Intent(this, SearchResultActivity.class);
            searchResultIntent.putExtra(SearchResultActivity.SEARCH_TEXT_KEY, searchText);
            startActivity(searchResultIntent);

        } else {
            ToastUtils.showShort(getResources().getString(R.string.text_please_enter_search_content));
        }
    }

    @OnClick(R.id.id_activity_search_clear_history_tv)
    public void onClearHistoryClick() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(R.string.text_clear_history_data)
                .contentGravity(GravityEnum.CENTER)
                .negativeText(R.string.text_cancel)
                .negativeColor(getResources().getColor(R.color.colorc7c7c7))
                .positiveText(R.string.text_sure)
                .positiveColor(getResources().getColor(R.color.colorb4282d))
                .callback(
                        new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                SharedPreferences pref = getSharedPreferences("HistoryDataList", 0);
                                // clear() removes every key in "HistoryDataList", both the count
                                // and the items. The in-memory list is emptied and the flow is
                                // rebound to match.
                                pref.edit().clear().commit();
                                historyWords.clear();
                                historyHandler.sendEmptyMessageDelayed(1, 0);
                                mSearchHistoryLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                // Cancel only closes the dialog and leaves history unchanged.
                                dialog.dismiss();
                            }
                        });
        MaterialDialog materialDialog = builder.build();
        materialDialog.show();
    }

    /**
     * 显示热门搜索数据
     */
    private void setupHotSearch(final List<String> hotSearchList) {
        // The adapter shows the list it is given, while the click handler indexes the hotWords
        // field. These match because showHotWords passes hotWords itself.
        mHotSearchFlowlayout.setAdapter(new TagAdapter<String>(hotSearchList) {
            @Override
            public View getView(FlowLayoutView parent, int position, String data) {
                currentTagView = (TextView) inflater.inflate(R.layout.flowlayout_text,
                        mHotSearchFlowlayout, false);
                currentTagView.setText(data);
                return currentTagView;
            }
        });

        mHotSearchFlowlayout.setOnTagClickListener(new TagFlowLayoutView.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayoutView parent) {
                startSearch(hotWords.get(position));
                return true;
            }
        });
    }

    @Override
    public void showHotWords() {
        // A null or empty response hides the hot section. Otherwise the keyword of each model is
        // appended to hotWords and the flow is bound.
        if (((SearchPresenter) presenter).getHotWords() == null || ((SearchPresenter) presenter).getHotWords().size() == 0) {
            mHotSearchLayout.setVisibility(View.GONE);
        } else {
            mHotSearchLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < ((SearchPresenter) presenter).getHotWords().size(); i++) {
                hotWords.add(((SearchPresenter) presenter).getHotWords().get(i).getKeyword());
            }
            setupHotSearch(hotWords);
        }
    }

    @Override
    public void showSearchKeyWords() {
        // Despite its name, this holds the suggestions for the typed text. A null or empty
        // response returns early, leaving the previous suggestions in the adapter.
        LinkedList<SearchKeyWordModel> hotKeyWords = ((SearchPresenter) presenter).getSearchKeyWords();
        if (hotKeyWords == null || hotKeyWords.size() == 0) {
            return;
        } else {
            searchKeyWordAdapter.setData(hotKeyWords);
        }
    }

    @Override
    public void showRecommendKeywords() {
        LinkedList<KeyWordsRecommendModel> keyWordsRecommends = ((SearchPresenter) presenter).getKeyWordsRecommend();
        if (keyWordsRecommends == null || keyWordsRecommends.size() == 0) {
            return;
        } else {
            // The keyword of each recommendation is appended to recommendKeywords before the
            // rotation starts.
            for (int i = 0; i < ((SearchPresenter) presenter).getKeyWordsRecommend().size(); i++) {
                recommendKeywords.add(((SearchPresenter) presenter).getKeyWordsRecommend().get(i).getKeyword());
            }

            recommendRunnable = new Runnable() {
                @Override
                public void run() {
                    // With three keywords, index 0 shows at 3 s, 1 at 6 s, 2 at 9 s, and the index
                    // wraps so 0 shows again at 12 s.
                    mSearchEdit.animateHint(recommendKeywords.get(recommendIndex));
                    recommendIndex++;
                    if (recommendIndex >= recommendKeywords.size()) {
                        recommendIndex = 0;
                    }
                    // The runnable reposts itself, so the rotation continues until onDestroy
                    // removes it.
                    handler.postDelayed(this, 3000);
                }
            };
            // The first hint change comes 3000 ms after the list arrives. Until then the
            // commodity-name hint set in initViews stays.
            handler.postDelayed(recommendRunnable, 3000);
        }
    }

    @Override
    public void onItemClick(String band) {
        // Setting the text fires the text watcher, which moves the cursor to the end and requests
        // suggestions for the chosen text.
        mSearchEdit.setText(band);
    }

    @Override
    public void onMessageEvent(Object event) {
        // Any of these five event types closes the screen. Other events only reach the base
        // handling.
        super.onMessageEvent(event);
        if (event instanceof ExitEvent || event instanceof LeaveEvent
                || event instanceof CloseEvent || event instanceof DismissEvent
                || event instanceof FinishEvent) {
            this.finish();
        }
    }

    /**
     * This follows the same steps as onSearchClick, but for a tag's text, which is used without
     * trimming.
     */
    private void startSearch(String string) {
        if (!string.equals("")) {
            if (!historyWords.contains(string)) {
                historyWords.add(string);
                historyHandler.sendEmptyMessageDelayed(1, 0);
                mSearchEdit.setText("");
                SharedPreferences pref = getSharedPreferences("HistoryDataList", 0);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("HistoryNums", historyWords.size());
                for (int i = 0; i < historyWords.size(); i++) {
                    editor.putString("item_" + i, historyWords.get(i));
                }
                editor.commit();
            }
            mSearchHistoryLayout.setVisibility(View.VISIBLE);

            Intent searchResultIntent = new Intent(this, SearchResultActivity.class);
            searchResultIntent.putExtra(SearchResultActivity.SEARCH_TEXT_KEY, string);
            startActivity(searchResultIntent);
        } else {
            ToastUtils.showShort(getResources().getString(R.string.text_please_enter_search_content));
        }
    }

    public static void showSoftKeyboard(Activity context, EditText textView) {
        //设置可获得焦点
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        //请求获得焦点
        textView.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard whenever it gains
        // focus, so the focus request above has a visible input to go with it.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
