/*
 * Fetches three server lists for the search screen (hot words, suggestions for the typed text, and
 * recommended hint keywords) and hands each one to the view. Each load method builds a UserApi
 * client through ApiClient and enqueues the request. On success it parses the JSON string with
 * Gson into a LinkedList of the matching model, stores that list in a field, and then calls the
 * matching show method. The show methods take no arguments and read the data back through the
 * getters, so each field must be assigned before its show method is called. All three fields stay
 * null until their first successful response.
 */
package com.quabenia.astore.ui.search.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.bean.HotWordsModel;
import com.quabenia.astore.bean.KeyWordsRecommendModel;
import com.quabenia.astore.bean.SearchKeyWordModel;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.UserApi;
import com.quabenia.astore.ui.search.contract.SearchResultContract;

import java.lang.reflect.Type;
import java.util.LinkedList;

/**
 * The type argument is implemented by SearchActivity, which receives the show calls and reads the
 * getters back.
 */
public class SearchPresenter extends BasePresenter<SearchResultContract.SearchResultPresenter>
        implements SearchResultContract.SearchResultView {

    /**
     * Each successful response replaces these fields as a whole. The getters return the lists
     * themselves, not copies.
     */
    private LinkedList<HotWordsModel> hotWords;
    private LinkedList<SearchKeyWordModel> searchKeyWords;
    private LinkedList<KeyWordsRecommendModel> keyWordsRecommend;

    public LinkedList<HotWordsModel> getHotWords() {
        return hotWords;
    }

    public LinkedList<SearchKeyWordModel> getSearchKeyWords() {
        return searchKeyWords;
    }

    public LinkedList<KeyWordsRecommendModel> getKeyWordsRecommend() {
        return keyWordsRecommend;
    }


    /**
     * On success the hot words are stored before view.showHotWords() runs, because showHotWords() reads them
     * back through getHotWords().
     */
    public void loadHotWords() {
        // enqueue returns at once. onSuccess runs later, after the response has arrived.
        ApiClient.create(UserApi.class)
                .getHotWords()
                .enqueue(new RequestCallBack(view.getHostContext()) {

                    @Override
                    public void onSuccess(String result) {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds HotWordsModel items. A plain LinkedList.class would lose that
                        // type.
                        Type objectType = new TypeToken<LinkedList<HotWordsModel>>() {
                        }.getType();
                        Gson gson = new Gson();
                        hotWords = gson.fromJson(result, objectType);
                        view.showHotWords();
                    }

                    @Override
                    public void onErrorCode(int code) {
                        // Error codes are only logged, under the tag "code". The view is not told,
                        // and hotWords keeps its previous value.
                        Log.v("code",code+"");
                    }

                    @Override
                    public void onNetworkError() {
                        // A network failure shows a long toast with the network-anomaly text, read
                        // from the host context's resources.
                        ToastUtils.showLong(view.getHostContext().getResources().getString(R.string.app_network_anomaly));
                    }
                });
    }

    /**
     * Called on every text change with the current text. Each successful response replaces
     * searchKeyWords and then calls view.showSearchKeyWords(), which in SearchActivity loads them into
     * the suggestion list.
     */
    public void loadSearchKeyWords(String keywords) {
        // Only onSuccess is overridden here. Any other outcome falls to RequestCallBack's own
        // handling, and searchKeyWords keeps the previous response.
        ApiClient.create(UserApi.class)
                .getSearchKeywords(keywords)
                .enqueue(new RequestCallBack(view.getHostContext()) {

                    @Override
                    public void onSuccess(String result) {
                        Type objectType = new TypeToken<LinkedList<SearchKeyWordModel>>() {
                        }.getType();
                        Gson gson = new Gson();
                        searchKeyWords = gson.fromJson(result, objectType);
                        view.showSearchKeyWords();
                    }
                });
    }

    /**
     * On success the recommendations are stored and view.showRecommendKeywords() is called, which starts the
     * rotating hint in SearchActivity.
     */
    public void loadKeyWordsRecommend() {
        ApiClient.create(UserApi.class)
                .getHotWordRecommend()
                .enqueue(new RequestCallBack(view.getHostContext()) {

                    @Override
                    public void onSuccess(String result) {
                        Type objectType = new TypeToken<LinkedList<KeyWordsRecommendModel>>() {
                        }.getType();
                        Gson gson = new Gson();
                        keyWordsRecommend = gson.fromJson(result, objectType);
                        view.showRecommendKeywords();
                    }

                    @Override
                    public void onFailure(String message) {
                        // This passes straight through to the base handling. On failure
                        // keyWordsRecommend is left as it was and showRecommendKeywords is not
                        // called.
                        super.onFailure(message);
                    }
                });
    }

}
