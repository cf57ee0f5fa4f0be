/*
 * Phone-number registration screen that first requests an SMS code and then submits number, code
 * and password through a RegisterPresenter. A tap on the countdown label validates the trimmed
 * number and asks the presenter to send a code. The presenter's onCodeSent callback starts a
 * 60-second timer that disables the label until the timer finishes. The complete button validates
 * phone, code and password in that order before calling register. onRegisterSuccess shows a toast,
 * posts a RegisterSuccessEvent and closes the page. Two text watchers show or hide the clear
 * icons, and onDestroy cancels any running timer.
 */
package com.quabenia.astore.ui.login_registered;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.event.LoginSuccessEvent;
import com.quabenia.astore.event.RegisterSuccessEvent;
import com.quabenia.astore.ui.login_registered.contract.RegisterContract;
import com.quabenia.astore.ui.login_registered.presenter.RegisterPresenter;
import com.quabenia.astore.utils.AppCountDownTimer;
import com.quabenia.astore.utils.CountryCodeUtils;
import com.quabenia.astore.utils.InputValidator;
import com.sobot.chat.api.model.Information;
import zhichi.CustomServiceLauncher;

import org.greenrobot.eventbus.EventBus;

public class PhoneRegisteredActivity extends BaseActivity implements RegisterContract.View {
    /**
     * Stays null until the first onCodeSent. Each startCountDown replaces it, so onDestroy cancels
     * only the latest timer.
     */
    private AppCountDownTimer countDownHelper;
    @BindView(R.id.et_phone_registered_check_code_input)
    public EditText et_phone_registered_check_code_input;
    @BindView(R.id.et_phone_registered_password_input)
    public TextInputEditText et_phone_registered_password_input;
    @BindView(R.id.et_phone_registered_phone_number_input)
    public EditText et_phone_registered_phone_number_input;
    @BindView(R.id.iv_phone_registered_password_clear_icon)
    public ImageView iv_phone_registered_password_clear_icon;
    @BindView(R.id.iv_phone_registered_password_show_context)
    public ImageView iv_phone_registered_password_show_context;
    @BindView(R.id.iv_phone_registered_phone_number_info_clear_icon)
    public ImageView iv_phone_registered_phone_number_info_clear_icon;
    @BindView(R.id.ll_phone_registered_title_view)
    public LinearLayout ll_phone_registered_title_view;
    /**
     * Overwritten with the trimmed input on every send-code or complete tap. register therefore
     * uses the number read at the complete tap, not the one the code was sent to.
     */
    private String phoneNumber;
    @BindView(R.id.tv_phone_registered_countdown)
    public TextView tv_phone_registered_countdown;
    @BindView(R.id.tv_phone_registered_phone_area_code)
    public TextView tv_phone_registered_phone_area_code;
    /**
     * Starts false, so the first eye tap reveals the password.
     */
    private boolean passwordVisible = false;
    /**
     * Checks the untrimmed text, so the clear icon becomes visible even when the field holds only
     * spaces; for example " " gives VISIBLE.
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
            if (s.toString().isEmpty()) {
                PhoneRegisteredActivity.this.iv_phone_registered_phone_number_info_clear_icon.setVisibility(View.GONE);
            } else {
                PhoneRegisteredActivity.this.iv_phone_registered_phone_number_info_clear_icon.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Same rule for the password field: any character, a space included, shows the password clear
     * icon, and emptying the field hides it.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().isEmpty()) {
                PhoneRegisteredActivity.this.iv_phone_registered_password_clear_icon.setVisibility(View.GONE);
            } else {
                PhoneRegisteredActivity.this.iv_phone_registered_password_clear_icon.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected BaseContract.Presenter createPresenter() {
        // The click handlers cast presenter to RegisterPresenter, so whatever newPresenter returns
        // is the object they call sendCode and register on.
        return newPresenter();
    }

    public static void start() {
        // Being static, this needs no Context. ActivityUtils launches from the current top
        // activity, and the two zeros are enter and exit animation resources, meaning no
        // transition animation.
        com.blankj.utilcode.util.ActivityUtils.startActivity(PhoneRegisteredActivity.class, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_actiivty_phone_registered;
    }

    @Override
    protected void initViews() {
        addFragment(R.id.fl_sign_in_with, new SignInWithFragment());
        // The country code is shown with a "+" in front; if getCountryCode gave 233 the label
        // would read +233. sendCode and register get the code separately from the number.
        this.tv_phone_registered_phone_area_code.setText("+" + CountryCodeUtils.getCountryCode());
        // The watchers act only on later edits, so until the first change each clear icon keeps
        // the visibility the layout gives it.
        this.et_phone_registered_phone_number_input.addTextChangedListener(this.phoneWatcher);
        this.et_phone_registered_password_input.addTextChangedListener(this.passwordWatcher);
    }

    @OnClick({R.id.tv_phone_registered_customer_service})
    public void onCustomerService() {
        Information information = new Information();
        information.setAppkey("YOUR_SOBOT_APP_KEY");
        CustomServiceLauncher.launch(this, information);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; this screen handles no results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected RegisterPresenter newPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Adds a top margin equal to the status bar height so the title bar sits below the status
        // bar instead of under it.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(this.ll_phone_registered_title_view);
    }

    /**
     * Each clear icon empties its own field: this one the password, onClickClearPhoneNumber the
     * phone number.
     */
    @OnClick({R.id.iv_phone_registered_password_clear_icon})
    public void onCleanPassword() {
        this.et_phone_registered_password_input.getText().clear();
    }

