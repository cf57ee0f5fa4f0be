/*
 * Lets a user sign in with Facebook, Google or LINE and passes the resulting identity to a
 * ThirdPartyLoginPresenter. Facebook and Google clicks go through authorize, which drops any
 * cached ShareSDK authorization, starts a fresh one and hands the result to a per-platform
 * callback. LINE uses the SDK's own LoginButton, whose result comes back through onActivityResult
 * and lineLoginDelegate. Each path writes loginType, userId, userName and (Facebook only) token
 * into fields before calling the presenter, and onAccountNotBound later forwards those fields.
 * initData shows or hides the agreement text depending on the host activity.
 */
package com.quabenia.astore.ui.login_registered;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.linecorp.linesdk.LoginDelegate;
import com.linecorp.linesdk.LoginListener;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.widget.LoginButton;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.base.BaseFragment;
import com.quabenia.astore.event.SignInCompleteEvent;
import com.quabenia.astore.ui.login_registered.contract.ThirdPartyLoginContract;
import com.quabenia.astore.ui.login_registered.presenter.ThirdPartyLoginPresenter;
import com.quabenia.astore.view.RegistrationAgreementPrivacyText;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 第三方快速注册/connect with 的 Fragment
 */
public class SignInWithFragment extends BaseFragment implements ThirdPartyLoginContract.View {

    /**
     * Agreement text; its visibility is decided per host screen in initData.
     */
    @BindView(R.id.tv_registration_agreement)
    public RegistrationAgreementPrivacyText tv_registration_agreement;
    /**
     * LINE login button that launches the LINE flow itself once setupLineLogin has configured it.
     */
    @BindView(R.id.lb_line_login)
    public LoginButton lb_line_login;
    /**
     * Provider of the identity currently held in the fields below; stays 0 until a login
     * completes, and is set before each presenter call so onAccountNotBound can forward it.
     */
    private int loginType; // 1 facebook | 2 google 3 line
    private String userName = "";
    private String userId = "";
    /**
     * Assigned only in the Facebook callback, so Google and LINE logins forward whatever value
     * this already holds.
     */
    private String token = "";

    /**
     * The same delegate instance must be given to the button and consulted in onActivityResult, or
     * the LINE result returned to this fragment never reaches the button's listeners.
     */
    private final LoginDelegate lineLoginDelegate = LoginDelegate.Factory.create();

    /**
     * Continuation that authorize calls from ShareSDK's onComplete, after loading has been
     * dismissed.
     */
    public interface PlatformLoginCallback {
        void onAuthorized(Platform platform, int action, HashMap<String, Object> res);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_fragment_sign_in_with;
    }

    @Override
    protected void initViews(View view) {
        // Runs after view binding, so lb_line_login is already assigned here.
        setupLineLogin();
    }

    private void setupLineLogin() {
        // Attaching the fragment makes the LINE login screen return its result to this fragment's
        // onActivityResult.
        lb_line_login.setFragment(this);
        lb_line_login.setChannelId("YOUR_LINE_CHANNEL_ID");
        lb_line_login.enableLineAppAuthentication(true);
        // Only the profile scope is requested, which covers the user id and display name read in
        // onLoginSuccess.
        lb_line_login.setAuthenticationParams(new LineAuthenticationParams.Builder()
                .scopes(Arrays.asList(Scope.PROFILE))
                .build());
        lb_line_login.setLoginDelegate(lineLoginDelegate);
        lb_line_login.addLoginListener(new LoginListener() {
            @Override
            public void onLoginSuccess(LineLoginResult result) {
                // LINE sends only the user id to the presenter, through loginByOpenId; no token is
                // stored on this path.
                userId = result.getLineProfile().getUserId();
                userName = result.getLineProfile().getDisplayName();
                loginType = 3;
                ((ThirdPartyLoginPresenter) presenter).loginByOpenId(userId);
            }

            @Override
            public void onLoginFailure(LineLoginResult result) {
                // Failure only shows a toast; the identity fields keep their earlier values.
                ToastUtils.showLong(getResources().getString(R.string.app_sign_in_with_authorization_failure));
            }
        });
    }

