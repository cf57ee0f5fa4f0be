/*
 * Second step of password recovery. It shows the masked account found on the previous screen,
 * sends a verification code to its phone or e-mail as soon as the screen is built, and lets the
 * user resend that code after a countdown or submit it. initViews reads four intent extras, picks
 * the channel from the type extra and calls sendCode. sendCode asks ForgetPasswordPresenter for a
 * code and starts a ResendCodeTimer, which greys out and relabels the resend view until it runs
 * out. The next button passes the trimmed code to resetPassword, and the onPasswordReset callback
 * opens ResetPasswordActivity with the same phone or e-mail.
 */
package com.quabenia.astore.ui.forgetpassword.view;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.ui.forgetpassword.contract.ForgetPasswordContract;
import com.quabenia.astore.ui.forgetpassword.presenter.ForgetPasswordPresenter;
import com.quabenia.astore.utils.DataMasker;
import com.quabenia.astore.view.RoundImageView;
import com.sobot.chat.api.model.Information;

import zhichi.CustomServiceLauncher;

public class FindBackPasswordActivity extends BaseActivity implements ForgetPasswordContract.View {

    @BindView(R.id.id_activity_find_back_password_user_image_rv)
    public RoundImageView mUserIconRv;
    @BindView(R.id.id_activity_find_back_password_user_name_tv)
    public TextView mUserNameTv;
    @BindView(R.id.id_activity_find_back_password_send_phone_mail_tv)
    public TextView mPhoneMailTv;
    @BindView(R.id.id_activity_find_back_password_phone_mail_detail_tv)
    public TextView mPhoneMailDetailTv;
    @BindView(R.id.id_activity_find_back_password_code_et)
    public EditText mCodeEt;
    @BindView(R.id.id_activity_find_back_password_count_time_tv)
    public TextView mCountTimeTv;
    @BindView(R.id.id_activity_find_back_password_ll)
    public LinearLayout mFindBackLayout;

    /**
     * Intent extra keys that the caller fills in, as ForgetPasswordActivity.onUserFound does for
     * all four; the type value must be non-null because initViews calls equals on it.
     */
    public static String EXTRA_IMAGE_URL = "image_url";
    public static String EXTRA_USER_NAME = "user_name";
    public static String EXTRA_MOBILE_MAIL = "mobile_mail";
    public static String EXTRA_TYPE = "type";

    private String imageUrl;
    private String userName;
    /**
     * The phone number or e-mail address the code goes to; it is also the account key sent to the
     * presenter and forwarded to ResetPasswordActivity.
     */
    private String mobileMail;
    private String type;

    private String code;

