/*
 * First step of password recovery. The user enters a phone number, e-mail or user name and types
 * the text of a local image captcha; when both checks pass, the account lookup goes to
 * CheckUserPresenter. The captcha image and its expected answer are read from CaptchaManager
 * together, and both are replaced when the image is tapped or a wrong answer is entered. When the
 * presenter reports onUserFound, the user's image, name, send target and type are passed as extras
 * to FindBackPasswordActivity.
 */
package com.quabenia.astore.ui.forgetpassword.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.bean.CheckUserModel;
import com.quabenia.astore.ui.forgetpassword.contract.CheckUserContract;
import com.quabenia.astore.ui.forgetpassword.presenter.CheckUserPresenter;
import com.quabenia.astore.widgets.captcha.CaptchaManager;
import com.sobot.chat.api.model.Information;

import zhichi.CustomServiceLauncher;

import java.util.regex.Pattern;

public class ForgetPasswordActivity extends BaseActivity implements CheckUserContract.View {

    @BindView(R.id.id_activity_forget_password_user_id_et)
    public EditText mUserIdEt;
    @BindView(R.id.id_activity_forget_password_clear_user_id_iv)
    public ImageView mUserIdClearIv;
    @BindView(R.id.id_activity_forget_password_verfication_code_iv)
    public ImageView mVerficationCodeIv;
    @BindView(R.id.id_activity_forget_password_verfication_code_et)
    public EditText mVerficationCodeEdit;
    @BindView(R.id.id_activity_forget_password_ll)
    public LinearLayout mForgetPasswordLayout;

    /**
     * Example: "0551234567" (10 digits) passes; 8 or 12 digits fail.
     */
    private String phoneRegex = "^[0-9]{9,11}$";
    private String emailRegex = "^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,4}$";
    /**
     * Allows 6 to 20 letters or digits. A 9 to 11 digit phone number matches both this and
     * phoneRegex, which is harmless because any single match is enough.
     */
    private String usernameRegex = "^[0-9a-zA-Z]{6,20}$";
    private String zeroPrefixPhoneRegex = "[0]\\d{9}";
    private String saudiMobileRegex = "/^(!?(\\+?966)|0)?5\\d{8}$/";

    /**
     * Set in onUserFound from the presenter and read straight away for the intent extras.
     */
    private CheckUserModel checkUser;
    /**
     * The answer for the bitmap currently shown; the check uses equals, so letter case must match.
     */
    private String currentCaptcha;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews() {
        setTitleText(R.string.forget_password);
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setRightText(R.string.custom_services, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Information information = new Information();
                information.setAppkey("YOUR_SOBOT_APP_KEY");
                CustomServiceLauncher.launch(getHostContext(), information);
            }
        });

        // The image and its answer are read in two consecutive calls, the same way refreshCaptcha
        // does later.
        mVerficationCodeIv.setImageBitmap(CaptchaManager.getInstance().getCaptchaBitmap());
        currentCaptcha = CaptchaManager.getInstance().getCaptchaCode();

        mUserIdEt.addTextChangedListener(userIdWatcher);
    }

    /**
     * Only afterTextChanged acts: the clear icon is visible only while the field holds text,
     * including right after onClearUserClick empties it.
     */
    private TextWatcher userIdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().isEmpty()) {
                mUserIdClearIv.setVisibility(View.GONE);
            } else {
                mUserIdClearIv.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public static void start() {
        // A static entry point, so callers need no Context of their own.
        com.blankj.utilcode.util.ActivityUtils.startActivity(ForgetPasswordActivity.class, 0, 0);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        BarUtils.addMarginTopEqualStatusBarHeight(mForgetPasswordLayout);
    }

    protected CheckUserPresenter newPresenter() {
        return new CheckUserPresenter();
    }

    @Override
    public void onUserFound() {
        // The presenter holds the found user, so it is fetched only after this callback fires.
        checkUser = ((CheckUserPresenter) presenter).getUser();
        Intent intent = new Intent(this, FindBackPasswordActivity.class);
        intent.putExtra(FindBackPasswordActivity.EXTRA_IMAGE_URL, checkUser.getImg());
        intent.putExtra(FindBackPasswordActivity.EXTRA_USER_NAME, checkUser.getUsername());
        intent.putExtra(FindBackPasswordActivity.EXTRA_MOBILE_MAIL, checkUser.getSend());
        // String concatenation turns the type into text, which FindBackPasswordActivity compares
        // with "1".
        intent.putExtra(FindBackPasswordActivity.EXTRA_TYPE, checkUser.getType() + "");
        startActivity(intent);
    }

    @OnClick(R.id.id_activity_forget_password_clear_user_id_iv)
    public void onClearUserClick() {
        // Clearing the field fires userIdWatcher, which hides this icon again.
        mUserIdEt.getText().clear();
    }

    @OnClick(R.id.id_activity_forget_password_verfication_code_iv)
    public void onGetPicCodeClick() {
        refreshCaptcha();
    }

    @OnClick(R.id.id_activity_forget_password_verfication_ll)
    public void onVerficationClick() {
        // Both inputs are trimmed before any check.
        verifyAndSubmit(mVerficationCodeEdit.getText().toString().trim(),
                mUserIdEt.getText().toString().trim());
    }

    private void verifyAndSubmit(String verficationCode, String userId) {
        // An empty captcha stops here, before it is compared with the answer.
        if (verficationCode.isEmpty()) {
            ToastUtils.showShort(getHostContext().getResources().getString(R.string.input_phone_email_username));
            return;
        }

        // a wrong captcha is answered with a fresh one
        if (!verficationCode.equals(currentCaptcha)) {
            ToastUtils.showShort(getHostContext().getResources().getString(R.string.text_error_verfication_code));
            refreshCaptcha();
            return;
        }
        // The account format is checked only after the captcha matches, so a badly formed account
        // with a correct captcha keeps the same captcha. Example: "abc" fails all three patterns
        // and shows a toast instead of calling findUser.
        if (!Pattern.matches(emailRegex, userId)
                && !Pattern.matches(usernameRegex, userId)
                && !Pattern.matches(phoneRegex, userId)) {
            ToastUtils.showShort(getHostContext().getResources().getString(R.string.input_right_phone_email_username));
        } else {
            ((CheckUserPresenter) presenter).findUser(userId);
        }
    }

    /**
     * Replaces the image and its answer together, so an earlier answer no longer passes.
     */
    private void refreshCaptcha() {
        mVerficationCodeIv.setImageBitmap(CaptchaManager.getInstance().getCaptchaBitmap());
        currentCaptcha = CaptchaManager.getInstance().getCaptchaCode();
    }
}
