/*
 * Runs the account-and-password login form. Two text watchers show each field's clear icon only
 * while that field holds text. The eye icon flips the passwordVisible flag and swaps the password
 * field's masking. The login button checks the trimmed account and password, then hands them to a
 * LoginPresenter. That presenter calls back onLoginSuccess, which posts a LoginSuccessEvent and
 * closes the host page. The bound view fields are filled by LoginFragment_ViewBinding, so every
 * handler here needs those fields to be set.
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
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.base.BaseFragment;
import com.quabenia.astore.event.LoginSuccessEvent;
import com.quabenia.astore.ui.forgetpassword.view.ForgetPasswordActivity;
import com.quabenia.astore.ui.login_registered.contract.LoginContract;
import com.quabenia.astore.ui.login_registered.presenter.LoginPresenter;

public class LoginFragment extends BaseFragment implements LoginContract.View {

    /**
     * Filled by LoginFragment_ViewBinding and set back to null by its unbind, so the watchers and
     * click handlers below must not run after unbinding.
     */
    @BindView(R.id.et_login_account_number)
    public TextInputEditText et_login_account_number;
    @BindView(R.id.iv_login_account_number_clear_icon)
    public ImageView iv_login_account_number_clear_icon;
    @BindView(R.id.iv_login_password_clear_icon)
    public ImageView iv_login_password_clear_icon;
    @BindView(R.id.iv_login_password_show_context)
    public ImageView iv_login_password_show_context;
    @BindView(R.id.et_login_password)
    public TextInputEditText et_login_password;

    @BindView(R.id.tv_login_phone_login_btn)
    public TextView tv_login_phone_login_btn;

    //密码是否可见标识
    private boolean passwordVisible = false;

    /**
     * 密码监听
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
            // Visibility follows the whole text after every edit. Typing "a" shows the clear icon,
            // and emptying the field through onLoginPasswordClear also comes through here with
            // empty text and hides the icon again.
            if (s.toString().isEmpty()) {
                iv_login_password_clear_icon.setVisibility(View.GONE);
            } else {
                iv_login_password_clear_icon.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 账号监听
     */
    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule as the password watcher, applied to the account field's clear icon.
            if (s.toString().isEmpty()) {
                iv_login_account_number_clear_icon.setVisibility(View.GONE);
            } else {
                iv_login_account_number_clear_icon.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.model_fragment_login;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        // Delegates to newPresenter. onClickLogin casts the base presenter to LoginPresenter, so
        // an override of newPresenter must return a LoginPresenter or a subclass of it.
        return newPresenter();
    }

    @Override
    protected void initViews(View view) {
        // The watchers are attached here, so each clear icon keeps the visibility the layout gives
        // it until the first edit of its field.
        setupLoginButtonText();
        et_login_account_number.addTextChangedListener(accountWatcher);
        et_login_password.addTextChangedListener(passwordWatcher);
    }

    protected LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    /**
     * 设置按钮富文本
     */
    private void setupLoginButtonText() {
        // SpanUtils applies setForegroundColor to the most recently appended segment. Only the
        // second string is colored; the first keeps the TextView's own color.
        tv_login_phone_login_btn.setText(new SpanUtils().append(getResources().getString(R.string.app_login_sms_login_1)).append(getResources().getString(R.string.app_login_sms_login_2)).setForegroundColor(Color.parseColor("#B4282D")).create());
    }

    /**
     * 清除账号
     */
    @OnClick(R.id.iv_login_account_number_clear_icon)
    public void onLoginAccountClear() {
        // clear() edits the Editable in place, which fires accountWatcher with empty text and
        // hides this icon.
        et_login_account_number.getText().clear();
    }

    /**
     * 清除密码
     */
    @OnClick(R.id.iv_login_password_clear_icon)
    public void onLoginPasswordClear() {
        et_login_password.getText().clear();
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_login_forget_password)
    public void onForgetPassword() {
        ForgetPasswordActivity.start();
    }

    /**
     * 密码可见
     */
    @OnClick(R.id.iv_login_password_show_context)
    public void onPasswordEye() {
        // passwordVisible starts false, matching a masked field. Each tap flips the flag, switches
        // between masked and plain transformation, and swaps the eye image to match.
        if (passwordVisible) {
            passwordVisible = false;
            et_login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_login_password_show_context.setImageResource(R.mipmap.eye_icon_normal);
        } else {
            passwordVisible = true;
            et_login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_login_password_show_context.setImageResource(R.mipmap.eye_icon_press);
        }
        // Changing the transformation method can move the cursor, so it is put back after the last
        // character, e.g. position 8 for an 8-character password.
        et_login_password.setSelection(et_login_password.getText().length());
    }

    /**
     * 电话号码登录
     */
    @OnClick(R.id.tv_login_phone_login_btn)
    public void onPhoneLogin() {
        PhoneLoginActivity.start();
    }

    /**
     * 登录
     */
    @OnClick(R.id.tv_login_btn)
    public void onClickLogin() {
        // Trimming makes a whitespace-only entry such as "   " count as empty and get the toast.
        String account = et_login_account_number.getText().toString().trim();
        if (StringUtils.isEmpty(account)) {
            ToastUtils.showLong(getResources().getString(R.string.app_login_account_information_cannot_be_empty));
            return;
        }

        // Only checked once the account passes, so at most one toast shows per tap. The password
        // is trimmed as well, so " abc " is sent as "abc".
        String password = et_login_password.getText().toString().trim();
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showLong(getResources().getString(R.string.app_phone_registered_password_can_not_be_blank));
            return;
        }

        ((LoginPresenter) presenter).login(account,password);
    }

    @Override
    public void onLoginSuccess() {
        // LoginRegisteredActivity and PhoneLoginActivity close when they receive this event, so
        // the whole login flow ends together.
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginSuccessEvent());
        closeHostPage();
    }

}
