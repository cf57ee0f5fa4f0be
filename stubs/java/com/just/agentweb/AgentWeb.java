// Stand-in for AgentWeb (not served): builds a real android.webkit.WebView in the given parent; only the members this app calls.
package com.just.agentweb;

import android.content.Context;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * A WebView added to a parent view, with a thin progress bar over its top while a page loads.
 * Built with with(..).setAgentWebParent(..)...go(url), which loads the url. Its own WebViewClient
 * shows the error view in place of a main frame that failed (a tap on it loads the page again),
 * keeps links to other schemes from opening other apps when they are disallowed, and hands each
 * call on to the app's client.
 */
public class AgentWeb {

    public enum SecurityType {
        STRICT_CHECK
    }

    private final ViewGroup parent;
    private final WebView webView;
    private View errorView;

    private AgentWeb(ViewGroup parent, final ViewGroup.LayoutParams params, boolean indicator, final Builder built) {
        this.parent = parent;
        Context context = parent.getContext();
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        parent.addView(webView, params);
        final WebViewClient app = built.client != null ? built.client : new WebViewClient();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                if (!"http".equals(scheme) && !"https".equals(scheme) && (built.disallowOtherApps || built.interceptUnknown)) {
                    return true;
                }
                return app.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && built.errorLayout != 0) {
                    showError(built.errorLayout, built.errorClickId, params);
                }
                app.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                app.onReceivedSslError(view, handler, error);
            }
        });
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

    /** The error view takes the WebView's place; a tap on it (or on its view clickId) loads the page again. */
    private void showError(int layoutId, int clickId, ViewGroup.LayoutParams params) {
        if (errorView == null) {
            errorView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            parent.addView(errorView, params);
            View target = clickId == -1 ? errorView : errorView.findViewById(clickId);
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.reload();
                }
            });
        }
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    public static Builder with(Fragment fragment) {
        return new Builder();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    /** The steps of the build chain, each giving the builder back. */
    public static class Builder {

        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private boolean indicator;
        private WebViewClient client;
        private int errorLayout;
        private int errorClickId;
        private boolean disallowOtherApps;
        private boolean interceptUnknown;

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** A thin progress bar over the top of the page while it loads. */
        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /** The strict check guards JavaScript interfaces on Android versions older than this app runs on. */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        /** The app's client, which gets every call after AgentWeb's own client has seen it. */
        public Builder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        /** The view shown when the main frame fails to load; clickId -1 makes all of it reload the page. */
        public Builder setMainFrameErrorView(int layoutId, int clickId) {
            this.errorLayout = layoutId;
            this.errorClickId = clickId;
            return this;
        }

        /** DISALLOW: a link to another scheme opens no other app. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.disallowOtherApps = ways == DefaultWebClient.OpenOtherPageWays.DISALLOW;
            return this;
        }

        /** A link to a scheme no page can show is not loaded. */
        public Builder interceptUnkownUrl() {
            this.interceptUnknown = true;
            return this;
        }

        /** The build steps before go(url), which builds: each gives the builder back. */
        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        /** Builds the WebView in the parent and loads the url. */
        public AgentWeb go(String url) {
            AgentWeb agentWeb = new AgentWeb(parent, params, indicator, this);
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    public class WebLifeCycle {

        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            parent.removeView(webView);
            webView.destroy();
        }
    }

    public class WebCreator {

        public WebView getWebView() {
            return webView;
        }
    }

    public class JsInterfaceHolder {

        /** The object is reachable from the pages' JavaScript under this name. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class UrlLoader {

        public void stopLoading() {
            webView.stopLoading();
        }
    }
}
