/*
 * Links a third-party sign-in to a phone number confirmed by a verification code. start packs the
 * sign-in type, user id, token and Google user name into extras that initViews reads back to
 * choose the hint. Tapping the countdown label validates the phone and asks MobileLoginPresenter
 * to send a code, and onCodeSent then starts a 60-second countdown that disables the label until
 * it ends. OnBind validates phone and code and calls login, whose callbacks either finish the flow
 * through FinishSignInEvent or move on to SignInWithSetLoginPasswordActivity. A link switches to
 * the email variant with the same values.
 */
package com.quabenia.astore.ui.login_registered;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.quabenia.astore.ui.login_registered.contract.MobileLoginContract;
import com.quabenia.astore.ui.login_registered.presenter.MobileLoginPresenter;
import com.quabenia.astore.utils.AppCountDownTimer;
import com.quabenia.astore.utils.CountryCodeUtils;
import com.quabenia.astore.utils.InputValidator;

import org.greenrobot.eventbus.EventBus;

public class SignInWithBingPhoneActivity extends BaseActivity implements MobileLoginContract.View {

    @BindView(R.id.rl_sign_in_with_bing_phone_title_view)
    public RelativeLayout rl_sign_in_with_bing_phone_title_view;
    @BindView(R.id.tv_bind_email_input_phone)
    public EditText tv_bind_email_input_phone;
    @BindView(R.id.et_sign_in_with_bind_phone_check_code_input)
    public EditText et_sign_in_with_bind_phone_check_code_input;
    @BindView(R.id.tv_sign_in_with_bind_phone_countdown)
    public TextView tv_sign_in_with_bind_phone_countdown;
    @BindView(R.id.tv_bind_phone_rear_hint)
    public TextView tv_bind_phone_rear_hint;
    /**
     * These are the same key strings the email variant uses, so both start methods build identical
     * bundles.
     */
    private static String typeKey = "sign_in_with_type";
    private static String userIdKey = "sign_in_with_user_id";
    private static String tokenKey = "sign_in_with_token";
    private static String googleUserNameKey = "sign_in_with_google_user_name";

