/*
 * Shows the shopping-cart web page inside the fragment's frame layout through AgentWeb and exposes
 * a JsBridge object to the page under the name "android". initViews builds the AgentWeb instance,
 * starts the load and then changes the WebView's settings, while initData pushes the frame below
 * the status bar. onPause, onResume and onDestroyView pass through to AgentWeb's web life cycle,
 * and a RefreshEvent reloads the page. mAgentWeb stays null until initViews runs, so the
 * life-cycle methods test it; the refresh handler relies on initViews having already set webView.
 */
package com.quabenia.astore.ui.main.shoppingcart;

import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.base.BaseFragment;
import com.quabenia.astore.event.RefreshEvent;
import com.quabenia.astore.ui.h5.JsBridge;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车fragment
 */
public class ShoppingCartFragment extends BaseFragment implements ShoppingCartView {


    /**
     * Created once in initViews; null before that, which is why onRelease, onPause, onResume and
     * onDestroyView check it.
     */
    private AgentWeb mAgentWeb;
    /**
     * The WebView that AgentWeb created, fetched after creation so that the setting changes and
     * reloads act on the view that shows the page.
     */
    private WebView webView;
    /**
     * Filled in by the generated view binding; it is both the parent of the web view and the view
     * that gets the status-bar top margin.
     */
    @BindView(R.id.fl_shopping_cart)
    public FrameLayout fl_shopping_cart;


    @Override
    protected BaseContract.Presenter createPresenter() {
        // The presenter comes from newPresenter, so overriding that method changes which
        // presenter this screen gets.
        return newPresenter();
    }

    /**
     * 加载布局文件
     */
    @Override
    protected int getLayoutId() {
        // This layout must contain fl_shopping_cart, or the binding fails when it looks the frame
        // up.
        return R.layout.model_fragment_shopping_cart;
    }


    /**
     * go starts the load before the JS object is added and the settings are changed, so those
     * steps act on a view that is already loading.
     */
    @Override
    protected void initViews(View rootView) {


        //初始化agentWeb

        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(fl_shopping_cart, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                // given to AgentWeb, whose own client keeps its error page and the block on other
                // apps, and passes each call on to this one
                .setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // On any certificate error the load is cancelled, not continued, so the
                        // page shows no content from that connection.
                        handler.cancel();
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go("https://m.shop.example/cart");

        // Page scripts reach the JsBridge under the name "android"; it gets the same AgentWeb
        // instance that shows the page.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge(getContext(), mAgentWeb));
        webView = mAgentWeb.getWebCreator().getWebView();
        webView.getSettings().setDomStorageEnabled(true);
        // 8388608 bytes is 8 × 1024 × 1024, so the app cache is capped at 8 MiB.
        webView.getSettings().setAppCacheMaxSize(8388608L);
        // Puts the app cache in the application's cache directory, so the system may clear it
        // along with other cached files.
        webView.getSettings().setAppCachePath(getContext().getApplicationContext().getCacheDir().getAbsolutePath());
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from API 21 (Lollipop), so older devices keep their
        // default handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Only stops a load that is in progress; the WebView itself is torn down in onDestroyView.
        if (mAgentWeb != null) {
            mAgentWeb.getUrlLoader().stopLoading();
        }
    }



    @Override
    protected void initData() {
        super.initData();
        // Adds a top margin equal to the status-bar height so the page does not sit under the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(fl_shopping_cart);
    }

    /**
     * Subclasses can override this to supply another presenter, because createPresenter calls it.
     */
    protected ShoppingCartPresenterImpl newPresenter() {
        return new ShoppingCartPresenterImpl();
    }

    /**
     * Runs on the main thread because the WebView may only be touched there; any posted
     * RefreshEvent reloads the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent info) {

        webView.reload();
    }


    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            // The web view is paused before the fragment's own pause.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            // The web view resumes before super.onResume runs.
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            // AgentWeb's web view is destroyed before the fragment's view hierarchy is released.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }

}
