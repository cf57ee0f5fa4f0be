package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app's language (the ids kept as Language_id in AppLanguageDb: 1 中文, 2 English,
 * 3 العربية, 4 ไทย) to the default locale and to the resources' configuration.
 */
public class LocaleHelper {

    /**
     * the locale applied last in this process
     */
    private static Locale current;

    /**
     * @param context    its resources, and the application's, are updated
     * @param languageId 1 Chinese, 2 English, 3 Arabic, 4 Thai; any other id changes nothing
     */
    public static void setLocale(Context context, int languageId) {
        Locale locale = toLocale(languageId);
        if (locale == null) {
            return;
        }
        current = locale;
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        update(context.getApplicationContext().getResources(), locale);
    }

    /**
     * @return the locale applied last in this process, null if none
     */
    public static Locale getCurrent() {
        return current;
    }

    private static Locale toLocale(int languageId) {
        switch (languageId) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.ENGLISH;
            case 3:
                return new Locale("ar");
            case 4:
                return new Locale("th");
            default:
                return null;
        }
    }

    private static void update(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        // setLocale also sets the layout direction (right to left for Arabic)
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
