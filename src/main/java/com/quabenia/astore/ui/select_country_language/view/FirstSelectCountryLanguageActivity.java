/*
 * On this first-use screen the user picks a country and then must pick a language from a dialog
 * whose list depends on that country. Tapping a country row checks its radio button, and the radio
 * group's listener then records a country id and opens a LanguageAdapter dialog that the user
 * cannot dismiss. The adapter's tap callback, onLanguageClick, applies the language, saves the
 * country, the language and a client id, sets is_first_open and starts MainActivity. Each country
 * change builds a new adapter and a new dialog.
 */
package com.quabenia.astore.ui.select_country_language.view;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.ui.main.MainActivity;
import com.quabenia.astore.ui.select_country_language.adapter.LanguageAdapter;
import com.quabenia.astore.ui.select_country_language.contract.FirstSelectCountryLanguageView;
import com.quabenia.astore.ui.select_country_language.presenter.FirstSelectCountryLanguagePresenterImpl;
import com.quabenia.astore.utils.ClientIdUtils;
import com.quabenia.astore.view.XRadioGroup;

public class FirstSelectCountryLanguageActivity extends BaseActivity implements LanguageAdapter.OnLanguageClickListener, FirstSelectCountryLanguageView {

    @BindView(R.id.id_activity_first_select_country_language_ll)
    public LinearLayout mFirstSelectCountryLanguageLayout;
    @BindView(R.id.id_activity_first_select_country_language_rg)
    public XRadioGroup mSelectCountryRg;
    @BindView(R.id.id_activity_first_select_country_language_thailand_rb)
    public RadioButton mSelectCountryThailandRb;
    @BindView(R.id.id_activity_first_select_country_language_saudi_arabia_rb)
    public RadioButton mSelectCountrySaudiRb;

    private MaterialDialog dialog;
    private LanguageAdapter languageAdapter;

    /**
     * These three arrays are parallel, index i being one language; the Saudi Arabia radio uses
     * this three-entry set, and the Thailand radio uses the two-entry set below.
     */
    private int[] languageNames = {R.string.text_language_en_chinese, R.string.text_language_en_english, R.string.text_language_en_arabic};
    private int[] languageIcons = {R.mipmap.icon_language_cn, R.mipmap.icon_language_en, R.mipmap.icon_language_ar};
    private int[] languageIds = {1, 2 , 3};

    private int[] thailandNames = {R.string.text_language_en_chinese, R.string.text_language_en_thai};
    private int[] thailandIcons = {R.mipmap.icon_language_cn, R.mipmap.icon_language_th};
    private int[] thailandIds = {1, 4};

    /**
     * Set when a country radio is checked and saved to COUNTRY_ID as it stands; it stays null
     * until then, but the dialog whose callback reads it opens only after such a check.
     */
    private String countryId;


    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    protected FirstSelectCountryLanguagePresenterImpl newPresenter() {
        return new FirstSelectCountryLanguagePresenterImpl();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_select_country_language;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Pushes the root layout down by the status bar height so its content starts below the
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mFirstSelectCountryLanguageLayout);
    }

    public static void start() {
        // Starts this screen, passing 0 for both transition animation resources.
        com.blankj.utilcode.util.ActivityUtils.startActivity(FirstSelectCountryLanguageActivity.class, 0, 0);
    }

    @Override
    protected void initViews() {
        setTitleText(R.string.app_name);

        mSelectCountryRg.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(XRadioGroup group , int checkedId) {
                // Each branch opens the dialog before it sets countryId, which is enough because
                // the id is read only when a language row is tapped later.
                if (mSelectCountryThailandRb.getId() == checkedId) {
                    showLanguageDialog(thailandNames, thailandIcons, thailandIds);
                    countryId = "3";
                } else if (mSelectCountrySaudiRb.getId() == checkedId) {
                    showLanguageDialog(languageNames, languageIcons, languageIds);
                    countryId = "2";
                }

            }
        });

    }

    /**
     * 第一次使用选择泰国
     */
    @OnClick(R.id.id_activity_first_select_country_language_thailand_ll)
    public void onFirstSelectThailandLayoutClick() {
        mSelectCountryThailandRb.setChecked(true);
    }

    /**
     * 第一次使用选择沙特
     */
    @OnClick(R.id.id_activity_first_select_country_language_saudi_arabia_ll)
    public void onFirstSaudiLayoutClick() {
        mSelectCountrySaudiRb.setChecked(true);
    }


    private void showLanguageDialog(int[] names, int[] icons, int[] ids) {
        languageAdapter = new LanguageAdapter(this, names, icons, ids);
        languageAdapter.setOnLanguageClickListener(this);
        // Neither Back nor an outside touch closes the dialog, so the only way out is to pick a
        // language.
        dialog = new MaterialDialog.Builder(getHostContext()).adapter(languageAdapter, null)
                .title(getResources().getString(R.string.text_select_language))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
        // Rebinds the rows once the dialog is shown, so the radios reflect the stored Language_id.
        languageAdapter.notifyDataSetChanged();

    }


    @Override
    public void onLanguageClick(int languageId) {
        language.LanguageHelper.setLanguage(getHostContext(), languageId);
        SPUtils.getInstance("UserDataInfoDb").put("COUNTRY_ID", countryId);
        SPUtils.getInstance("AppLanguageDb").put("Language_id", languageId);
        // The client id is derived from the device's Android ID through ClientIdUtils.
        SPUtils.getInstance("UserDataInfoDb").put("client_id", ClientIdUtils.createClientId(DeviceUtils.getAndroidID()));
        dialog.dismiss();
        SPUtils.getInstance("AppFirstIdentificationDb").put("is_first_open", "0");
        MainActivity.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if one was created, so its window does not outlive the activity.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void exitApp() {
        super.exitApp();
        // After the base exitApp runs, this ends the whole process with status 0.
        System.exit(0);
        finish();
    }
}