    /**
     * Protected and non-private, so a subclass can override it to supply another presenter;
     * createPresenter calls it.
     */
    protected ThirdPartyLoginPresenter newPresenter() {
        return new ThirdPartyLoginPresenter();
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // In LoginRegisteredActivity the text follows the pager page; in PhoneLoginActivity it is
        // hidden; in PhoneRegisteredActivity it is shown; any other host leaves the layout
        // default.
        if (getActivity() instanceof LoginRegisteredActivity) {
            LoginRegisteredActivity loginRegisteredActivity = (LoginRegisteredActivity) getActivity();
            // onPageSelected fires only on a page change, so the text keeps its layout visibility
            // until the user first switches pages.
            if (loginRegisteredActivity.vp_login_registered_view != null) {
                loginRegisteredActivity.vp_login_registered_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
//                        第1页为注册页面，显示协议，其他隐藏
                        if (position == 1) {
                            tv_registration_agreement.setVisibility(View.VISIBLE);
                        } else {
                            tv_registration_agreement.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        } else if (getActivity() instanceof PhoneLoginActivity) {
//            登录页面隐藏
            tv_registration_agreement.setVisibility(View.GONE);
        } else if (getActivity() instanceof PhoneRegisteredActivity) {
//            注册页面显示
            tv_registration_agreement.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_facebook_login)
    public void onFackBookLogin() {
        authorize(Facebook.NAME, new PlatformLoginCallback() {
            @Override
            public void onAuthorized(Platform p, int action, HashMap<String, Object> res) {
                loginType = 1;
                // Reads token, name and id from the platform's stored record rather than the res
                // map, then sends token and id to loginThirdParty.
                token = p.getDb().getToken();
                userName = p.getDb().getUserName();
                userId = p.getDb().getUserId();
                ((ThirdPartyLoginPresenter) presenter).loginThirdParty(token, userId);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The LINE delegate returns true when the result belonged to its login flow; nothing else
        // handles results here.
        if (lineLoginDelegate.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
    }

    @OnClick(R.id.iv_google_login)
    public void onGoogleLogin() {
        authorize(GooglePlus.NAME, new PlatformLoginCallback() {
            @Override
            public void onAuthorized(Platform p, int action, HashMap<String, Object> res) {
                // Google reads the name and id from the res map under the keys "DisplayName" and
                // "id", then sends only the id to loginByToken.
                userName = (String) res.get("DisplayName");
                loginType = 2;
                userId = (String) res.get("id");
                ((ThirdPartyLoginPresenter) presenter).loginByToken(userId);
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        // Broadcast so every subscribed screen in the sign-in flow can close;
        // SignInWithSetLoginPasswordActivity finishes on this event.
        EventBus.getDefault().post(new SignInCompleteEvent());
    }

    @Override
    public void onAccountNotBound() {
        // Forwards whatever the most recent login path stored in the fields to the email binding
        // screen.
        SignInWithBingEmailActivity.start(loginType, userId, token, userName);
    }

    /**
     * Shows loading first; each exit (platform not found, cancel, complete, error) dismisses it
     * again.
     */
    private void authorize(String name, final SignInWithFragment.PlatformLoginCallback callback) {
        showLoading();
        Platform plat = ShareSDK.getPlatform(name);
        if (plat == null) {
            dismissLoading();
            return;
        }
        // 已授权时先移除账号，再重新发起授权
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        // The listener is set before authorize is called so the platform's result has a receiver.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int action) {
                dismissLoading();
                ToastUtils.showLong(getResources().getString(R.string.app_sign_in_with_deauthorization));
                LogUtils.e("授权取消");
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                dismissLoading();
                // The callback runs after loading is dismissed, then stores the identity and calls
                // the presenter.
                callback.onAuthorized(platform, action, res);
                LogUtils.e("授权成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                dismissLoading();
                ToastUtils.showLong(getResources().getString(R.string.app_sign_in_with_authorization_failure));
                LogUtils.e("授权失败");
                LogUtils.e(throwable.getMessage());
            }
        });
        plat.SSOSetting(false);
        plat.authorize();
    }
}
