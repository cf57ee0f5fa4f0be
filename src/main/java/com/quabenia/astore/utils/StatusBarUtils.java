/*
 * Switches the status bar to dark icons for a light background, trying two vendor-specific
 * reflection paths before the platform flag. The returned code tells which path worked. Each
 * helper returns false instead of throwing when its fields or methods are absent.
 */
package com.quabenia.astore.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * 状态栏白色，文字黑色
     */
    public static int setStatusBarDarkMode(Activity activity) {
        // Returns 0 when nothing applied, including below KitKat. It returns 1 for the extra-flags
        // path, 2 for the layout-parameter bit path and 3 for the platform flag on Marshmallow and
        // later. The first path that succeeds wins.
        int statusBarDarkMode = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiStatusBarDarkMode(activity, true)) {
                statusBarDarkMode = 1;
            } else if (setMeizuStatusBarDarkIcon(activity.getWindow(), true)) {
                statusBarDarkMode = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces all earlier flags. The light status bar flag
                // draws dark icons, and layout-fullscreen lets content draw under the status bar.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                statusBarDarkMode = 3;
            }
        }
        return statusBarDarkMode;
    }


    private static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static constant, hence the null argument, and the current
                // flags come from this window's attributes. With flags 0b100 and bit 0b001, dark
                // gives 0b101 and light gives 0b100.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changes to lp take effect only after it is set back on the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    private static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask: passing the flag as the value sets the
                // bit, and passing 0 clears it.
                Method setExtraFlagsMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    setExtraFlagsMethod.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    setExtraFlagsMethod.invoke(window, 0, darkModeFlag);
                }
                // Success is recorded before the platform flags are applied.
                result = true;
                //同时使用系统API设置状态栏文字颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (darkmode) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
