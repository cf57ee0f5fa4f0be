package com.quabenia.astore.base;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adjust.sdk.Adjust;
import com.quabenia.astore.OrkoApp;
import com.quabenia.astore.R;
import com.quabenia.astore.utils.StatusBarUtils;
import com.quabenia.astore.view.EmptyViewHelper;
import com.quabenia.astore.widgets.waiting.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhichi.SobotNotificationClickReceiver;
import zhichi.SobotUnReadMsgReceiver;

/**
 * 所有activity继承于此类
 *
 * @param <P> presenter
 * @param <V> view
 */
public abstract class BaseActivity<P extends BaseContract.Presenter, V extends BaseContract.View> extends SwipeBackActivity implements BaseContract.View {

    /**
     * 用于保持前后台状态标识
     * true while an activity is resumed
     */
    public static boolean resumed;

    /**
     * presenter of this activity
     */
    protected P presenter;

    /**
     * The unbinder for ButterKnife
     */
    private Unbinder unbinder;

    /**
     * 加载提示框
     * the loading dialog
     */
    private LoadingDialog loadingDialog;

    /**
     * Sobot 通知点击广播
     * The receiver for sobot notification clicks
     */
    private SobotNotificationClickReceiver clickReceiver;

    /**
     * 未读消息数量 广播
     * The receiver to observer
     * the unread chat message
     */
    private SobotUnReadMsgReceiver unreadReceiver;

    /**
     * 是否已调用 onSaveInstanceState
     */
    private boolean instanceStateSaved = false;

    /**
     * on creation
     *
     * @param savedInstanceState the saved bundle instance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before the presenter is created and attached, and before ButterKnife
        // binds. Bound views and the presenter therefore both exist when initViews runs.
        super.onCreate(savedInstanceState);

        // 锁定竖屏方向 androidO 透明模式无法锁定屏幕方向
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            // 强制屏幕为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        OrkoApp.getInstance().initRefreshLayout(this);

        // set layout资源
        setContentView(getLayoutId());

        // create presenter for later use
        this.presenter = createPresenter();

        // attach presenter
        attachPresenter();

        // butterknife 绑定this
        unbinder = ButterKnife.bind(this);

        // 判断eventBus订阅者是否注册 没注册则注册
        if (!EventBus.getDefault().isRegistered(this)) {

            // register
            EventBus.getDefault().register(this);
        }

        // initial views
        initViews();

        initStatusBar();

        getSwipeBackLayout().setEdgeOrientation(2);
        getSwipeBackLayout().setParallaxOffset(-1);
        setSwipeBackEnable(false);

        // 注册广播接收者
        registerStatusReceivers();
    }

    /**
     * 注册广播接收者 接收通知点击 和 未读信息改变
     */
    private void registerStatusReceivers() {

        // Receivers are registered on every onCreate and are released only in onDestroy.
        IntentFilter filter = new IntentFilter();

        // 通知点击监听
        if (clickReceiver == null) {

            clickReceiver = new SobotNotificationClickReceiver();
        }

        filter.addAction("sobot_notification_click");
        registerReceiver(clickReceiver, filter);

        // 未读消息数量 广播
        if (unreadReceiver == null) {

            unreadReceiver = new SobotUnReadMsgReceiver();
        }

        // A filter of its own, so the click broadcasts do not reach this receiver too.
        filter = new IntentFilter();
        filter.addAction("sobot_unreadCountBrocast");
        registerReceiver(unreadReceiver, filter);
    }

