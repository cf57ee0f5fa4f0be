/*
 * Screen where a user whose email or phone already has an app account enters that account's
 * password to link a third-party identity to it. start packs every value into a Bundle under the
 * static keys; initViews reads them back and, for source 1 (email) or 2 (phone), sets the title,
 * hint and alternate-link texts. onCarryOut validates the password and submits everything through
 * CompleteInfoPresenter; onRegisterSuccess broadcasts SignInCompleteEvent, and receiving that
 * event finishes the screen. The alternate link opens the binding screen for the other kind of
 * account.
 */
package com.quabenia.astore.ui.login_registered;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.event.SignInCompleteEvent;
import com.quabenia.astore.ui.login_registered.contract.CompleteInfoContract;
import com.quabenia.astore.ui.login_registered.presenter.CompleteInfoPresenter;
import com.quabenia.astore.utils.InputValidator;

import org.greenrobot.eventbus.EventBus;

/**
 * 本地已有应用账号 & Google or facebook 绑定流程
 */
public class SignInWithSetLoginPasswordActivity extends BaseActivity implements CompleteInfoContract.View {

    @BindView(R.id.rl_sign_in_with_set_password_title_view)
    public RelativeLayout rl_sign_in_with_set_password_title_view;
    @BindView(R.id.iv_sign_in_with_set_password_title_text)
    public TextView iv_sign_in_with_set_password_title_text;
    @BindView(R.id.tv_sign_in_with_has_bing_context_hint)
    public TextView tv_sign_in_with_has_bing_context_hint;
    @BindView(R.id.tv_sign_in_with_has_bing_account)
    public TextView tv_sign_in_with_has_bing_account;
    @BindView(R.id.et_sign_in_with_input_password)
    public EditText et_sign_in_with_input_password;
    @BindView(R.id.tv_sign_in_with_bind_or)
    public TextView tv_sign_in_with_bind_or;
    /**
     * Any value other than 1 or 2 leaves the layout texts unchanged and makes the alternate link
     * do nothing.
     */
    private int intentSource;//0 无 1 邮箱 2 手机号 bing
    private int signInWithType;//默认0android 1 facebook 2 google;
    /**
     * These are copied from the extras and are null when start received null.
     */
    private String userId;
    private String token;
    private String email;
    private String phone;
    private String googleUserName;

    /**
     * Shared by start and initViews; renaming a key on only one side makes the extra read back as
     * 0 or null.
     */
    private static String intentSourceKey = "intent_source";
    private static String bindAccountKey = "bind_account";
    private static String signInWithTypeKey = "sign_in_with_type";
    private static String userIdKey = "sign_in_with_user_id";
    private static String tokenKey = "sign_in_with_token";
    private static String emailKey = "sign_in_with_email";
    private static String phoneKey = "sign_in_with_phone";
    private static String googleUserNameKey = "sign_in_with_google_user_name";

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * @param intentSource   1 邮箱 2 手机号 bing
     * @param bindAccount    邮箱 or 手机号
     * @param signInWithType 默认0android 1 facebook 2 google
     * @param userId         第三方回调信息
     * @param token          第三方回调信息
     */
    public static void start(int intentSource, String bindAccount, int signInWithType, String userId,
                             String token, String email, String phone, String googleUserName) {
        Bundle bundle = new Bundle();
        bundle.putInt(intentSourceKey, intentSource);
        bundle.putString(bindAccountKey, bindAccount);
        bundle.putInt(signInWithTypeKey, signInWithType);
        bundle.putString(userIdKey, userId);
        bundle.putString(tokenKey, token);
        bundle.putString(emailKey, email);
        bundle.putString(phoneKey, phone);
        bundle.putString(googleUserNameKey, googleUserName);
        // The two zeros are the enter and exit animation ids, so the screen opens without a
        // transition animation.
        ActivityUtils.startActivity(bundle, SignInWithSetLoginPasswordActivity.class, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_activity_sign_in_with_set_login_password;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            // A missing int extra reads as 0, which falls to the default branch below.
            intentSource = getIntent().getExtras().getInt(intentSourceKey, 0);
            String bindAccount = getIntent().getExtras().getString(bindAccountKey);
            signInWithType = getIntent().getExtras().getInt(signInWithTypeKey, 0);
            tv_sign_in_with_has_bing_account.setText(bindAccount);
            userId = getIntent().getExtras().getString(userIdKey);
            token = getIntent().getExtras().getString(tokenKey);
            email = getIntent().getExtras().getString(emailKey);
            phone = getIntent().getExtras().getString(phoneKey);
            googleUserName = getIntent().getExtras().getString(googleUserNameKey);
            switch (intentSource) {
                // Email source: email title and hint, and the alternate link offers phone binding;
                // case 2 is the mirror image.
                case 1:
                    iv_sign_in_with_set_password_title_text.setText(getResources().getString(R.string.app_sign_in_with_bind_email));
                    tv_sign_in_with_has_bing_context_hint.setText(getResources().getString(R.string.app_sign_in_with_has_bind_email_hint));
                    tv_sign_in_with_bind_or.setText(getResources().getString(R.string.app_sign_in_with_bind_phone));
                    break;
                case 2:
                    iv_sign_in_with_set_password_title_text.setText(getResources().getString(R.string.app_sign_in_with_bind_phone));
                    tv_sign_in_with_has_bing_context_hint.setText(getResources().getString(R.string.app_sign_in_with_has_bind_phone_hint));
                    tv_sign_in_with_bind_or.setText(getResources().getString(R.string.app_sign_in_with_bind_email));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Gives the title bar a top margin equal to the status bar height, after the base class
        // has set up the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rl_sign_in_with_set_password_title_view);
    }

    protected CompleteInfoPresenter newPresenter() {
        return new CompleteInfoPresenter();
    }

    @OnClick(R.id.iv_sign_in_with_set_password_back)
    public void onBack() {
        finishPage();
    }

    @OnClick(R.id.iv_sign_in_with_set_password_close)
    public void onClose() {
        finishPage();
    }

    @OnClick(R.id.tv_sign_in_with_input_password)
    public void onCarryOut() {
        // Trimmed before validation; if InputValidator rejects it, nothing is submitted.
        String password = et_sign_in_with_input_password.getText().toString().trim();
        if (!InputValidator.validatePassword(this, password)) {
            return;
        }
        // Chosen from whether email is present, not from intentSource: e.g. email null and phone
        // set gives "2", any non-empty email gives "1".
        String bindType = StringUtils.isEmpty(email) ? "2" : "1";
        ((CompleteInfoPresenter) presenter).submitInfo(String.valueOf(signInWithType), token, userId, email, phone, password, bindType, googleUserName);
    }

    @OnClick(R.id.tv_sign_in_with_bind_or)
    public void onIntentBind() {
        // Email source opens phone binding and phone source opens email binding; this screen stays
        // open underneath.
        switch (intentSource) {
            case 1:
                SignInWithBingPhoneActivity.start(signInWithType, userId, token, googleUserName);
                break;
            case 2:
                SignInWithBingEmailActivity.start(signInWithType, userId, token, googleUserName);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        // Closes on SignInCompleteEvent, which also covers the event this screen posts itself in
        // onRegisterSuccess.
        if (o instanceof SignInCompleteEvent) {
            finishPage();
        }
    }

    @Override
    public void onRegisterSuccess() {
        // Broadcasts rather than finishing directly, so the other open sign-in screens close as
        // well.
        EventBus.getDefault().post(new SignInCompleteEvent());
    }
}
