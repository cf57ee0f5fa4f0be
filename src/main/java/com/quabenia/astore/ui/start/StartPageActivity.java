/*
 * Launch screen that first stores any incoming deep link, then branches on the stored
 * is_first_open flag. When the flag is empty or "1", it asks the presenter for area data, and the
 * presenter answers through onAreaDataLoaded or onAreaDataFailed. Otherwise it opens the main
 * screen after a delay. Only onAreaDataLoaded sets the flag to "0", so a failed load keeps later
 * launches on the area-data path.
 */
package com.quabenia.astore.ui.start;

import android.net.Uri;
import android.os.Handler;

import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.ui.main.MainActivity;
import com.quabenia.astore.ui.select_country_language.view.FirstSelectCountryLanguageActivity;
import com.quabenia.astore.ui.start.contract.StartPageContract;
import com.quabenia.astore.ui.start.presenter.StartPagePresenter;

public class StartPageActivity extends BaseActivity implements StartPageContract.View {

    @Override
    protected BaseContract.Presenter createPresenter() {
        return createStartPagePresenter();
    }

    @Override
    protected void initViews() {

        Uri uri = getIntent().getData();
        if (uri != null) {
            String root = "https://m.shop.example/";
            // Drops the first 10 characters of the URI text and appends the rest to the root: ten
            // leading characters followed by "item/5" store root plus "item/5". A URI shorter than
            // 10 characters makes substring throw.
            String url_substring = uri.toString().substring(10);
            String deep_link = root + url_substring;
            SPUtils.getInstance("AppFirstIdentificationDb").put("deep_link", deep_link);
        } else {
            // Writing an empty value here clears any link stored by an earlier launch.
            SPUtils.getInstance("AppFirstIdentificationDb").put("deep_link", "");
        }

        /**
         * 标识是否查看了启动页。
         */
        if (SPUtils.getInstance("AppFirstIdentificationDb").getString("is_first_open").isEmpty() || (SPUtils.getInstance("AppFirstIdentificationDb").getString("is_first_open").equals("1"))) {
            ((StartPagePresenter) presenter).loadAreaData();
        } else {
            // Reached only when is_first_open is neither empty nor "1". The page waits 3000 ms,
            // then opens the main screen and finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.start();
                    finishPage();
                }
            }, 3000);
        }
    }


    @Override
    protected void initStatusBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_activity_start_page;

    }

    protected StartPagePresenter createStartPagePresenter() {
        return new StartPagePresenter();
    }


    @Override
    public void onAreaDataLoaded() {
        SPUtils.getInstance("AppFirstIdentificationDb").put("is_first_open", "0");

        MainActivity.start();
    }

    @Override
    public void onAreaDataFailed() {

        FirstSelectCountryLanguageActivity.start();

    }
}
