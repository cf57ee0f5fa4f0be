/*
 * Runs login with a phone number and an SMS code. The area-code label comes from CountryCodeUtils,
 * and a watcher shows the phone clear icon only while the field holds text. Tapping the countdown
 * label validates the phone and asks CodePresenter to send a code. The presenter answers through
 * onCodeSent, which starts a sixty-second timer that keeps the label unclickable while it ticks.
 * The login button validates the phone and code and calls loginByCode. Success posts
 * LoginSuccessEvent and closes the page. The phoneNumber field is overwritten by both the send and
 * login paths, and the timer is cancelled in onDestroy.
 */
package com.quabenia.astore.ui.login_registered;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.event.LoginSuccessEvent;
import com.quabenia.astore.ui.login_registered.contract.CodeLoginContract;
import com.quabenia.astore.ui.login_registered.presenter.CodePresenter;
import com.quabenia.astore.utils.AppCountDownTimer;
import com.quabenia.astore.utils.CountryCodeUtils;
import com.quabenia.astore.utils.InputValidator;
import zhichi.CustomServiceLauncher;

public class PhoneLoginActivity extends BaseActivity implements CodeLoginContract.View {

    @BindView(R.id.ll_phone_login_title_view)
    public LinearLayout ll_phone_login_title_view;

    @BindView(R.id.iv_phone_login_phone_number_info_clear_icon)
    public ImageView iv_phone_login_phone_number_info_clear_icon;
    @BindView(R.id.tv_phone_login_phone_area_code)
    public TextView tv_phone_login_phone_area_code;
    @BindView(R.id.et_phone_login_phone_number_input)
    public EditText et_phone_login_phone_number_input;

    @BindView(R.id.et_phone_login_check_code)
    public EditText et_phone_login_check_code;

    @BindView(R.id.tv_phone_login_countdown)
    public TextView tv_phone_login_countdown;

    //定时器
    private AppCountDownTimer countDownTimer;

    //手机号码
    private String phoneNumber;

    /**
     * 手机号码监听
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule as the login form: the icon is visible only while the phone field is
            // non-empty, including after onClickClearPhoneNumber empties it.
            if (s.toString().isEmpty()) {
                iv_phone_login_phone_number_info_clear_icon.setVisibility(View.GONE);
            } else {
                iv_phone_login_phone_number_info_clear_icon.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.model_actiivty_phone_login;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static void start() {
        // Passes 0 for both transition animations.
        com.blankj.utilcode.util.ActivityUtils.startActivity(PhoneLoginActivity.class, 0, 0);
    }

    @Override
    protected void initViews() {
        // Prefixes "+" to the country code; if getCountryCode returns 44, the label reads +44.
        tv_phone_login_phone_area_code.setText("+" + CountryCodeUtils.getCountryCode());
        et_phone_login_phone_number_input.addTextChangedListener(phoneWatcher);
    }

    protected CodePresenter newPresenter() {
        return new CodePresenter();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        BarUtils.addMarginTopEqualStatusBarHeight(ll_phone_login_title_view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_phone_login_back)
    public void onBack() {
        closePage();
    }

    /**
     * 退出
     */
    @OnClick(R.id.iv_phone_login_close)
    public void onClose() {
        closePage();
    }

    /**
     * 手机号
     */
    @OnClick(R.id.iv_phone_login_phone_number_info_clear_icon)
    public void onClickClearPhoneNumber() {
        // Clearing fires phoneWatcher, which hides this icon.
        et_phone_login_phone_number_input.getText().clear();
    }

    /**
     * 短信发送
     */
    @OnClick(R.id.tv_phone_login_countdown)
    public void onClickGetSmsCountdown() {
        //重置
        replaceFragment(R.id.fl_sign_in_with, new SignInWithFragment());

        // The label is refreshed from the same source that supplies the country code sent below.
        tv_phone_login_phone_area_code.setText("+" + CountryCodeUtils.getCountryCode());
        //获取手机号码
        phoneNumber = et_phone_login_phone_number_input.getText().toString().trim();
        // When validatePhone returns false, no code request is made. The country code is passed
        // separately, so the field holds only the local number.
        if (!InputValidator.validatePhone(this, phoneNumber)) {
            //表单验证
            return;
        }
        ((CodePresenter) presenter).sendCode(phoneNumber, CountryCodeUtils.getCountryCode());
    }

    /**
     * 客服
     */
    @OnClick(R.id.tv_phone_login_customer_service)
    public void onCustomerService() {
        // Sets the app key on the chat Information object before handing it to
        // CustomServiceLauncher.startChat.
        com.sobot.chat.api.model.Information information = new com.sobot.chat.api.model.Information();
        information.setAppkey("YOUR_SOBOT_APP_KEY");
        CustomServiceLauncher.startChat(this, information);
    }

    /**
     * A login, a social sign-in or a registration ended: this screen closes with the others.
     */
    @Override
    public void onMessageEvent(Object message) {
        super.onMessageEvent(message);
        if (message instanceof LoginSuccessEvent) {
            closePage();
        }
    }

    @Override
    public void onLoginSuccess() {
        // Other screens in the flow, such as LoginRegisteredActivity, close when they receive this
        // event.
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginSuccessEvent());
        closePage();
    }

    /**
     * 计时器在定义好的总时间减去间隔时间会显示文字
     */
    private void startCountdown() {
        // 60 * 1000 = 60000 ms total, with a tick every 1000 ms. Each call replaces
        // countDownTimer, so onDestroy cancels only the latest timer.
        countDownTimer = new AppCountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps the label unclickable on every tick so another code cannot be requested
                // mid-countdown.
                tv_phone_login_countdown.setClickable(false);
                // Integer division of the remaining milliseconds, e.g. 59500 / 1000 = 59, giving
                // the resend text followed by "(59)".
                tv_phone_login_countdown.setText(getResources().getString(R.string.app_phone_login_resend) + "(" + millisUntilFinished / 1000 + ")");
                tv_phone_login_countdown.setBackgroundResource(R.drawable.shape_gray_corners_rectangle_btn);
                tv_phone_login_countdown.setTextColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void onFinish() {
                // Makes the label clickable again and restores the request-code text and colors.
                tv_phone_login_countdown.setClickable(true);
                tv_phone_login_countdown.setText(getResources().getString(R.string.app_phone_login_get_verification_code_btn_text));
                tv_phone_login_countdown.setBackgroundResource(R.drawable.shape_red_corners_frame_btn);
                tv_phone_login_countdown.setTextColor(Color.parseColor("#B4282D"));
            }
        }.start();
    }

    /**
     * 登录
     */
    @OnClick(R.id.tv_phone_login_btn)
    public void onClickPhoneLogin() {
        // Re-read and validated here too, so the number used for login is whatever the field holds
        // now, not what was sent earlier.
        phoneNumber = et_phone_login_phone_number_input.getText().toString().trim();
        if (!InputValidator.validatePhone(this, phoneNumber)) {
            return;
        }

        String checkCode = et_phone_login_check_code.getText().toString().trim();
        // A trimmed empty code stops the login with a toast before the presenter is called.
        if (StringUtils.isEmpty(checkCode)) {
            ToastUtils.showLong(getResources().getString(R.string.app_phone_registered_check_code_cannot_be_empty));
            return;
        }
        ((CodePresenter) presenter).loginByCode(phoneNumber, checkCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent; otherwise the timer is stopped so it does not keep
        // updating a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCodeSent() {
        // The countdown starts only after the presenter reports the code was sent, not when the
        // button is tapped.
        startCountdown();
    }
}
