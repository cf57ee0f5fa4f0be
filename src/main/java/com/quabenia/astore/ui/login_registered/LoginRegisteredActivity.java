/*
 * Hosts the login and registration pages as two tabs over a ViewPager filled by LoginPagerAdapter.
 * initViews builds the tab titles, custom tab views, pager and margins in that order. It then
 * wires two listeners so that tapping a tab moves the pager and swiping the pager selects the tab.
 * It also puts a SignInWithFragment into fl_sign_in_with. The screen closes itself when a
 * LoginPageCloseEvent or a LoginSuccessEvent arrives through onMessageEvent, or when the back icon
 * is tapped.
 */
package com.quabenia.astore.ui.login_registered;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.quabenia.astore.R;
import com.quabenia.astore.adapter.LoginPagerAdapter;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.event.LoginPageCloseEvent;
import com.quabenia.astore.event.LoginSuccessEvent;
import com.quabenia.astore.ui.login_registered.contract.AuthView;
import com.quabenia.astore.ui.login_registered.presenter.AuthPresenter;
import com.quabenia.astore.utils.TabLayoutUtils;
import com.quabenia.astore.utils.ViewpagerUtils;
import zhichi.CustomServiceLauncher;

import java.util.ArrayList;
import java.util.List;

public class LoginRegisteredActivity extends BaseActivity implements AuthView {

    @BindView(R.id.ll_login_registered_title_view)
    public LinearLayout ll_login_registered_title_view;
    @BindView(R.id.tl_login_registered_tab_view)
    public TabLayout tl_login_registered_tab_view;
    @BindView(R.id.vp_login_registered_view)
    public ViewPager vp_login_registered_view;

    // ViewPager 页面标题名称容器
    private List<String> tabTitles = new ArrayList<>();

    /**
     * TabLayout监听
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        // Selection recolors the label and moves the pager. A swipe of the pager selects the tab
        // through the page listener added in initViews.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            //Tab被选中
            TextView textView=tab.getCustomView().findViewById(R.id.tv_login_registered_tablayout_tab_name);
            // Every tab is expected to have the custom view set in addTabs. A tab without one
            // would give a null view here.
            textView.setTextColor(Color.parseColor("#B4282D"));
            // When this selection came from a swipe, the pager is already on this position.
            vp_login_registered_view.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            //Tab被取消选中
            TextView textView=tab.getCustomView().findViewById(R.id.tv_login_registered_tablayout_tab_name);
            // The deselected label goes back to the same color addTabs gives to tabs that are not
            // first.
            textView.setTextColor(Color.parseColor("#333333"));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            //已经选中的Tab被重新选中

        }
    };

    /**
     * Its result becomes the presenter returned by createPresenter.
     */
    protected AuthPresenter newPresenter() {
        return new AuthPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_activity_login_registered;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Passes 0 for both transition animations to ActivityUtils.startActivity.
     */
    public static void start() {
        com.blankj.utilcode.util.ActivityUtils.startActivity(LoginRegisteredActivity.class, 0, 0);
    }

    @Override
    protected void initViews() {
        tl_login_registered_tab_view.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        // Titles must be loaded before addTabs, which makes one tab per entry in tabTitles.
        loadTabTitles();
        //初始化TabLayout的title视图
        addTabs();
        // The tab count comes from tabTitles and the page count from LoginPagerAdapter. They are
        // set separately and must agree for tab positions to match pages.
        setupViewPager();
        // Passes an eighth of the screen width, e.g. 135 for a screen 1080 pixels wide.
        TabLayoutUtils.setTabMargins(tl_login_registered_tab_view, ScreenUtils.getScreenWidth() / 8);
        //设置标签的监听
        tl_login_registered_tab_view.addOnTabSelectedListener(tabSelectedListener);
        // The listener is attached only after addTabs. Adding the first tab selects it without
        // calling onTabSelected, which is why addTabs colors tab 0 itself.
        vp_login_registered_view.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tl_login_registered_tab_view));
        // The same sign-in fragment container is also filled by PhoneLoginActivity.
        replaceFragment(R.id.fl_sign_in_with, new SignInWithFragment());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置适配器
     */
    private void setupViewPager() {
        LoginPagerAdapter adapter = new LoginPagerAdapter(getSupportFragmentManager());
        ViewpagerUtils.setFixedSpeedScroller(vp_login_registered_view);
        vp_login_registered_view.setAdapter(adapter);
    }

    /**
     * 初始化TabLayout的title视图
     */
    private void addTabs() {
        // One tab per title, in list order: index 0 is login and index 1 is registration.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tl_login_registered_tab_view.newTab();
            tab.setCustomView(R.layout.model_tablayout_item_login_registered_view_swich);
            tl_login_registered_tab_view.addTab(tab);
            TextView textView = tab.getCustomView().findViewById(R.id.tv_login_registered_tablayout_tab_name);
            textView.setText(tabTitles.get(i));
            // The first tab is highlighted here because selecting it happened before the selection
            // listener existed.
            if (i == 0) { //默认选择第一个
                textView.setTextColor(Color.parseColor("#B4282D"));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * 数组内容
     */
    private void loadTabTitles() {
        // Clearing first keeps repeated calls at exactly two titles instead of growing the list.
        tabTitles.clear();
        tabTitles.add(getResources().getString(R.string.app_login_tab_name));// 登录
        tabTitles.add(getResources().getString(R.string.app_registered_tab_name));// 注册
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Adds a top margin the height of the status bar so the title row sits below it.
        BarUtils.addMarginTopEqualStatusBarHeight(ll_login_registered_title_view);
    }

    /**
     * 客服
     */
    @OnClick(R.id.tv_login_registered_customer_service)
    public void onCustomerService() {
        // The chat Information object gets its app key set before being handed to
        // CustomServiceLauncher.startChat with this activity.
        com.sobot.chat.api.model.Information information = new com.sobot.chat.api.model.Information();
        information.setAppkey("YOUR_SOBOT_APP_KEY");
        CustomServiceLauncher.startChat(this, information);
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_login_back)
    public void onBack() {
        closePage();
    }

    @Override
    public void onMessageEvent(Object message) {
        // The base handling runs first. Either event closes this screen, which ends the login
        // flow.
        super.onMessageEvent(message);
        //接收消息，收到后关闭当前页面
        if (message instanceof LoginPageCloseEvent) {
            closePage();
        }
        if (message instanceof LoginSuccessEvent) {
            closePage();
        }
    }


}
