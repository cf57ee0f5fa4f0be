package com.quabenia.astore.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quabenia.astore.ui.login_registered.LoginFragment;
import com.quabenia.astore.ui.login_registered.RegisteredFragment;

/**
 * The two pages of the login screen, in the order of its tabs: 0 = log in (LoginFragment),
 * 1 = register (RegisteredFragment).
 */
public class LoginPagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 2;

    public LoginPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new LoginFragment();
        }
        return new RegisteredFragment();
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
