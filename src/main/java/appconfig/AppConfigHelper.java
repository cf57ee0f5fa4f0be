package appconfig;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.quabenia.astore.db.AppLanguageDb;

import java.util.Locale;

import locale.LocaleHelper;

/**
 * Keeps the application on the language saved as Language_id in AppLanguageDb.
 */
public class AppConfigHelper {

    /**
     * @param context the application, after Utils.init
     */
    public static void init(Context context) {
        applySavedLanguage(context);
    }

    /**
     * Before the base context is attached there is no context to read the saved language with:
     * the locale applied last in this process, if any, becomes the default again.
     */
    public static void onAttachBaseContext() {
        Locale locale = LocaleHelper.getCurrent();
        if (locale != null) {
            Locale.setDefault(locale);
        }
    }

    /**
     * A configuration change resets the locale: the saved language is applied again.
     */
    public static void onConfigurationChanged(Context context) {
        applySavedLanguage(context);
    }

    private static void applySavedLanguage(Context context) {
        // 0 when nothing is saved yet: the device's language stays
        LocaleHelper.setLocale(context, SPUtils.getInstance(AppLanguageDb.FILE_NAME).getInt(AppLanguageDb.LANGUAGE_ID, 0));
    }
}
