/*
 * Shows the user's header and counts from the presenter's MineModel and the VIP details from its
 * MineInfoVipModel, and turns taps into screens. Most personal entries go through openUserPage,
 * which opens an H5 page, or the login screen for a guest. Login state is checked again on each
 * visit through UserUtils.isLoggedIn, because the fragment stays alive while hidden behind other
 * tabs. The invite code typed in the dialog is kept in vipCode and sent to the presenter, and
 * showVipInfo later puts that same code on screen.
 */
package com.quabenia.astore.ui.main.mine;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.base.BaseFragment;
import com.quabenia.astore.bean.MineInfoVipModel;
import com.quabenia.astore.bean.MineModel;
import com.quabenia.astore.ui.h5.WebActivity;
import com.quabenia.astore.ui.login_registered.LoginRegisteredActivity;
import com.quabenia.astore.ui.main.MainActivity;
import com.quabenia.astore.ui.select_country_language.view.SettingSelectCountryLanguageActivity;
import com.quabenia.astore.ui.upload_photo.view.ChangePhotoActivity;
import com.quabenia.astore.utils.UserUtils;
import com.quabenia.astore.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zhichi.CustomServiceLauncher;

/**
 * "Mine" tab: the user's header, order counts and VIP (distribution) info. Each time the tab
 * shows, a logged-in user's info and cart count are loaded again; a guest sees the login entry.
 * Personal entries open their H5 page, or the login screen for a guest.
 */
public class MineFragment extends BaseFragment implements MineContract.MineViewContract {

    /**
     * The view fields are public and never assigned in this class; they must be set before
     * initViews runs, because showLoginState reads them there.
     */
    public FrameLayout mMineTitleLayout;
    public LinearLayout mTitlebarLayout;
    public LinearLayout mMineLayout;
    public SmartRefreshLayout mMineRefreshLayout;
    public ScrollView mScrollView;
    public LinearLayout mUserLoginLayout;
    public LinearLayout mUserNameLayout;
    public FrameLayout mUserVipCentreLayout;
    public RoundImageView mUserImageRv;
    public ImageView mVipImageIV;
    public TextView mUserNameTv;
    public FrameLayout mVipInfoLayout;
    public TextView mWaitingPayTv;
    public TextView mWaitingShipTv;
    public TextView mWaitingReceiveTv;
    public TextView mWaitingCommentTv;
    public TextView tv_set_language;
    public FrameLayout mMineSettingLayout;
    public RoundImageView mMineTitleUserImageRv;
    public RoundImageView mMineCountryRv;
    public TextView mBeVipTextView;
    public TextView mVipDiscountTextView;
    public TextView mVipShareTextView;
    public TextView mCouponsNumTextView;
    public LinearLayout mInvateFriendsLayout;
    public LinearLayout mRecommendLayout;
    public TextView mRecommendPeopleTv;
    public LinearLayout mInvateCodeLayout;
    public TextView mInvateCodeTv;
    public TextView mEnterVipTimeTv;
    public TextView mVipBalanceAmountTv;
    public TextView mVipWithdrawAmountTv;
    public TextView mVipArrivedAmountTv;
    public TextView mVipUnarrivedAmountTv;

    /**
     * The code last sent with loadVipInfo; showVipInfo shows it as the invitation code.
     */
    private String vipCode;

    /**
     * Goes through newPresenter, so a subclass can supply its own MinePresenter; the rest of the
     * class casts presenter to MinePresenter and relies on that type.
     */
    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    protected MinePresenter newPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Sets the guest or logged-in layout before any data arrives.
     */
    @Override
    protected void initViews(View rootView) {
        showLoginState();
    }