    /**
     * Set once in initViews from the type extra and reused by every resend click, so a resend
     * always goes over the same channel as the first code.
     */
    private boolean sendByPhone = true;
    /**
     * sendCode overwrites this before each countdown; 60 * 1000 = 60000 ms.
     */
    private long countDownMillis = 60 * 1000;
    private ResendCodeTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_back_password;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Adds a top margin equal to the status bar height, so the layout starts below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mFindBackLayout);
    }

    @Override
    protected void initViews() {
        setTitleText(R.string.text_find_back_password);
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

        // The extras are read in initViews, and the first code is sent further down, so opening
        // this screen sends a code without any user action.
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL);
        userName = intent.getStringExtra(EXTRA_USER_NAME);
        mobileMail = intent.getStringExtra(EXTRA_MOBILE_MAIL);
        type = intent.getStringExtra(EXTRA_TYPE);

        // type "1" means the code goes to the e-mail address, anything else to the phone
        if (type.equals("1")) {
            sendByPhone = false;
            mPhoneMailDetailTv.setText(getText(R.string.text_verfication_code_send_to_mail));
            mPhoneMailTv.setText(DataMasker.maskEmailPrefix(mobileMail));
        } else {
            sendByPhone = true;
            mPhoneMailDetailTv.setText(getText(R.string.text_verfication_code_send_to_phone));
            mPhoneMailTv.setText(DataMasker.maskPhone(mobileMail));
        }
        sendCode(sendByPhone);

        // The default avatar shows while the image loads and again if loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar);
        Glide.with(this)
                .load(imageUrl)
                .apply(options)
                .into(mUserIconRv);

        // The user name is shown only in masked form, like the phone or e-mail above it.
        mUserNameTv.setText(DataMasker.maskMiddle(userName));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the resend countdown stops with the screen
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    protected ForgetPasswordPresenter newPresenter() {
        return new ForgetPasswordPresenter();
    }

    @OnClick(R.id.id_activity_find_back_password_count_time_tv)
    public void onCountTimeClick() {
        // onTick makes this view unclickable on every tick, so this handler is reached again only
        // after onFinish restores clicks.
        sendCode(sendByPhone);
    }

    /**
     * Each call requests a fresh code and starts a new timer; the parameter shadows the field, but
     * both callers pass the field's value.
     */
    private void sendCode(boolean sendByPhone) {
        // phone codes can be resent after one minute, e-mail codes after five
        if (sendByPhone) {
            countDownMillis = 60 * 1000;
            ((ForgetPasswordPresenter) presenter).sendSmsCode(mobileMail, "app_forget_password", SPUtils.getInstance("UserDataInfoDb").getString("COUNTRY_ID"));
        } else {
            countDownMillis = 5 * 60 * 1000;
            ((ForgetPasswordPresenter) presenter).sendEmailCode(mobileMail, "app_forget_password");
        }
        // For e-mail, 5 * 60 * 1000 = 300000 ms, which gives about 300 one-second ticks before
        // resend is enabled again.
        startCountDown(countDownMillis);

    }

    @OnClick(R.id.id_activity_find_back_password_next_tv)
    public void onFindBackPasswordNextClick() {
        // The text is trimmed, so a code of only spaces counts as empty and shows a toast instead
        // of calling the presenter.
        code = mCodeEt.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtils.showShort(getResources().getString(R.string.input_verfication_code));
            return;
        }
        ((ForgetPasswordPresenter) presenter).resetPassword(mobileMail,
                "app_forget_password", code);
    }

    private void startCountDown(long countDownMillis) {
        // Ticks every 1000 ms; the reference is kept so that onDestroy can cancel it.
        countDownTimer = new ResendCodeTimer(countDownMillis, 1000);
        countDownTimer.start();
    }

    @Override
    public void onPasswordReset() {
        // The phone or e-mail, not the displayed user name, is what goes under USER_NAME_EXTRA.
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtra(ResetPasswordActivity.USER_NAME_EXTRA, mobileMail);
        startActivity(intent);
    }

    @Override
    public void onSuccess() {

    }

    /**
     * Declared as an inner class so its callbacks can reach the activity's views, strings and
     * colours.
     */
    class ResendCodeTimer extends CountDownTimer {

        public ResendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check covers ticks that arrive after the binding's unbind has cleared the
            // view field.
            if (mCountTimeTv != null) {
                mCountTimeTv.setClickable(false);
                // Example: with 42500 ms left, integer division gives 42, so the label shows the
                // resend text followed by 42 in brackets.
                mCountTimeTv.setText(getString(R.string.text_resend_code)
                        + getString(R.string.text_left_breackets) + millisUntilFinished / 1000
                        + getString(R.string.text_right_breackets));

                mCountTimeTv.setTextColor(getResources().getColor(R.color.colorffffff));

                mCountTimeTv.setBackgroundResource(R.drawable.shape_rectangle_color_grey_count_time_bg);
            }
        }

        @Override
        public void onFinish() {
            if (mCountTimeTv != null) {
                // Returns the view to its clickable state with the red text colour and red frame.
                mCountTimeTv.setText(R.string.text_resend_code);
                mCountTimeTv.setClickable(true);

                mCountTimeTv.setTextColor(getResources().getColor(R.color.colorb4282d));

                mCountTimeTv.setBackgroundResource(R.drawable.shape_rectangle_color_red_frame);
            }
        }

    }
}