    /**
     * wraps the base context
     *
     * @param base the activity
     */
    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(c.a_2.a(base));

    }

    /**
     * resources adapted to a design width of 375
     */
    @Override
    public Resources getResources() {

        return com.blankj.utilcode.util.AdaptScreenUtils.adaptWidth(super.getResources(), 375);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // A single try covers every step, so an exception in one step skips all the steps after
        // it.
        try {

            // 解除eventBus订阅
            if (EventBus.getDefault().isRegistered(this)) {

                EventBus.getDefault().unregister(this);
            }

            // 释放 ButterKnife
            unbinder.unbind();

            // 分离 presenter
            detachPresenter();

            // 解除广播监听 通知点击
            if (clickReceiver != null) {

                unregisterReceiver(clickReceiver);
            }

            // 解除广播监听 聊天未读信息数量改变
            if (unreadReceiver != null) {

                unregisterReceiver(unreadReceiver);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * attach presenter
     */
    private void attachPresenter() {

        if (presenter != null) {

            presenter.attachView(this);
        }
    }

    /**
     * 设置状态 可见
     */
    @Override
    protected void onResume() {

        // set the global flag
        // to be true
        resumed = true;

        // The flag is static and shared by all activities. When one activity replaces another, the
        // old onPause runs before the new onResume, so the flag ends up true.
        super.onResume();

        MobclickAgent.onResume(this);

        // 页面浏览路径开始时记录
        MobclickAgent.onPageStart(getHostContext().toString());

        Adjust.onResume();
    }

    /**
     * 设置状态 不可见
     */
    @Override
    protected void onPause() {

        // set the global flag
        // to be false
        resumed = false;

        super.onPause();

        MobclickAgent.onPause(this);

        // 页面浏览路径结束时记录
        MobclickAgent.onPageEnd(getHostContext().toString());

        Adjust.onPause();
    }


    /**
     * 默认修改 状态栏
     */
    protected void initStatusBar() {

        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));

        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, 0);

        StatusBarUtils.setStatusBarDarkMode(this);
    }

    /**
     * detach presenter
     */
    private void detachPresenter() {

        if (presenter != null) {

            presenter.detachView();
        }
    }

    /**
     * @param outState the bundle data
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // The field is private and is only ever set here, so it stays true for the rest of this
        // activity's life, even after it resumes again.
        instanceStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressedSupport() {

        com.blankj.utilcode.util.ActivityUtils.finishActivity(this, 0, 0);

        super.onBackPressedSupport();
    }

    /**
     * shows the loading dialog on the UI thread
     *
     * @param text 提示
     */
    public void showLoadingMessage(String text) {

        // loading 提示信息
        if (isMainThread()) {

            // The dialog must only be touched on the UI thread, so calls from other threads are
            // posted there.
            showLoadingDialog(text);

        } else {

            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    showLoadingDialog(text);
                }
            });
        }
    }

    private void showLoadingDialog(String text) {

        // One dialog is reused. Later calls only change its text and show it again if it is
        // hidden.
        if (loadingDialog == null) {

            loadingDialog = LoadingDialog.create(this, text);
            loadingDialog.show();

        } else {

            loadingDialog.setMessage(text);
            if (!loadingDialog.isShowing()) {

                loadingDialog.show();
            }
        }
    }

    /**
     * 事件结束时需要结束loading
     * hide loading
     */
    protected void hideLoading() {

        if (isMainThread()) {

            dismissLoadingDialog();

        } else {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    dismissLoadingDialog();
                }
            });
        }
    }

    private void dismissLoadingDialog() {

        // stop loading
        try {

            // A locked dialog stays up. The reference is cleared only when the dialog was showing,
            // so a hidden, unlocked dialog is kept and reused.
            if (loadingDialog != null && !loadingDialog.isLocked()) {

                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * main thread or not
     *
     * @return true on the main thread
     */
    public boolean isMainThread() {

        // UI thread
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * @return true once onSaveInstanceState was called
     */
    public boolean isInstanceStateSaved() {

        return instanceStateSaved;
    }

    /**
     * 加载提示
     */
    @Override
    public void showLoading() {

        showLoadingMessage(getHostContext().getString(R.string.text_waitting_request));
    }

    /**
     * dismiss
     */
    public void dismissLoading() {

        hideLoading();

        // a request has finished: the fragments whose views are here are told too
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {

            if (fragment instanceof BaseFragment && fragment.getView() != null) {

                ((BaseFragment) fragment).onRequestFinished();
            }
        }
    }

    /**
     * 关闭当前页面
     */
    public void closePage() {

        com.blankj.utilcode.util.ActivityUtils.finishActivity(this, 0, 0);
    }

    public void finishPage() {

        closePage();
    }

    public void finishActivity() {

        closePage();
    }

    /**
     * 退出app: closes every open page
     */
    public void exitApp() {

        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
    }

    /**
     * @param containerId the container view
     * @param fragment    shown in it in place of the one there
     */
    protected void replaceFragment(int containerId, Fragment fragment) {

        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * @param containerId the container view
     * @param fragment    added to it
     */
    protected void addFragment(int containerId, Fragment fragment) {

        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * @param container root view
     */
    public void restoreEmptyView(View container) {

        EmptyViewHelper emptyViewHelper = new EmptyViewHelper(this, container);

        emptyViewHelper.restore();

    }

    /**
     * set title word
     *
     * @param titleId resource word
     */
    protected View setTitleText(int titleId) {

        // view with R.id.id_global_title_bar_layout_title_tv
        View titleTv = findViewById(R.id.id_global_title_bar_layout_title_tv);

        // Returns null when the current layout has no title view.
        if (titleTv != null && titleTv instanceof TextView) {

            // show the text
            ((TextView) titleTv).setText(getText(titleId));

            // to be visible
            titleTv.setVisibility(View.VISIBLE);
        }

        // return the view
        return titleTv;
    }

    /**
     * 显示返回按钮 并设置监听
     */
    protected View setBackListener(View.OnClickListener onClickListener) {

        // R.id.id_global_title_bar_layout_back_ll
        View backView = findViewById(R.id.id_global_title_bar_layout_back_ll);

        if (backView != null) {

            // to be visible
            backView.setVisibility(View.VISIBLE);

            if (onClickListener != null) {

                backView.setOnClickListener(onClickListener);
            }
        }

        // return back view
        return backView;
    }

    /**
     * 设置右上角 文字按钮
     *
     * @param titleId     resource id
     * @param clickListener click listener
     */
    protected TextView setRightText(int titleId, View.OnClickListener clickListener) {

        // 右上角textView
        TextView rightTv = findViewById(R.id.id_global_title_bar_layout_right_tv);

        // A layout that contains right_tv must also contain right_rl, because that lookup below is
        // not null-checked.
        if (rightTv != null) {

            // R.id.id_global_title_bar_layout_right_tv
            rightTv.setText(getText(titleId));

            // R.id.id_global_title_bar_layout_right_rl
            // show up right view
            findViewById(R.id.id_global_title_bar_layout_right_rl).setVisibility(View.VISIBLE);

            if (clickListener != null) {

                // 设置监听
                findViewById(R.id.id_global_title_bar_layout_right_tv).setOnClickListener(clickListener);
            }
        }

        // return right textView
        return rightTv;
    }

    @Override
    public void onStateChanged(int oldState, int newState, int status) {


    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract P createPresenter();

    @Override
    public Context getHostContext() {

        return this;
    }

    // receives eventbus messages
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object obj) {

    }

    /**
     * show empty data
     */
    @Override
    public void onShowEmpty() {

    }

    /**
     * show error
     */
    @Override
    public void onShowError() {

    }
}
