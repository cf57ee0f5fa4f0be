/*
 * Email registration fragment that validates an email and password and passes them to an
 * InviteRegisterPresenter. Two text watchers toggle the clear icons as the fields change. An eye
 * icon switches the password between masked and plain text. A styled link opens the phone-number
 * registration screen. When the presenter reports success, the fragment shows a toast and posts a
 * RegisterSuccessEvent, but does not close anything itself.
 */
package com.quabenia.astore.ui.login_registered;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.base.BaseFragment;
import com.quabenia.astore.event.RegisterSuccessEvent;
import com.quabenia.astore.ui.login_registered.contract.InviteRegisterContract;
import com.quabenia.astore.ui.login_registered.presenter.InviteRegisterPresenter;
import com.quabenia.astore.utils.InputValidator;

import org.greenrobot.eventbus.EventBus;

public class RegisteredFragment extends BaseFragment implements InviteRegisterContract.View {
    @BindView(R.id.et_registered_email_address)
    public TextInputEditText et_registered_email_address;
    @BindView(R.id.et_registered_password)
    public TextInputEditText et_registered_password;
    @BindView(R.id.iv_registered_email_address_clear_icon)
    public ImageView iv_registered_email_address_clear_icon;
    @BindView(R.id.iv_registered_password_clear_icon)
    public ImageView iv_registered_password_clear_icon;
    @BindView(R.id.iv_registered_password_show_context)
    public ImageView iv_registered_password_show_context;
    @BindView(R.id.tv_registered_sms_registered)
    public TextView tv_registered_sms_registered;
    /**
     * Starts false, so the first eye tap shows the password.
     */
    private boolean passwordVisible = false;
    /**
     * Reads the untrimmed text, so even a lone space makes the clear icon visible.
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
                RegisteredFragment.this.iv_registered_password_clear_icon.setVisibility(View.GONE);
            } else {
                RegisteredFragment.this.iv_registered_password_clear_icon.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Same rule for the email field: the clear icon is visible exactly while the field is
     * non-empty.
     */
    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().isEmpty()) {
                RegisteredFragment.this.iv_registered_email_address_clear_icon.setVisibility(View.GONE);
            } else {
                RegisteredFragment.this.iv_registered_email_address_clear_icon.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected BaseContract.Presenter createPresenter() {
        // The cast of presenter to InviteRegisterPresenter in onClickRegistered relies on this
        // returning the object built by buildPresenter.
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_fragment_registered;
    }

    @Override
    protected void initViews(View view) {
        // Watchers are added after the views are bound, so the clear icons keep their layout
        // visibility until the first edit.
        this.et_registered_email_address.addTextChangedListener(this.emailWatcher);
        this.et_registered_password.addTextChangedListener(this.passwordWatcher);
        setupRegisteredText();
    }

    protected InviteRegisterPresenter buildPresenter() {
        return new InviteRegisterPresenter();
    }

    private void setupRegisteredText() {
        // SpanUtils applies a style to the text appended just before it, so only the second string
        // takes the colour. That colour is the same value the countdown label uses in its idle
        // state.
        this.tv_registered_sms_registered.setText(new SpanUtils().append(getResources().getString(R.string.app_registered_sms_registered_1)).append(getResources().getString(R.string.app_registered_sms_registered_2)).setForegroundColor(Color.parseColor("#B4282D")).create());
    }

    @OnClick({R.id.iv_registered_email_address_clear_icon})
    public void onLoginAccountClear() {
        this.et_registered_email_address.getText().clear();
    }

    @OnClick({R.id.iv_registered_password_clear_icon})
    public void onRegisteredPasswordClear() {
        this.et_registered_password.getText().clear();
    }

    @OnClick({R.id.iv_registered_password_show_context})
    public void onPasswordEye() {
        // Unlike the activity, this toggle swaps the eye icon's image rather than its background.
        if (this.passwordVisible) {
            this.passwordVisible = false;
            this.et_registered_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.iv_registered_password_show_context.setImageResource(R.mipmap.eye_icon_normal);
        } else {
            this.passwordVisible = true;
            this.et_registered_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.iv_registered_password_show_context.setImageResource(R.mipmap.eye_icon_press);
        }
        // Moves the cursor to the end after the transformation method is swapped, so typing
        // continues after the last character.
        this.et_registered_password.setSelection(this.et_registered_password.getText().length());
    }

    /**
     * Hands off to PhoneRegisteredActivity.start.
     */
    @OnClick({R.id.tv_registered_sms_registered})
    public void onClickPhoneNumberRegistered() {
        PhoneRegisteredActivity.start();
    }

    @OnClick({R.id.tv_registered_btn})
    public void onClickRegistered() {
        // Email is checked first and only then read with the password; a failed check stops the
        // tap before register, and both inputs are trimmed.
        String email = this.et_registered_email_address.getText().toString().trim();
        if (InputValidator.validateEmail(getActivity(), email)) {
            String password = this.et_registered_password.getText().toString().trim();
            if (InputValidator.validatePassword(getActivity(), password)) {
                ((InviteRegisterPresenter) this.presenter).register(email, password);
            }
        }
    }

    /**
     * Shows the success string and posts a RegisterSuccessEvent, on which LoginRegisteredActivity
     * closes.
     */
    @Override
    public void onRegisterSuccess() {
        ToastUtils.showLong(getResources().getString(R.string.app_registered_success));
        // The fragment stays open after success; closing is left to whichever subscriber handles
        // the event.
        EventBus.getDefault().post(new RegisterSuccessEvent());
    }
}