    /**
     * Runs on each visit to the tab, unlike initViews, so a login or logout made elsewhere shows
     * up here.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        showLoginState();
        // Info and cart count are requested only for a logged-in user; a guest gets the layout
        // switch and nothing else.
        if (UserUtils.isLoggedIn()) {
            ((MinePresenter) presenter).loadUserInfo();
            ((MinePresenter) presenter).loadCartNum();
        }
    }

    /**
     * A guest sees the login entry; a logged-in user sees the name header.
     */
    private void showLoginState() {
        boolean loggedIn = UserUtils.isLoggedIn();
        mUserLoginLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        mUserNameLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // Only the guest branch touches the VIP views. For a logged-in user they keep what
        // showUserInfo last set, and after a logout they are hidden here.
        if (!loggedIn) {
            mVipInfoLayout.setVisibility(View.GONE);
            mVipImageIV.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserInfo() {
        // Reads the model from the presenter at call time, not from an argument.
        MineModel mineModel = ((MinePresenter) presenter).getMineModel();
        // An empty or null nickname falls back to the username: with an empty nickname and
        // username user01, the header shows user01.
        mUserNameTv.setText(StringUtils.isEmpty(mineModel.getNickname()) ? mineModel.getUsername() : mineModel.getNickname());
        // One options object serves both image loads; a failed load shows the placeholder figure.
        RequestOptions options = new RequestOptions().error(R.mipmap.icon_placeholder_figure);
        Glide.with(this).load(mineModel.getImg()).apply(options).into(mUserImageRv);
        Glide.with(this).load(mineModel.getImg()).apply(options).into(mMineTitleUserImageRv);
        mWaitingPayTv.setText(mineModel.getWaitting_payment());
        mWaitingShipTv.setText(mineModel.getWaitting_shipped());
        mWaitingReceiveTv.setText(mineModel.getWaitting_received());
        mWaitingCommentTv.setText(mineModel.getWaitting_commented());
        mCouponsNumTextView.setText(String.valueOf(mineModel.getCoupon_num()));
        // is_vip 1 is a VIP: the VIP badge and info replace the "become a VIP" entry.
        boolean vip = mineModel.getIs_vip() == 1;
        // Any is_vip other than 1, such as 0, counts as not a VIP.
        mVipImageIV.setVisibility(vip ? View.VISIBLE : View.GONE);
        mVipInfoLayout.setVisibility(vip ? View.VISIBLE : View.GONE);
        mUserVipCentreLayout.setVisibility(vip ? View.GONE : View.VISIBLE);
        // The balance text is set in both cases.
        mVipBalanceAmountTv.setText(mineModel.getBalance());
    }

    /**
     * The cart count goes to the shopping cart tab of the host's tab bar.
     */
    @Override
    public void showCartNum(int num) {
        ((MainActivity) getActivity()).showCartNum(num);
    }

    @Override
    public void showVipInfo() {
        // Shows the VIP layout and the invite code unconditionally. The code comes from vipCode,
        // the text last entered in the dialog, not from vipModel.
        MineInfoVipModel vipModel = ((MinePresenter) presenter).getMineInfoVipModel();
        mVipInfoLayout.setVisibility(View.VISIBLE);
        mInvateCodeLayout.setVisibility(View.VISIBLE);
        mInvateCodeTv.setText(vipCode);
        // The member and wallet parts are each skipped when null, so their views keep whatever
        // text they had before.
        if (vipModel.getMemberInfo() != null) {
            // Counts and amounts go through String.valueOf, so a fans count of 12 shows as 12 and
            // is not taken as a resource id.
            mRecommendPeopleTv.setText(String.valueOf(vipModel.getMemberInfo().getFansCount()));
            mEnterVipTimeTv.setText(vipModel.getMemberInfo().getCreateAt());
        }
        if (vipModel.getWalletSumInfo() != null) {
            mVipWithdrawAmountTv.setText(String.valueOf(vipModel.getWalletSumInfo().getGotAmount()));
            mVipArrivedAmountTv.setText(String.valueOf(vipModel.getWalletSumInfo().getArrivedAmount()));
            mVipUnarrivedAmountTv.setText(String.valueOf(vipModel.getWalletSumInfo().getUnarrivedAmount()));
        }
    }

    /**
     * Opens the H5 page at path for a logged-in user, the login screen for a guest.
     */
    private void openUserPage(String path) {
        // The path is appended to a fixed base address with its query included, so
        // orderList?status=1 lands right after the base's final slash.
        if (UserUtils.isLoggedIn()) {
            WebActivity.openUrl("https://m.shop.example/" + path);
        } else {
            LoginRegisteredActivity.start();
        }
    }

    /**
     * Always opens login, whatever the login state.
     */
    public void onLoginRegisterLayoutClick() {
        LoginRegisteredActivity.start();
    }

    public void onUserInfoRegisterLayout() {
        // A tap from a logged-in user does nothing.
        if (!UserUtils.isLoggedIn()) {
            LoginRegisteredActivity.start();
        }
    }

    public void onUserIconClick() {
        // A logged-in user goes to the photo change screen.
        if (UserUtils.isLoggedIn()) {
            startActivity(new Intent(getContext(), ChangePhotoActivity.class));
        } else {
            LoginRegisteredActivity.start();
        }
    }

    /**
     * Same as a tap on the user icon.
     */
    public void onTitleBarUserImageClick() {
        onUserIconClick();
    }

    public void onLoggedClick() {
        onUserIconClick();
    }

    /**
     * This entry and the next two all open the same setting screen.
     */
    public void onMineSettingClick() {
        SettingSelectCountryLanguageActivity.start();
    }

    public void onTitleBarSettingClick() {
        SettingSelectCountryLanguageActivity.start();
    }

    public void onSetting() {
        SettingSelectCountryLanguageActivity.start();
    }

    public void onMineCustomServiceClick() {
        // Only the app key is set before the launch info goes to CustomServiceLauncher with this
        // fragment's context.
        com.sobot.chat.api.model.Information information = new com.sobot.chat.api.model.Information();
        information.setAppkey("YOUR_SOBOT_APP_KEY");
        CustomServiceLauncher.launch(getContext(), information);
    }

    public void onInvateCodeCopyClick() {
        // Copies what the code view shows: the code from the last showVipInfo, or the layout's own
        // text before that.
        ClipboardUtils.copyText(mInvateCodeTv.getText());
    }

    /**
     * Asks for an invitation code and sends it with loadVipInfo.
     */
    public void onMineInputInvateCodeClick() {
        // A guest is sent to login and no dialog opens.
        if (!UserUtils.isLoggedIn()) {
            LoginRegisteredActivity.start();
            return;
        }
        // The input starts empty, with no hint and no prefill.
        new MaterialDialog.Builder(getContext())
                .title(R.string.app_mine_input_invite_code)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Surrounding spaces are dropped; the trimmed code is kept for showVipInfo
                        // and sent in the same step.
                        vipCode = input.toString().trim();
                        ((MinePresenter) presenter).loadVipInfo(vipCode);
                    }
                })
                .negativeText(R.string.text_cancel)
                .positiveText(R.string.text_sure)
                .show();
    }

    public void onMineOpenVipClick() {
        // The VIP entries and the order and personal lists below all go through openUserPage, so
        // each of them needs a login.
        openUserPage("vipCentre");
    }

    public void onVipMenberDetailClick() {
        openUserPage("vipMember");
    }

    public void onInvateFriendsClick() {
        openUserPage("inviteFriends");
    }

    public void onMyFansClick() {
        openUserPage("myFans");
    }

    public void onMineAllOrdersClick() {
        // Status values 0 to 4 pair with the all, pay, ship, receive and comment entries, in that
        // order.
        openUserPage("orderList?status=0");
    }

    public void onMineWaitingPayClick() {
        openUserPage("orderList?status=1");
    }

    public void onMineWaitingShippedClick() {
        openUserPage("orderList?status=2");
    }

    public void onMineWaitingReceiveClick() {
        openUserPage("orderList?status=3");
    }

    public void onMineWaitingCommentClick() {
        openUserPage("orderList?status=4");
    }

    public void onMineMyCouponsClick() {
        openUserPage("myCoupons");
    }

    public void onMineMyCommentClick() {
        openUserPage("myComment");
    }

    public void onMineMyCollect() {
        openUserPage("myCollect");
    }

    public void onMineMyTracksClick() {
        openUserPage("myTracks");
    }

    public void onMineAddressManageClick() {
        openUserPage("addressManage");
    }

    /**
     * The root's touch listener; it leaves every touch to the views.
     */
    public boolean OnTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so child views and later listeners still
        // receive it.
        return false;
    }
}
