package locale;

import com.quabenia.astore.view.LayoutDirectionUtils;

public class LanguageUtil {

    /**
     * @return true when the current language is written right to left (Arabic)
     */
    public static boolean isRtl() {
        return LayoutDirectionUtils.Checker.isRtl();
    }
}
