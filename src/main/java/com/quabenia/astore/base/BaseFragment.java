package com.quabenia.astore.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quabenia.astore.OrkoApp;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * @param <P> presenter
 * @param <V> view
 */
public abstract class BaseFragment<P extends BaseContract.Presenter, V extends BaseContract.View> extends SupportFragment implements BaseContract.View {

    /**
     * 每个Fragment的presenter都由此基类管理
     */
    protected P presenter;

    /**
     * ButterKnife的Unbinder
     */
    private Unbinder unbinder;

    /**
     * Fragment的根View
     */
    private View rootView;

    /**
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice. onMessageEvent below gives every
        // subclass at least one subscriber method, which registration requires.
        super.onCreate(savedInstanceState);

        // 判断eventBus订阅者是否注册 没注册则注册
        if (!EventBus.getDefault().isRegistered(this)) {

            // register
            EventBus.getDefault().register(this);
        }

        this.presenter = createPresenter();

        // the presenter
        attachPresenter();
    }

    private void attachPresenter() {

        if (presenter != null) {

            presenter.attachView(this);
        }
    }

    /**
     * onCreateView
     * 渲染布局 绑定butterknife 初始化视图和数据
     * @param inflater  the inflater
     * @param container the parent
     * @param bundle    saved state
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        OrkoApp.getInstance().initRefreshLayout(getContext());

        // 渲染layout getLayoutId资源
        inflateRootView(inflater, container);

        // init butter knife
        unbinder = ButterKnife.bind(this, rootView);

        // initViews and initData run on every onCreateView, even when rootView is reused, so they
        // must tolerate repeated calls on the same views.
        initViews(rootView);

        // init the data
        initData(bundle);

        if (bundle != null) {

            onRestoreState(bundle);
        }

        // return view
        return rootView;
    }

    /**
     * on destroy
     * unbind butterknife eventbus and presenter detach view
     */
    @Override
    public void onDestroy() {

        // rootView lives until the fragment is destroyed, so bindings and the subscription are
        // released here rather than when the view is destroyed.
        super.onDestroy();

        onRelease();

        // 对应butterknife 解绑
        unbinder.unbind();

        // 解除绑定eventbus订阅者
        EventBus.getDefault().unregister(this);

        // detach presenter
        detachPresenter();
    }

    private void detachPresenter() {

        if (presenter != null) {

            presenter.detachView();
        }
    }

    // inflates the root view only once
    private void inflateRootView(LayoutInflater inflater, ViewGroup container) {

        // After the first inflation, later calls return the same root view. container and the
        // layout id are then ignored.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
    }

    /////////////////////// 方法区 ///////////////////////

    /**
     * 使用activity的加载框
     */
    @Override
    public void showLoading() {

        // show up dialog
        ((BaseActivity)getActivity()).showLoading();
    }

    /**
     * dismiss
     */
    public void dismissLoading() {

        // dismiss the loading dialog
        ((BaseActivity)getActivity()).dismissLoading();
    }

    /**
     * 交给activity处理
     *
     * @param oldState
     * @param newState
     * @param status
     */
    @Override
    public void onStateChanged(int oldState, int newState, int status) {

        // mediate to activity object
        ((BaseActivity)getActivity()).onStateChanged(oldState, newState, status);
    }

    /**
     * @return context
     */
    @Override
    public Context getHostContext() {

        // Returns null while the fragment is not attached.
        return getContext();
    }

    /////////////////////// 方法区 ///////////////////////

    /**
     * @return
     */
    @Override
    public boolean onBackPressedSupport() {

        ((BaseActivity) getActivity()).onBackPressedSupport();

        // super
        return super.onBackPressedSupport();
    }

    /**
     * 布局文件，必须提供此ID
     *
     * @return ${layout id}
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     *
     * @param rootView this view
     */
    protected abstract void initViews(View rootView);

    /**
     * def a presenter, it will be attach in basefragment.
     *
     * @return a real presenter
     */
    protected abstract P createPresenter();

    /**
     * 初始化数据
     */
    protected void initData() {


    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState saved state, null on a first creation
     */
    public void initData(Bundle savedInstanceState) {

        initData();
    }

    /**
     * @param savedInstanceState the state saved before the fragment was recreated
     */
    public void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * 页面销毁时释放资源
     */
    public void onRelease() {

    }

    /**
     * a request of this page has finished (the host's loading is dismissed)
     */
    public void onRequestFinished() {

    }

    /**
     * 关闭宿主activity
     */
    public void closeHostPage() {

        ((BaseActivity) getActivity()).closePage();
    }

    /**
     * receives eventbus messages
     *
     * @param obj obj
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object obj) {


    }

    /**
     * show data is empty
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