    private int signInType;
    private String userId;
    /**
     * Set by both onGetCode and OnBind from the current input, so onAccountNotBound passes the
     * number most recently read.
     */
    private String phone;
    private String checkCode;
    private String token;
    private String googleUserName;

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static void start(int type, String user_id, String token, String google_user_name) {
        Bundle bundle = new Bundle();
        bundle.putInt(typeKey, type);
        bundle.putString(userIdKey, user_id);
        bundle.putString(tokenKey, token);
        bundle.putString(googleUserNameKey, google_user_name);
        ActivityUtils.startActivity(bundle, SignInWithBingPhoneActivity.class, 0, 0);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void initViews() {
        // Unlike the email variant there is no intent check, so the extras must come from start.
        signInType = getIntent().getExtras().getInt(typeKey);
        userId = getIntent().getExtras().getString(userIdKey);
        token = getIntent().getExtras().getString(tokenKey);
        googleUserName = getIntent().getExtras().getString(googleUserNameKey);
        // Type 1 formats the hint with "facebook " (with a trailing space), 2 with "google" and 3
        // with "line"; any other value keeps the layout's text.
        switch (signInType) {
            case 1:
                tv_bind_phone_rear_hint.setText(String.format(getResources().getString(R.string.app_sign_in_with_bind_facebook_phone_hint), "facebook" + " "));
                break;
            case 2:
                tv_bind_phone_rear_hint.setText(String.format(getResources().getString(R.string.app_sign_in_with_bind_facebook_phone_hint), "google"));
                break;
            case 3:
                tv_bind_phone_rear_hint.setText(String.format(getResources().getString(R.string.app_sign_in_with_bind_facebook_phone_hint), "line"));
                break;
        }
    }

    protected MobileLoginPresenter newPresenter() {
        return new MobileLoginPresenter();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        BarUtils.addMarginTopEqualStatusBarHeight(rl_sign_in_with_bing_phone_title_view);
    }

    @OnClick(R.id.iv_sign_in_with_bing_phone_back)
    public void onBack() {
        finishActivity();
    }

    @OnClick(R.id.iv_sign_in_with_bing_phone_close)
    public void onClose() {
        finishActivity();
    }

    @OnClick(R.id.tv_bind_email_bind_email)
    public void onBindEmail() {
        SignInWithBingEmailActivity.start(signInType, userId, token, googleUserName);
    }

    @OnClick(R.id.tv_bind_email_bind)
    public void OnBind() {
        phone = tv_bind_email_input_phone.getText().toString().trim();
        // The phone is checked before the code, so with an empty form the phone problem is
        // reported and the code is not checked at all.
        if (!InputValidator.validatePhone(this, phone))
            return;
        checkCode = et_sign_in_with_bind_phone_check_code_input.getText().toString().trim();
        if (!InputValidator.validateVerificationCode(this, checkCode))
            return;
        String relateType = "";
        // For type 3, login receives "3" and "line_relate"; an unknown type sends an empty relate
        // type.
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
        ((MobileLoginPresenter) presenter).login(String.valueOf(signInType), userId, phone, checkCode, relateType);
    }

    @Override
    public void onLoginSuccess() {
        EventBus.getDefault().post(new FinishSignInEvent());
    }

    @Override
    public void onAccountNotBound() {
        // Passes 2 first, the phone second and seventh, and an empty sixth argument, the mirror
        // image of the email variant's call.
        SignInWithSetLoginPasswordActivity.start(2, phone, signInType, userId, token, "", phone,googleUserName);
    }

    @Override
    public void onCodeSent() {
        // The countdown starts only when the presenter reports the code as sent, not on the tap,
        // so if that callback never comes the label stays clickable.
        startCountDown();
    }

    @Override
    public void onMessageEvent(Object eventType) {
        super.onMessageEvent(eventType);
        if (eventType instanceof FinishSignInEvent)
            finishActivity();
    }

    @OnClick(R.id.tv_sign_in_with_bind_phone_countdown)
    public void onGetCode() {
        // Only the phone is read and validated here, because no code is needed to request one. The
        // country code comes from CountryCodeUtils, and the relate type follows the same 1, 2, 3
        // mapping as OnBind.
        phone = tv_bind_email_input_phone.getText().toString().trim();
        if (!InputValidator.validatePhone(this, phone))
            return;
        String relateType = "";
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
        ((MobileLoginPresenter) presenter).sendCode(phone, CountryCodeUtils.getCountryCode(),relateType);
    }

    /**
     * Stays null until the first code is sent, which is why onDestroy checks it.
     */
    private AppCountDownTimer countDownTimer;

    private void startCountDown() {
        // Runs 60000 ms in 1000 ms steps. Each tick shows the whole seconds left, so at 42700 ms
        // the label reads the resend text followed by (42).
        countDownTimer = new AppCountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_sign_in_with_bind_phone_countdown.setText(getResources().getString(R.string.app_phone_login_resend) + "(" + millisUntilFinished / 1000 + ")");
                tv_sign_in_with_bind_phone_countdown.setBackgroundResource(R.drawable.shape_gray_corners_rectangle_btn);
                tv_sign_in_with_bind_phone_countdown.setTextColor(Color.parseColor("#ffffff"));
                // Disabling clicks on each tick stops onGetCode from requesting another code while
                // the countdown runs.
                tv_sign_in_with_bind_phone_countdown.setClickable(false);
            }

            @Override
            public void onFinish() {
                // Restores the request label, its background, its text color and clickability, so
                // the user can ask for a new code.
                tv_sign_in_with_bind_phone_countdown.setText(getResources().getString(R.string.app_phone_login_get_verification_code_btn_text));
                tv_sign_in_with_bind_phone_countdown.setBackgroundResource(R.drawable.shape_red_corners_frame_btn);
                tv_sign_in_with_bind_phone_countdown.setTextColor(Color.parseColor("#B4282D"));
                tv_sign_in_with_bind_phone_countdown.setClickable(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching the views of a destroyed activity.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_activity_sign_in_with_bing_phone;
    }
}
