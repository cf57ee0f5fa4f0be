package com.quabenia.astore.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.ui.main.home.HomeFragment;
import com.quabenia.astore.ui.main.message.MessageFragment;
import com.quabenia.astore.ui.main.mine.MineFragment;
import com.quabenia.astore.ui.main.shoppingcart.ShoppingCartFragment;

/**
 * The main screen: the Home, Message, Shopping cart and Mine tabs above a bottom tab bar. A tab's
 * fragment is added the first time it is chosen and is only hidden afterwards, so it keeps its
 * state while another tab shows.
 */
public class MainActivity extends BaseActivity {

    /**
     * The tab bar views, in tab order: home, message, shopping cart, mine.
     */
    private static final int[] TAB_IDS = {R.id.id_activity_main_tab_home_tv, R.id.id_activity_main_tab_message_tv,
            R.id.id_activity_main_tab_shopping_cart_tv, R.id.id_activity_main_tab_mine_tv};

    private Fragment[] tabFragments = new Fragment[TAB_IDS.length];

    private int currentTab = -1;

    /**
     * Opens the main screen as the only one of the app, so screens left from the start page, the
     * first choice of country or a change of language are closed with it.
     */
    public static void start() {
        Intent intent = new Intent(Utils.getApp(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(tab);
                }
            });
        }
        selectTab(0);
    }

    private void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabFragments[currentTab]);
        }
        if (tabFragments[tab] == null) {
            tabFragments[tab] = createTabFragment(tab);
            transaction.add(R.id.id_activity_main_content_fl, tabFragments[tab]);
        } else {
            transaction.show(tabFragments[tab]);
        }
        transaction.commit();
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView tabView = findViewById(TAB_IDS[i]);
            tabView.setSelected(i == tab);
            tabView.setTextColor(getResources().getColor(i == tab ? R.color.colorb4282d : R.color.color666666));
        }
        currentTab = tab;
    }

    /**
     * Shows num on the shopping cart tab; 0 hides it.
     */
    public void showCartNum(int num) {
        TextView cartNumView = findViewById(R.id.id_activity_main_tab_cart_num_tv);
        cartNumView.setText(String.valueOf(num));
        cartNumView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    private Fragment createTabFragment(int tab) {
        switch (tab) {
            case 0:
                return new HomeFragment();
            case 1:
                return new MessageFragment();
            case 2:
                return new ShoppingCartFragment();
            default:
                return new MineFragment();
        }
    }
}
