/*
 * Shows the stored country and language as an icon and a name. Each of two rows opens
 * SelectCountryLanguageActivity, one in country mode and one in language mode. The values are read
 * from SharedPreferences only once, in initViews, and updateSelection maps them to drawables and
 * strings and writes them into the bound views. Country id 1 is displayed here, although the
 * selection screen offers only ids 2 and 3.
 */
package com.quabenia.astore.ui.select_country_language.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.ui.select_country_language.contract.SelectLanguageView;
import com.quabenia.astore.ui.select_country_language.presenter.SelectLanguagePresenterImpl;

public class SettingSelectCountryLanguageActivity extends BaseActivity implements SelectLanguageView{
    @BindView(R.id.id_activity_setting_select_country_ll)
    public LinearLayout mSelectCountryLayout;
    @BindView(R.id.id_activity_setting_select_country_country_iv)
    public ImageView mCountryImageView;
    @BindView(R.id.id_activity_setting_select_country_country_tv)
    public TextView mCountryTextView;
    @BindView(R.id.id_activity_setting_select_country_language_iv)
    public ImageView mLanguageImageView;
    @BindView(R.id.id_activity_setting_select_country_language_tv)
    public TextView mLanguageTextView;

    /**
     * Values last mapped by updateSelection; they stay null until an id matches a case.
     */
    private Drawable countryIcon;
    private Drawable languageIcon;
    private String countryName;
    private String languageName;
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Adds a top margin the height of the status bar, so the layout starts below it.
        BarUtils.addMarginTopEqualStatusBarHeight(mSelectCountryLayout);
    }

    public static void start() {
        ActivityUtils.startActivity(SettingSelectCountryLanguageActivity.class, 0 ,0);
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_select_country;
    }

    @Override
    protected void initViews() {
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleText(R.string.text_country_language);
        // COUNTRY_ID is stored as a String by the selection screen, for example "2" for Saudi
        // Arabia.
        String countryId = SPUtils.getInstance("UserDataInfoDb").getString("COUNTRY_ID");
        // A missing Language_id reads as 0.
        int languageId = SPUtils.getInstance("AppLanguageDb").getInt("Language_id",0);
        updateSelection(countryId,languageId);

    }


    /**
     * Any country id other than "1", "2" or "3", and any language id outside 1 to 4 (such as the
     * default 0), matches no case. The matching fields then keep their earlier values, which are
     * null on the first call, and those values are still written into the views below.
     */
    private void updateSelection(String countryId, int languageId) {
        switch (countryId) {
            case "1":
                countryIcon = getResources().getDrawable(R.mipmap.icon_chinese_national_flag);
                countryName = getResources().getString(R.string.text_chinese);
                break;
            case "2":
                countryIcon = getResources().getDrawable(R.mipmap.icon_country_asudi_arabia);
                countryName = getResources().getString(R.string.text_saudi_arabia_zh);
                break;
            case "3":
                countryIcon = getResources().getDrawable(R.mipmap.icon_country_thailand);
                countryName = getResources().getString(R.string.text_thailand_zh);
                break;
        }
        switch (languageId) {
            case 1://中文
                languageIcon = getResources().getDrawable(R.mipmap.icon_language_cn);
                languageName = getResources().getString(R.string.text_language_chinese);
                break;
            case 2://英文
                languageIcon = getResources().getDrawable(R.mipmap.icon_language_en);
                languageName = getResources().getString(R.string.text_language_english);
                break;
            case 3://沙特
                languageIcon = getResources().getDrawable(R.mipmap.icon_language_ar);
                languageName = getResources().getString(R.string.text_language_saudi);
                break;
            case 4://泰语
                languageIcon = getResources().getDrawable(R.mipmap.icon_language_th);
                languageName = getResources().getString(R.string.text_language_thailand);
                break;
        }
        // The views are updated only after both switches, so the country and the language always
        // change together.
        mCountryImageView.setImageDrawable(countryIcon);
        mCountryTextView.setText(countryName);
        mLanguageImageView.setImageDrawable(languageIcon);
        mLanguageTextView.setText(languageName);
    }
    protected SelectLanguagePresenterImpl newPresenter() {
        return new SelectLanguagePresenterImpl();
    }

    /**
     * Opens the selection screen listing countries; a country chosen there also leads to picking a
     * language.
     */
    @OnClick(R.id.id_activity_setting_select_country_country_ll)
    public void onSelectCountryClick() {
        SelectCountryLanguageActivity.start(true);
    }
    /**
     * Opens the selection screen listing languages for the country currently stored.
     */
    @OnClick(R.id.id_activity_setting_select_country_language_ll)
    public void onSelectLanguageClick() {
        SelectCountryLanguageActivity.start(false);
    }

}
