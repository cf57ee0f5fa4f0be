/*
 * Collects the new password twice, checks it locally, and asks ResetPasswordPresenter to submit it
 * for the user name passed in the intent. The presenter reports success through onPasswordReset.
 * That method broadcasts a LoginSuccessEvent and closes the earlier retrieve-password screens
 * along with this one.
 */
package com.quabenia.astore.ui.forgetpassword.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.event.LoginSuccessEvent;
import com.quabenia.astore.ui.forgetpassword.contract.ResetPasswordContract;
import com.quabenia.astore.ui.forgetpassword.presenter.ResetPasswordPresenter;
import com.quabenia.astore.utils.InputValidator;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置新密码: the last step of retrieving a password, opened by FindBackPasswordActivity once the
 * code is accepted. setpwd answers with a token, so the user is logged in afterwards.
 */
public class ResetPasswordActivity extends BaseActivity implements ResetPasswordContract.View {

    @BindView(R.id.id_activity_reset_password_new_et)
    public EditText mNewPasswordEt;
    @BindView(R.id.id_activity_reset_password_repeat_et)
    public EditText mRepeatPasswordEt;
    @BindView(R.id.id_activity_reset_password_ll)
    public LinearLayout mResetPasswordLayout;

    /**
     * The opening intent must carry the user name under this key; otherwise userName stays null.
     */
    public static final String USER_NAME_EXTRA = "user_name";

    private String userName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Moves the layout down by the status bar's height, so the bar does not cover the top of
        // the form.
        BarUtils.addMarginTopEqualStatusBarHeight(mResetPasswordLayout);
    }

    @Override
    protected void initViews() {
        setTitleText(R.string.reset_password_title);
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userName = getIntent().getStringExtra(USER_NAME_EXTRA);
    }

    @OnClick(R.id.id_activity_reset_password_submit_tv)
    public void onSubmitClick() {
        // Both inputs are trimmed, so "abc123 " and "abc123" count as the same password.
        String password = mNewPasswordEt.getText().toString().trim();
        String passwordRepeat = mRepeatPasswordEt.getText().toString().trim();
        // A false result from validatePassword stops submission here; this method shows no toast
        // of its own in that case.
        if (!InputValidator.validatePassword(this, password)) {
            return;
        }
        // This check runs only after the first password passes validation; a valid "abc123" with
        // "abc124" gets the not-same toast and nothing is sent.
        if (!password.equals(passwordRepeat)) {
            ToastUtils.showShort(getResources().getString(R.string.reset_password_not_same));
            return;
        }
        ((ResetPasswordPresenter) presenter).submitNewPassword(userName, password, passwordRepeat);
    }

    /**
     * The new token is stored: the retrieve-password screens close, and so does the login page.
     */
    @Override
    public void onPasswordReset() {
        // Posted before anything closes, so subscribers to LoginSuccessEvent, such as the login
        // page, can close while this screen is still active.
        EventBus.getDefault().post(new LoginSuccessEvent());
        // finishActivity closes that screen class if it is open; this screen is closed last with
        // finish().
        ActivityUtils.finishActivity(ForgetPasswordActivity.class);
        ActivityUtils.finishActivity(FindBackPasswordActivity.class);
        finish();
    }
}
