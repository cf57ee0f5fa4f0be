package language;

import android.content.Context;

import locale.LocaleHelper;

public class LanguageHelper {

    /**
     * @param languageId 1 Chinese, 2 English, 3 Arabic, 4 Thai
     */
    public static void setLanguage(Context context, int languageId) {
        LocaleHelper.setLocale(context, languageId);
    }
}
