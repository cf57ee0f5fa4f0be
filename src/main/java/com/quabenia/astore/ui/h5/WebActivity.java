package com.quabenia.astore.ui.h5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;

/**
 * Shows one H5 page of the shop in a WebView. Links followed inside the page stay in this screen,
 * and the back key walks the page history before it closes the screen.
 */
public class WebActivity extends BaseActivity {

    /**
     * The extra that carries the URL to load.
     */
    public static final String URL_EXTRA = "url";

    private WebView webView;

    public static void openUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_EXTRA, url);
        ActivityUtils.startActivity(bundle, WebActivity.class, 0, 0);
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.id_activity_web_ll));
    }

    @Override
    protected void initViews() {
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView = findViewById(R.id.id_activity_web_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL_EXTRA));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