    @OnClick({R.id.iv_phone_registered_phone_number_info_clear_icon})
    public void onClickClearPhoneNumber() {
        this.et_phone_registered_phone_number_input.getText().clear();
    }

    @OnClick({R.id.iv_phone_registered_back})
    public void onBack() {
        // Back and close both end in finishPage, so they behave the same.
        finishPage();
    }

    @OnClick({R.id.iv_phone_registered_close})
    public void onClose() {
        finishPage();
    }

    @OnClick({R.id.iv_phone_registered_password_show_context})
    public void onPasswordEye() {
        // In the hidden state the PasswordTransformationMethod masks the characters.
        // HideReturnsTransformationMethod only changes carriage returns, so it shows the text as
        // typed.
        if (this.passwordVisible) {
            this.passwordVisible = false;
            this.et_phone_registered_password_input.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.iv_phone_registered_password_show_context.setBackgroundResource(R.mipmap.eye_icon_normal);
        } else {
            this.passwordVisible = true;
            this.et_phone_registered_password_input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.iv_phone_registered_password_show_context.setBackgroundResource(R.mipmap.eye_icon_press);
        }
        // Moves the cursor to the end, so typing continues after the last character once the
        // transformation method has been switched.
        this.et_phone_registered_password_input.setSelection(this.et_phone_registered_password_input.getText().length());
    }

    @OnClick({R.id.tv_phone_registered_countdown})
    public void onClickGetSmsCountdown() {
        // Trimmed so surrounding spaces neither fail validation nor reach the presenter.
        this.phoneNumber = this.et_phone_registered_phone_number_input.getText().toString().trim();
        // If validation fails, nothing is sent and no countdown starts.
        if (InputValidator.validatePhone(this, this.phoneNumber)) {
            ((RegisterPresenter) this.presenter).sendCode(this.phoneNumber, CountryCodeUtils.getCountryCode());
        }
    }

    @Override
    public void onCodeSent() {
        startCountDown();
    }

    // 60-second resend countdown, ticking once per second
    private void startCountDown() {
        // The label shows whole seconds left by integer division: 59400 ms gives 59 and "(59)"
        // after the resend text. Each tick also greys the label and makes it unclickable, which
        // blocks a second sendCode while the timer runs.
        this.countDownHelper = new AppCountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                PhoneRegisteredActivity.this.tv_phone_registered_countdown.setText(PhoneRegisteredActivity.this.getResources().getString(R.string.app_phone_login_resend) + "(" + (millisUntilFinished / 1000L) + ")");
                PhoneRegisteredActivity.this.tv_phone_registered_countdown.setBackgroundResource(R.drawable.shape_gray_corners_rectangle_btn);
                PhoneRegisteredActivity.this.tv_phone_registered_countdown.setTextColor(Color.parseColor("#ffffff"));
                PhoneRegisteredActivity.this.tv_phone_registered_countdown.setClickable(false);
            }

            @Override
            public void onFinish() {
                // Restores the idle label text, the framed background, the coloured text and
                // clickability, so a new code can be requested.
                PhoneRegisteredActivity.this.tv_phone_registered_countdown.setText(PhoneRegisteredActivity.this.getResources().getString(R.string.app_phone_login_get_verification_code_btn_text));
                PhoneRegisteredActivity.this.tv_phone_registered_countdown.setBackgroundResource(R.drawable.shape_red_corners_frame_btn);
                PhoneRegisteredActivity.this.tv_phone_registered_countdown.setTextColor(Color.parseColor("#B4282D"));
                PhoneRegisteredActivity.this.tv_phone_registered_countdown.setClickable(true);
            }
        }.start();
    }

    @OnClick({R.id.tv_phone_registered_complete_btn})
    public void onClickRegisteredComplete() {
        // Checks run in the order phone, code, password. The first failure ends the tap, so
        // register only ever sees a valid phone, a non-empty code and a valid password.
        this.phoneNumber = this.et_phone_registered_phone_number_input.getText().toString().trim();
        if (InputValidator.validatePhone(this, this.phoneNumber)) {
            String code = this.et_phone_registered_check_code_input.getText().toString().trim();
            // An empty code never reaches the presenter. The cannot-be-empty message goes to
            // ToastUtils instead.
            if (StringUtils.isEmpty(code)) {
                ToastUtils.showLong(getResources().getString(R.string.app_phone_registered_check_code_cannot_be_empty));
                return;
            }
            // Trimmed like the other inputs, so " abc123 " is validated and registered as
            // "abc123".
            String password = this.et_phone_registered_password_input.getText().toString().trim();
            if (InputValidator.validatePassword(this, password)) {
                ((RegisterPresenter) this.presenter).register(this.phoneNumber, "", password, code);
            }
        }
    }

    /**
     * A login, a social sign-in or a registration ended: this screen closes with the others.
     */
    @Override
    public void onMessageEvent(Object message) {
        super.onMessageEvent(message);
        // Only a LoginSuccessEvent closes the page here; every message, this one included, also
        // goes to the base class first.
        if (message instanceof LoginSuccessEvent) {
            finishPage();
        }
    }

    @Override
    public void onRegisterSuccess() {
        // The toast comes first, then the event lets other screens react, and only then does this
        // page close.
        ToastUtils.showLong(getResources().getString(R.string.app_registered_success));
        EventBus.getDefault().post(new RegisterSuccessEvent());
        finishPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent. Cancelling stops ticks that would otherwise update the
        // label after the activity is destroyed.
        if (this.countDownHelper != null) {
            this.countDownHelper.cancel();
        }
    }
}
