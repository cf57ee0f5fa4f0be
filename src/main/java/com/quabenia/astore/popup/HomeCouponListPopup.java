/*
 * Shows a popup list of newcomer coupons whose title and button depend on whether the user is
 * logged in when the popup is built. The constructor looks up the views of
 * model_popup_home_coupon_list, wires the close and action buttons to dismiss, and attaches an
 * adapter that starts with no data. setCoupons later hands the list to that adapter. Show and
 * dismiss use the library's default scale animation.
 */
package com.quabenia.astore.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabenia.astore.R;
import com.quabenia.astore.adapter.HomeCouponListAdapter;
import com.quabenia.astore.bean.HomeNewcomerCouponBean;
import com.quabenia.astore.ui.login_registered.LoginRegisteredActivity;
import com.quabenia.astore.utils.UserUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HomeCouponListPopup extends BasePopupWindow {
    private ImageView closeImage;
    private TextView titleText;
    private TextView viewCouponText;
    private RecyclerView couponList;
    private List<HomeNewcomerCouponBean> coupons;
    private HomeCouponListAdapter couponAdapter;

    public HomeCouponListPopup(Context context) {
        super(context);
        // The close image and the view-coupon text both end in the same dismiss() call.
        closeImage = (ImageView) findViewById(R.id.iv_home_coupon_list_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleText = (TextView) findViewById(R.id.tv_register_for_a_new_person_coupon_title);
        viewCouponText = (TextView) findViewById(R.id.tv_view_my_coupon);
        // Login state is read only once here, so if the user logs in or out while this popup
        // exists, the title and button keep the texts chosen at construction.
        if (UserUtils.isLoggedIn()){
            viewCouponText.setText(R.string.app_home_coupon_list_view_my_coupon);
            titleText.setText(R.string.app_home_coupon_list_title);
            viewCouponText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            titleText.setText(R.string.app_register_for_a_new_person_coupon);
            viewCouponText.setText(R.string.app_get_it_right_now);
            viewCouponText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means the popup closes before the login screen is opened.
                    dismiss();
                    // Login state is checked again at click time, so the login screen opens
                    // only if the user is still logged out.
                    if (!UserUtils.isLoggedIn()){
                        LoginRegisteredActivity.start();
                    }
                }
            });
        }
        couponList = (RecyclerView) findViewById(R.id.rv_home_coupon_list);
        couponList.setLayoutManager(new LinearLayoutManager(context));
        if (couponAdapter == null) {
            // The adapter starts with null data, so no rows appear until setCoupons is called.
            couponAdapter = new HomeCouponListAdapter(null);
        }
        couponList.setAdapter(couponAdapter);
    }

    /**
     * Stores the list as given and hands it to the adapter built in the constructor, so this can
     * be called any time after construction.
     */
    public void setCoupons(List<HomeNewcomerCouponBean> coupons) {
        this.coupons = coupons;
        couponAdapter.setData(this.coupons);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.model_popup_home_coupon_list);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }
}
