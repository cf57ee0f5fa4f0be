// Stand-in for AgentWeb (not served): builds a real android.webkit.WebView in the given parent; only the members this app calls.
package com.just.agentweb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * A WebView added to a parent view, with a thin progress bar over its top while a page loads.
 * Built with with(..).setAgentWebParent(..)...go(url), which loads the url.
 */
public class AgentWeb {

    public enum SecurityType {
        STRICT_CHECK
    }

    private final ViewGroup parent;
    private final WebView webView;

    private AgentWeb(ViewGroup parent, ViewGroup.LayoutParams params, boolean indicator) {
        this.parent = parent;
        Context context = parent.getContext();
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        parent.addView(webView, params);
        if (indicator) {
            final ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progress.setMax(100);
            int height = (int) (3 * context.getResources().getDisplayMetrics().density);
            parent.addView(progress, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progress.setProgress(newProgress);
                    progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    public static Builder with(Fragment fragment) {
        return new Builder();
    }

    /** getWebLifeCycle */
    public WebLifeCycle b() {
        return new WebLifeCycle();
    }

    /** getWebCreator */
    public WebCreator e() {
        return new WebCreator();
    }

    /** getJsInterfaceHolder */
    public JsInterfaceHolder g() {
        return new JsInterfaceHolder();
    }

    /** getUrlLoader */
    public UrlLoader h() {
        return new UrlLoader();
    }

    /** The steps of the build chain, each giving the builder back. */
    public static class Builder {

        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private boolean indicator;

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** useDefaultIndicator, then createAgentWeb and ready: each gives the builder back. */
        public Builder a() {
            indicator = true;
            return this;
        }

        /** The strict check guards JavaScript interfaces on Android versions older than this app runs on. */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        /** The app installs its own WebViewClient right after the build, which decides about errors. */
        public Builder setMainFrameErrorView(int layoutId, int clickId) {
            return this;
        }

        /** The app installs its own WebViewClient right after the build, which decides about other apps' links. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        /** interceptUnkownUrl: see setOpenOtherPageWays. */
        public Builder b() {
            return this;
        }

        /** Builds the WebView in the parent and loads the url. */
        public AgentWeb go(String url) {
            AgentWeb agentWeb = new AgentWeb(parent, params, indicator);
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    public class WebLifeCycle {

        /** onResume */
        public void a() {
            webView.onResume();
        }

        /** onPause */
        public void b() {
            webView.onPause();
        }

        /** onDestroy */
        public void c() {
            parent.removeView(webView);
            webView.destroy();
        }
    }

    public class WebCreator {

        /** getWebView */
        public WebView b() {
            return webView;
        }
    }

    public class JsInterfaceHolder {

        /** addJavaObject: the object is reachable from the pages' JavaScript under this name. */
        public JsInterfaceHolder a(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class UrlLoader {

        /** stopLoading */
        public void a() {
            webView.stopLoading();
        }
    }
}
