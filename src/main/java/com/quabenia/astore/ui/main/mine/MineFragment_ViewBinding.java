/*
 * Looks up the views that the mine screen's fragment needs from its inflated root, writes them
 * into the fragment's fields, and wires click handlers that forward to fragment methods. The
 * constructor does all of this in one pass, so it must run after the layout is inflated and before
 * the fragment reads any bound field. Views that only carry a click handler are kept in this
 * object's own fields rather than the fragment's, so that unbind can detach their listeners.
 * unbind reverses the work: it clears the fragment's view fields, removes every listener the
 * constructor set, and may be called only once per instance.
 */
package com.quabenia.astore.ui.main.mine;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenia.astore.R;
import com.quabenia.astore.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder. The only state it keeps is the fragment target and the views
 * whose listeners it must later remove.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses a null here to detect a
     * repeated call.
     */
    private MineFragment target;
    /**
     * Each of these fields holds one view that got a click listener in the constructor. The first
     * five also back fragment fields; the rest are held only here.
     */
    private View loginRegisterView;
    private View vipCentreView;
    private View settingView;
    private View titleBarUserImageView;
    private View invateFriendsView;
    private View userIconView;
    private View loggedView;
    private View userInfoRegisterView;
    private View titleBarSettingView;
    private View invateCodeCopyView;
    private View vipMemberDetailView;
    private View allOrdersView;
    private View waitingPayView;
    private View waitingShippedView;
    private View waitingReceiveView;
    private View waitingCommentView;
    private View myFansView;
    private View myCouponsView;
    private View inputInvateCodeView;
    private View customServiceView;
    private View myCommentView;
    private View myCollectView;
    private View myTracksView;
    private View addressManageView;
    private View languageSettingView;
    /**
     * The inflated root itself, kept so unbind can remove the touch listener set on it.
     */
    private View rootView;

    /**
     * Lint's ClickableViewAccessibility check warns when an OnTouchListener is set without a
     * matching performClick; the touch listener on the root at the end of the constructor is what
     * raises it.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public MineFragment_ViewBinding(MineFragment mineFragment, View view) {
        // The fragment is stored here and is also captured by every listener below; unbind clears
        // both kinds of reference.
        this.target = mineFragment;
        // findRequiredViewAsType looks up the id under the given root and casts it to the class
        // passed in. A missing id or a wrong type ends in an IllegalStateException whose message
        // includes the quoted description, so the field name in that string is what appears in the
        // crash.
        mineFragment.mMineTitleLayout = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_title_fl, "field 'mMineTitleLayout'", FrameLayout.class);
        mineFragment.mTitlebarLayout = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_title_bar_ll, "field 'mTitlebarLayout'", LinearLayout.class);
        mineFragment.mMineLayout = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_ll, "field 'mMineLayout'", LinearLayout.class);
        mineFragment.mMineRefreshLayout = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_refresh_layout, "field 'mMineRefreshLayout'", SmartRefreshLayout.class);
        mineFragment.mScrollView = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_scroll_view, "field 'mScrollView'", ScrollView.class);
        // For a view that is both a field and a click target, the lookup and the cast are split.
        // findRequiredView returns the plain View so the same reference can be stored for unbind
        // and given a listener, and castView then narrows it for the fragment field.
        View loginRegisterLayout = Utils.findRequiredView(view, R.id.id_fragment_mine_my_login_register_ll, "field 'mUserLoginLayout' and method 'onLoginRegisterLayoutClick'");
        mineFragment.mUserLoginLayout = Utils.castView(loginRegisterLayout, R.id.id_fragment_mine_my_login_register_ll, "field 'mUserLoginLayout'", LinearLayout.class);
        // Kept here because unbind needs this exact view to clear its listener after the fragment
        // field has been nulled.
        this.loginRegisterView = loginRegisterLayout;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it through a post to the view. A second tap on this or any other bound
        // view before that post runs is dropped, so a fast double tap calls the handler once.
        loginRegisterLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Reads the fragment captured from the constructor parameter, not this.target, so
                // nulling target in unbind does not stop it. The listener keeps working, and keeps
                // the fragment reachable, until unbind removes the listener from the view.
                mineFragment.onLoginRegisterLayoutClick();
            }
        });
        // A plain lookup like this only assigns a fragment field. No listener is set, so unbind
        // just nulls the field.
        mineFragment.mUserNameLayout = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_user_name_ll, "field 'mUserNameLayout'", LinearLayout.class);
        // Same split lookup as the login layout: this frame is both the fragment's
        // mUserVipCentreLayout and the trigger for onMineOpenVipClick.
        View vipCentreLayout = Utils.findRequiredView(view, R.id.id_fragment_mine_vip_centre_fl, "field 'mUserVipCentreLayout' and method 'onMineOpenVipClick'");
        mineFragment.mUserVipCentreLayout = Utils.castView(vipCentreLayout, R.id.id_fragment_mine_vip_centre_fl, "field 'mUserVipCentreLayout'", FrameLayout.class);
        this.vipCentreView = vipCentreLayout;
        vipCentreLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onMineOpenVipClick();
            }
        });
        // RoundImageView is this app's own view type, and the cast checks the found view against
        // it. If the layout element's class changes, this line fails when the binding is built,
        // not later.
        mineFragment.mUserImageRv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_my_image_rv, "field 'mUserImageRv'", RoundImageView.class);
        mineFragment.mVipImageIV = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_vip_image_iv, "field 'mVipImageIV'", ImageView.class);
        mineFragment.mUserNameTv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_user_name_tv, "field 'mUserNameTv'", TextView.class);
        mineFragment.mVipInfoLayout = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_login_vip_info_fl, "field 'mVipInfoLayout'", FrameLayout.class);
        // The four order-count text views are bound as fields only. Their clickable parent rows
        // get listeners further down through the waitting_*_ll ids.
        mineFragment.mWaitingPayTv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_waitting_pay_num_tv, "field 'mWaitingPayTv'", TextView.class);
        mineFragment.mWaitingShipTv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_waitting_shipped_num_tv, "field 'mWaitingShipTv'", TextView.class);
        mineFragment.mWaitingReceiveTv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_waitting_receive_num_tv, "field 'mWaitingReceiveTv'", TextView.class);
        mineFragment.mWaitingCommentTv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_waitting_comment_num_tv, "field 'mWaitingCommentTv'", TextView.class);
        // The language label is bound as a field here. Its container ll_language_setting is bound
        // near the end only for the onSetting click.
        mineFragment.tv_set_language = Utils.findRequiredViewAsType(view, R.id.tv_set_language, "field 'tv_set_language'", TextView.class);
        View settingLayout = Utils.findRequiredView(view, R.id.id_fragment_mine_setting_fl, "field 'mMineSettingLayout' and method 'onMineSettingClick'");
        mineFragment.mMineSettingLayout = Utils.castView(settingLayout, R.id.id_fragment_mine_setting_fl, "field 'mMineSettingLayout'", FrameLayout.class);
        this.settingView = settingLayout;
        settingLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Distinct from onTitleBarSettingClick below: the in-page frame and the title-bar
                // icon each call their own fragment method.
                mineFragment.onMineSettingClick();
            }
        });
        // The title-bar avatar is a separate view from mUserImageRv in the page body. This binding
        // puts a listener only on the title-bar one; the body avatar's click comes from its
        // enclosing id_fragment_mine_my_image_fl container.
        View titleUserImage = Utils.findRequiredView(view, R.id.id_fragment_mine_title_bar_user_image_rv, "field 'mMineTitleUserImageRv' and method 'onTitleBarUserImageClick'");
        mineFragment.mMineTitleUserImageRv = Utils.castView(titleUserImage, R.id.id_fragment_mine_title_bar_user_image_rv, "field 'mMineTitleUserImageRv'", RoundImageView.class);
        this.titleBarUserImageView = titleUserImage;
        titleUserImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onTitleBarUserImageClick();
            }
        });
        mineFragment.mMineCountryRv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_country_rv, "field 'mMineCountryRv'", RoundImageView.class);
        mineFragment.mBeVipTextView = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_vip_be_vip_tv, "field 'mBeVipTextView'", TextView.class);
        mineFragment.mVipDiscountTextView = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_vip_be_vip_discount_tv, "field 'mVipDiscountTextView'", TextView.class);
        mineFragment.mVipShareTextView = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_vip_be_vip_share_tv, "field 'mVipShareTextView'", TextView.class);
        mineFragment.mCouponsNumTextView = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_my_coupons_num_tv, "field 'mCouponsNumTextView'", TextView.class);
        View invateFriendsLayout = Utils.findRequiredView(view, R.id.id_fragment_mine_invate_friends_ll, "field 'mInvateFriendsLayout' and method 'onInvateFriendsClick'");
        mineFragment.mInvateFriendsLayout = Utils.castView(invateFriendsLayout, R.id.id_fragment_mine_invate_friends_ll, "field 'mInvateFriendsLayout'", LinearLayout.class);
        this.invateFriendsView = invateFriendsLayout;
        invateFriendsLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onInvateFriendsClick();
            }
        });
        // Recommendation and invite-code views are bound as fields only. Copying the code is
        // handled by the separate copy text view bound below to onInvateCodeCopyClick.
        mineFragment.mRecommendLayout = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_recommend_ll, "field 'mRecommendLayout'", LinearLayout.class);
        mineFragment.mRecommendPeopleTv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_recommend_tv, "field 'mRecommendPeopleTv'", TextView.class);
        mineFragment.mInvateCodeLayout = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_invate_code_ll, "field 'mInvateCodeLayout'", LinearLayout.class);
        mineFragment.mInvateCodeTv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_invate_code_tv, "field 'mInvateCodeTv'", TextView.class);
        // The VIP time and the four wallet amount text views are display-only here; none of them
        // gets a listener.
        mineFragment.mEnterVipTimeTv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_vip_time_tv, "field 'mEnterVipTimeTv'", TextView.class);
        mineFragment.mVipBalanceAmountTv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_vip_wallet_balance_tv, "field 'mVipBalanceAmountTv'", TextView.class);
        mineFragment.mVipWithdrawAmountTv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_vip_wallet_withdraw_amount_tv, "field 'mVipWithdrawAmountTv'", TextView.class);
        mineFragment.mVipArrivedAmountTv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_vip_wallet_arrived_amount_tv, "field 'mVipArrivedAmountTv'", TextView.class);
        mineFragment.mVipUnarrivedAmountTv = Utils.findRequiredViewAsType(view, R.id.id_fragment_mine_vip_wallet_unarrived_amount_tv, "field 'mVipUnarrivedAmountTv'", TextView.class);
        (this.userIconView = Utils.findRequiredView(view, R.id.id_fragment_mine_my_image_fl, "method 'onUserIconClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // From here on, each click-only view is looked up, stored in its field and given a
            // listener in one expression. Its description names only the method, because no
            // fragment field receives the view.
            @Override
            public void doClick(View view) {
                mineFragment.onUserIconClick();
            }
        });
        (this.loggedView = Utils.findRequiredView(view, R.id.id_fragment_mine_logged_right_iv, "method 'onLoggedClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This arrow and the user-info row below are both required ids, so the layout must
                // contain both even if the fragment hides one; a missing one fails when the
                // binding is built.
                mineFragment.onLoggedClick();
            }
        });
        (this.userInfoRegisterView = Utils.findRequiredView(view, R.id.id_fragment_mine_user_info_register_rl, "method 'onUserInfoRegisterLayout'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onUserInfoRegisterLayout();
            }
        });
        (this.titleBarSettingView = Utils.findRequiredView(view, R.id.id_fragment_mine_title_bar_setting_iv, "method 'onTitleBarSettingClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Title-bar counterpart of the in-page settings frame bound earlier; both must
                // exist in the layout.
                mineFragment.onTitleBarSettingClick();
            }
        });
        (this.invateCodeCopyView = Utils.findRequiredView(view, R.id.id_fragment_mine_invate_code_copy_tv, "method 'onInvateCodeCopyClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onInvateCodeCopyClick();
            }
        });
        (this.vipMemberDetailView = Utils.findRequiredView(view, R.id.id_fragment_mine_vip_member_detail_ll, "method 'onVipMenberDetailClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onVipMenberDetailClick();
            }
        });
        (this.allOrdersView = Utils.findRequiredView(view, R.id.id_fragment_mine_check_all_order, "method 'onMineAllOrdersClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The all-orders entry and the four status rows that follow each open their own
                // fragment method. The counts shown inside the status rows were bound earlier as
                // the mWaiting*Tv fields.
                mineFragment.onMineAllOrdersClick();
            }
        });
        (this.waitingPayView = Utils.findRequiredView(view, R.id.id_fragment_mine_waitting_pay_ll, "method 'onMineWaitingPayClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onMineWaitingPayClick();
            }
        });
        (this.waitingShippedView = Utils.findRequiredView(view, R.id.id_fragment_mine_waitting_shipped_ll, "method 'onMineWaitingShippedClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onMineWaitingShippedClick();
            }
        });
        (this.waitingReceiveView = Utils.findRequiredView(view, R.id.id_fragment_mine_waitting_receive_ll, "method 'onMineWaitingReceiveClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onMineWaitingReceiveClick();
            }
        });
        (this.waitingCommentView = Utils.findRequiredView(view, R.id.id_fragment_mine_waitting_comment_ll, "method 'onMineWaitingCommentClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onMineWaitingCommentClick();
            }
        });
        (this.myFansView = Utils.findRequiredView(view, R.id.id_fragment_mine_my_fans_ll, "method 'onMyFansClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onMyFansClick();
            }
        });
        (this.myCouponsView = Utils.findRequiredView(view, R.id.id_fragment_mine_my_coupons_ll, "method 'onMineMyCouponsClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The coupons row is clickable as a whole, while its count text
                // mCouponsNumTextView was bound earlier as a field.
                mineFragment.onMineMyCouponsClick();
            }
        });
        (this.inputInvateCodeView = Utils.findRequiredView(view, R.id.id_fragment_mine_input_invate_code_ll, "method 'onMineInputInvateCodeClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onMineInputInvateCodeClick();
            }
        });
        (this.customServiceView = Utils.findRequiredView(view, R.id.id_fragment_mine_custon_service_ll, "method 'onMineCustomServiceClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onMineCustomServiceClick();
            }
        });
        (this.myCommentView = Utils.findRequiredView(view, R.id.id_fragment_mine_my_comment_ll, "method 'onMineMyCommentClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onMineMyCommentClick();
            }
        });
        (this.myCollectView = Utils.findRequiredView(view, R.id.id_fragment_mine_my_collect_ll, "method 'onMineMyCollect'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onMineMyCollect();
            }
        });
        (this.myTracksView = Utils.findRequiredView(view, R.id.id_fragment_mine_my_tracks_ll, "method 'onMineMyTracksClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onMineMyTracksClick();
            }
        });
        (this.addressManageView = Utils.findRequiredView(view, R.id.id_fragment_mine_address_management_ll, "method 'onMineAddressManageClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mineFragment.onMineAddressManageClick();
            }
        });
        (this.languageSettingView = Utils.findRequiredView(view, R.id.ll_language_setting, "method 'onSetting'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The language row forwards to onSetting, which is a different method from the two
                // settings handlers bound above.
                mineFragment.onSetting();
            }
        });
        // This is the same view passed to the constructor, not a child, and it is kept so unbind
        // can clear its touch listener.
        this.rootView = view;
        // By Android's dispatch order, a touch listener on this root runs only for touches that no
        // child view consumed first, such as taps on the click targets above.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // If the fragment's OnTouch returns true, the event is consumed and the root's own
                // onTouchEvent does not run for it; false lets normal handling continue.
                return mineFragment.OnTouch(view, motionEvent);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the clean-up below uses the
        // fragment.
        MineFragment mineFragment = this.target;
        // A null target means unbind already ran. The check also keeps the listener-clearing calls
        // below from running on view fields that are already null.
        if (mineFragment != null) {
            // Cleared first, so a second call takes the throwing path at the end.
            this.target = null;
            // Drops the fragment's references to the old view tree. Fragment code that reads these
            // fields after unbind sees null.
            mineFragment.mMineTitleLayout = null;
            mineFragment.mTitlebarLayout = null;
            mineFragment.mMineLayout = null;
            mineFragment.mMineRefreshLayout = null;
            mineFragment.mScrollView = null;
            mineFragment.mUserLoginLayout = null;
            mineFragment.mUserNameLayout = null;
            mineFragment.mUserVipCentreLayout = null;
            mineFragment.mUserImageRv = null;
            mineFragment.mVipImageIV = null;
            mineFragment.mUserNameTv = null;
            mineFragment.mVipInfoLayout = null;
            mineFragment.mWaitingPayTv = null;
            mineFragment.mWaitingShipTv = null;
            mineFragment.mWaitingReceiveTv = null;
            mineFragment.mWaitingCommentTv = null;
            mineFragment.tv_set_language = null;
            mineFragment.mMineSettingLayout = null;
            mineFragment.mMineTitleUserImageRv = null;
            mineFragment.mMineCountryRv = null;
            mineFragment.mBeVipTextView = null;
            mineFragment.mVipDiscountTextView = null;
            mineFragment.mVipShareTextView = null;
            mineFragment.mCouponsNumTextView = null;
            mineFragment.mInvateFriendsLayout = null;
            mineFragment.mRecommendLayout = null;
            mineFragment.mRecommendPeopleTv = null;
            mineFragment.mInvateCodeLayout = null;
            mineFragment.mInvateCodeTv = null;
            mineFragment.mEnterVipTimeTv = null;
            mineFragment.mVipBalanceAmountTv = null;
            mineFragment.mVipWithdrawAmountTv = null;
            mineFragment.mVipArrivedAmountTv = null;
            mineFragment.mVipUnarrivedAmountTv = null;
            // Removing each listener drops the anonymous listener, which holds the fragment, from
            // the view. The pairs follow the same order in which the constructor bound the views.
            this.loginRegisterView.setOnClickListener(null);
            this.loginRegisterView = null;
            this.vipCentreView.setOnClickListener(null);
            this.vipCentreView = null;
            this.settingView.setOnClickListener(null);
            this.settingView = null;
            this.titleBarUserImageView.setOnClickListener(null);
            this.titleBarUserImageView = null;
            this.invateFriendsView.setOnClickListener(null);
            this.invateFriendsView = null;
            this.userIconView.setOnClickListener(null);
            this.userIconView = null;
            this.loggedView.setOnClickListener(null);
            this.loggedView = null;
            this.userInfoRegisterView.setOnClickListener(null);
            this.userInfoRegisterView = null;
            this.titleBarSettingView.setOnClickListener(null);
            this.titleBarSettingView = null;
            this.invateCodeCopyView.setOnClickListener(null);
            this.invateCodeCopyView = null;
            this.vipMemberDetailView.setOnClickListener(null);
            this.vipMemberDetailView = null;
            this.allOrdersView.setOnClickListener(null);
            this.allOrdersView = null;
            this.waitingPayView.setOnClickListener(null);
            this.waitingPayView = null;
            this.waitingShippedView.setOnClickListener(null);
            this.waitingShippedView = null;
            this.waitingReceiveView.setOnClickListener(null);
            this.waitingReceiveView = null;
            this.waitingCommentView.setOnClickListener(null);
            this.waitingCommentView = null;
            this.myFansView.setOnClickListener(null);
            this.myFansView = null;
            this.myCouponsView.setOnClickListener(null);
            this.myCouponsView = null;
            this.inputInvateCodeView.setOnClickListener(null);
            this.inputInvateCodeView = null;
            this.customServiceView.setOnClickListener(null);
            this.customServiceView = null;
            this.myCommentView.setOnClickListener(null);
            this.myCommentView = null;
            this.myCollectView.setOnClickListener(null);
            this.myCollectView = null;
            this.myTracksView.setOnClickListener(null);
            this.myTracksView = null;
            this.addressManageView.setOnClickListener(null);
            this.addressManageView = null;
            this.languageSettingView.setOnClickListener(null);
            this.languageSettingView = null;
            // The root got a touch listener, not a click listener, so it is cleared with
            // setOnTouchListener.
            this.rootView.setOnTouchListener(null);
            this.rootView = null;
            return;
        }
        // Reached only when unbind is called again on the same instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
