/*
 * Lets the user pick a country or a language, choosing between the two lists from the static
 * countryMode flag that start sets. In country mode, picking a country opens a confirmation
 * dialog. Confirming clears the stored token and opens a language dialog whose list depends on
 * that country. Picking a language there applies the locale, saves COUNTRY_ID and Language_id,
 * deletes the cache folders and starts MainActivity. In language mode, the list depends on the
 * stored COUNTRY_ID, and a pick saves only Language_id before the same cache clearing and restart.
 */
package com.quabenia.astore.ui.select_country_language.view;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.ui.main.MainActivity;
import com.quabenia.astore.ui.select_country_language.adapter.CountryAdapter;
import com.quabenia.astore.ui.select_country_language.adapter.LanguageAdapter;
import com.quabenia.astore.ui.select_country_language.adapter.SelectLanguageAdapter;
import com.quabenia.astore.ui.select_country_language.contract.SelectCountryLanguageView;
import com.quabenia.astore.ui.select_country_language.presenter.SelectCountryLanguagePresenterImpl;

import java.io.File;

public class SelectCountryLanguageActivity extends BaseActivity  implements LanguageAdapter.OnLanguageClickListener,
        CountryAdapter.OnCountrySelectListener,SelectLanguageAdapter.OnLanguageSelectListener,SelectCountryLanguageView{
    @BindView(R.id.id_activity_select_country_language_ll)
    public LinearLayout mSelectLayout;
    @BindView(R.id.id_activity_select_country_language_rv)
    public RecyclerView mSelectRv;

    private MaterialDialog languageDialog;
    private MaterialDialog clearDataDialog;
    /**
     * The names, icons and ids arrays are parallel, so index i of each describes one entry: index
     * 0 is Saudi Arabia with id 2, and index 1 is Thailand with id 3.
     */
    private int[] countryNames = new int[]{R.string.text_saudi_arabia_zh, R.string.text_thailand_zh};
    private int titleRes;
    private int[] countryIcons = new int[]{R.mipmap.icon_country_asudi_arabia, R.mipmap.icon_country_thailand};
    //国家ID
    private int[] countryIds = new int[]{2,3};

    /**
     * The Thai list offers Thai with id 4 and Chinese with id 1, the same language ids that
     * SettingSelectCountryLanguageActivity maps back to icons and names.
     */
    private int[] thaiLanguageIds = new int[]{4,1};
    private int[] thaiLanguageIcons = new int[]{R.mipmap.icon_language_th,R.mipmap.icon_language_cn};
    private int[] thaiLanguageNames = new int[]{R.string.text_language_thailand, R.string.text_language_chinese};
    /**
     * The default language list uses ids 1 Chinese, 2 English and 3 Saudi, in step with
     * languageIcons and languageNames below.
     */
    private int[] languageIds = new int[]{1,2,3};

    private int[] languageIcons = new int[]{R.mipmap.icon_language_cn, R.mipmap.icon_language_en, R.mipmap.icon_language_ar};
    private int[] languageNames = new int[]{R.string.text_language_chinese, R.string.text_language_english, R.string.text_language_saudi};
    private LanguageAdapter dialogLanguageAdapter;
    private CountryAdapter countryAdapter;
    private SelectLanguageAdapter languageAdapter;
    /**
     * Holds "2" or "3" from the moment the clear-data dialog is confirmed until onLanguageClick
     * writes it to COUNTRY_ID.
     */
    private String selectedCountryId;
    // true: choose the country, false: choose the language
    private static boolean countryMode;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Pushes the layout below the status bar by adding a top margin equal to the status bar
        // height.
        BarUtils.addMarginTopEqualStatusBarHeight(mSelectLayout);
    }

    /**
     * The flag is written right after the start request and is read later, when initViews builds
     * the new screen.
     */
    public static void start(boolean countryMode) {
        ActivityUtils.startActivity(SelectCountryLanguageActivity.class, 0, 0);
        SelectCountryLanguageActivity.countryMode = countryMode;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_country_language;
    }

    @Override
    protected void initViews() {
        mSelectRv.setLayoutManager(new LinearLayoutManager(this));
        if(countryMode){
            // Country mode shows both countries, and a tap reaches onCountrySelected with the id
            // from countryIds.
            countryAdapter  = new CountryAdapter(this,countryNames,countryIcons,countryIds);
            titleRes = R.string.text_select_country;
            countryAdapter.setOnSelectCountryClickListener(this);
            mSelectRv.setAdapter(countryAdapter);
        }else{
            // COUNTRY_ID is compared as a String: "3" gets the Thai list, "2" and any other value
            // ("1" China, or none yet) the three-language list.
            if(SPUtils.getInstance("UserDataInfoDb").getString("COUNTRY_ID").equals("2")){
                languageAdapter = new SelectLanguageAdapter(this,languageNames,languageIcons,languageIds);
            }else if(SPUtils.getInstance("UserDataInfoDb").getString("COUNTRY_ID").equals("3")){
                languageAdapter = new SelectLanguageAdapter(this,thaiLanguageNames,thaiLanguageIcons, thaiLanguageIds);
            }else{
                languageAdapter = new SelectLanguageAdapter(this,languageNames,languageIcons,languageIds);
            }
            // titleRes is set in both branches, so setTitleText below gets the title that matches
            // the list shown.
            titleRes = R.string.text_please_select_language;
            languageAdapter.setOnSelectLanguageClickListener(this);
            mSelectRv.setAdapter(languageAdapter);
        }
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleText(titleRes);
    }

    protected SelectCountryLanguagePresenterImpl newPresenter() {
        return new SelectCountryLanguagePresenterImpl();
    }

    /**
     * Reached only from the language dialog that the country path opens, so selectedCountryId has
     * already been set by the confirm handler.
     */
    @Override
    public void onLanguageClick(int languageId) {
        locale.LocaleHelper.setLocale(getHostContext(), languageId);
        // The country choice is saved only now, together with the language, so closing the flow
        // before this point leaves COUNTRY_ID unchanged.
        SPUtils.getInstance("UserDataInfoDb").put("COUNTRY_ID", selectedCountryId);
        SPUtils.getInstance("AppLanguageDb").put("Language_id",languageId);
        // The dialog is dismissed before the cache is deleted and MainActivity is started.
        languageDialog.dismiss();
        clearCache(this);
        MainActivity.start();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog that is still showing when the screen is destroyed; both fields
        // stay null until their dialog is first built.
        super.onDestroy();
        if (clearDataDialog != null) {
            clearDataDialog.dismiss();
        }
        if (languageDialog != null) {
            languageDialog.dismiss();
        }
    }


    @Override
    public void onCountrySelected(int countryId) {
        // The dialog cannot be dismissed by back or by an outside touch, so the user must press
        // either the cancel view or the confirm view.
        clearDataDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_select_country_clear_data, false)
                .cancelable(false).canceledOnTouchOutside(false)
                .show();
        View view = clearDataDialog.getCustomView();

        TextView cancelTv = view.findViewById(R.id.id_dialog_select_country_clear_data_cancel);

        TextView sureTv = view.findViewById(R.id.id_dialog_select_country_clear_data_sure);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the whole screen, so the stored country, language and token are
                // left unchanged.
                clearDataDialog.dismiss();
                finish();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is cleared as soon as the user confirms, before any language is
                // picked.
                SPUtils.getInstance("UserDataInfoDb").put("token", "");
                // countryId is one of the ids 2 and 3 held in countryIds.
                if(countryId == 2){
                    dialogLanguageAdapter = new LanguageAdapter(SelectCountryLanguageActivity.this,languageNames,languageIcons,languageIds);
                    selectedCountryId =  "2";
                }else if(countryId == 3){
                    dialogLanguageAdapter = new LanguageAdapter(SelectCountryLanguageActivity.this,thaiLanguageNames,thaiLanguageIcons, thaiLanguageIds);
                    selectedCountryId =  "3";
                }
                // The activity is the click listener, so a pick in the dialog lands in
                // onLanguageClick.
                dialogLanguageAdapter.setOnLanguageClickListener(SelectCountryLanguageActivity.this);

                // The confirmation dialog is closed before the language dialog replaces it; the
                // language dialog also cannot be cancelled, so a language must be picked.
                clearDataDialog.dismiss();

                languageDialog = new MaterialDialog.Builder(getHostContext())
                        .adapter(dialogLanguageAdapter, null)
                        .title(getResources().getString(R.string.text_please_select_language)).cancelable(false).canceledOnTouchOutside(false)
                        .show();
                dialogLanguageAdapter.show();

            }
        });
    }

    /**
     * Language-only path: it applies and stores the language id as onLanguageClick does, but leaves
     * COUNTRY_ID untouched.
     */
    @Override
    public void onLanguageSelected(int languageId) {
        // Uses the same order as onLanguageClick: the locale, then the stored id, then the cache
        // deletion and the restart.
        locale.LocaleHelper.setLocale(getHostContext(), languageId);
        SPUtils.getInstance("AppLanguageDb").put("Language_id",languageId);
        clearCache(this);
        MainActivity.start();
    }

    /**
     * Deletes the internal cache directory, and deletes the external one only when external
     * storage reports MEDIA_MOUNTED. The result of each deletion is ignored.
     */
    public static void clearCache(Context context){
        deleteDirectory(context.getCacheDir());

        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            deleteDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth-first and returns false at the first entry that fails, leaving later entries
     * in place. For example, a cache folder holding a.txt and sub/b.txt removes a.txt, then b.txt,
     * then sub, and finally the folder itself.
     */
    private static boolean deleteDirectory(File dir){
        if(dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            // Children go first because File.delete cannot remove a directory that still has
            // entries.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if(!success)
                {
                    return false;
                }
            }
        }
        // A plain file skips the loop and is deleted directly; a directory reaches this line only
        // after all its entries were deleted.
        return dir.delete();
    }
}
