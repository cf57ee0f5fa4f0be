package com.quabenia.astore.view;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Layout-direction helpers for the app's widgets (Arabic is laid out right to left).
 */
public final class LayoutDirectionUtils {

    private LayoutDirectionUtils() {
    }

    public static final class Checker {

        private Checker() {
        }

        /**
         * @return true when the current default locale is written right to left
         */
        public static boolean isRtl() {
            return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        }
    }
}
