/*
 * Links a third-party sign-in to an email address. It is opened through start, which packs the
 * sign-in type, user id, token and Google user name into extras that initViews reads back. The
 * type (1, 2 or 3) picks both the hint wording and the relate type sent with login. OnBind
 * validates the email and hands it to AccountLoginPresenter, whose callbacks either post
 * FinishSignInEvent, which this screen and the phone variant answer by finishing, or move on to
 * SignInWithSetLoginPasswordActivity. A link switches to the phone variant with the same four
 * values.
 */
package com.quabenia.astore.ui.login_registered;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.event.FinishSignInEvent;
import com.quabenia.astore.ui.login_registered.contract.AccountLoginContract;
import com.quabenia.astore.ui.login_registered.presenter.AccountLoginPresenter;
import com.quabenia.astore.utils.InputValidator;

import org.greenrobot.eventbus.EventBus;

public class SignInWithBingEmailActivity extends BaseActivity implements AccountLoginContract.View {

    @BindView(R.id.rl_sign_in_with_bing_email_title_view)
    public RelativeLayout rl_sign_in_with_bing_email_title_view;
    @BindView(R.id.tv_bind_email_input_email)
    public EditText tv_bind_email_input_email;
    @BindView(R.id.tv_bind_email_rear_hint)
    public TextView tv_bind_email_rear_hint;

    /**
     * Extra keys shared by start and initViews; the phone variant uses the same strings, so a
     * bundle built by either start fits both screens.
     */
    private static String typeKey = "sign_in_with_type";
    private static String userIdKey = "sign_in_with_user_id";
    private static String tokenKey = "sign_in_with_token";
    private static String googleUserNameKey = "sign_in_with_google_user_name";

    private int signInType;
    private String userId;
    /**
     * Stored by OnBind so onAccountNotBound can pass on the address that was just submitted.
     */
    private String email;
    private String token;
    private String googleUserName;

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Passes 0 for both transition animations; no context is given, so the launch runs from the
     * current top activity.
     */
    public static void start(int type, String user_id, String token, String google_user_name) {
        Bundle bundle = new Bundle();
        bundle.putInt(typeKey, type);
        bundle.putString(userIdKey, user_id);
        bundle.putString(tokenKey, token);
        bundle.putString(googleUserNameKey, google_user_name);
        ActivityUtils.startActivity(bundle, SignInWithBingEmailActivity.class, 0, 0);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void initViews() {
        // Only the intent is checked and its extras are read as present, so this screen must be
        // opened through start.
        if (getIntent() != null) {
            signInType = getIntent().getExtras().getInt(typeKey);
            userId = getIntent().getExtras().getString(userIdKey);
            token = getIntent().getExtras().getString(tokenKey);
            googleUserName = getIntent().getExtras().getString(googleUserNameKey);
        }

        // Types 1, 2 and 3 fill the format string's placeholder with a provider name (facebook
        // gets a trailing space). Any other type leaves the hint as the layout defines it.
        switch (signInType) {
            case 1:
                tv_bind_email_rear_hint.setText(String.format(getResources().getString(R.string.app_sign_in_with_bind_facebook_phone_hint), "facebook" + " "));
                break;
            case 2:
                tv_bind_email_rear_hint.setText(String.format(getResources().getString(R.string.app_sign_in_with_bind_facebook_phone_hint), "google"));
                break;
            case 3:
                tv_bind_email_rear_hint.setText(String.format(getResources().getString(R.string.app_sign_in_with_bind_facebook_phone_hint), "line"));
                break;
        }
    }

    protected AccountLoginPresenter newPresenter() {
        return new AccountLoginPresenter();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        BarUtils.addMarginTopEqualStatusBarHeight(rl_sign_in_with_bing_email_title_view);
    }

    @OnClick(R.id.iv_sign_in_with_bing_email_back)
    public void onBack() {
        finishActivity();
    }

    @OnClick(R.id.iv_sign_in_with_bing_email_close)
    public void onClose() {
        finishActivity();
    }

    @OnClick(R.id.tv_bind_email_bind_phone)
    public void onBindPhone() {
        SignInWithBingPhoneActivity.start(signInType, userId, token, googleUserName);
    }

    @OnClick(R.id.tv_bind_email_bind)
    public void OnBind() {
        email = tv_bind_email_input_email.getText().toString().trim();
        // On a failed check the method returns without contacting the presenter.
        if (!InputValidator.validateEmail(this, email))
            return;
        String relateType = "";
        // Uses the same mapping as the hint. For type 2 the presenter receives "2" as the type
        // string and "google_relate"; an unknown type sends an empty relate type.
        switch (signInType) {
            case 1:
                relateType = "fb_relate";
                break;
            case 2:
                relateType = "google_relate";
                break;
            case 3:
                relateType = "line_relate";
                break;
        }
        ((AccountLoginPresenter) presenter).login(String.valueOf(signInType), userId, email, relateType);
    }

    @Override
    public void onLoginSuccess() {
        // Posting the event instead of finishing directly lets every subscribed screen close
        // together, this one included through onMessageEvent.
        EventBus.getDefault().post(new FinishSignInEvent());
    }

    @Override
    public void onAccountNotBound() {
        // Passes 1 first, the email both second and sixth, and an empty seventh argument; the
        // phone variant passes 2 and fills the seventh instead.
        SignInWithSetLoginPasswordActivity.start(1, email, signInType, userId, token, email,"", googleUserName);
    }

    @Override
    public void onMessageEvent(Object eventType) {
        // The superclass handler runs first, and only FinishSignInEvent closes the screen.
        super.onMessageEvent(eventType);
        if (eventType instanceof FinishSignInEvent)
            finishActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_activity_sign_in_with_bing_email;
    }
}
