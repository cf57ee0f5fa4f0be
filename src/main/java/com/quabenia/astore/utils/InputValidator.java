/*
 * Validates phone, password, email and verification code strings against fixed regular
 * expressions. Each method tests the simpler or more specific conditions first, so the first
 * failing condition decides which message the user sees. The Context is used only to read those
 * messages.
 */
package com.quabenia.astore.utils;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.quabenia.astore.R;

import java.util.regex.Pattern;

/**
 * Static checks for form input. Each check shows a message from resources through ToastUtils on
 * failure and returns false; a null argument throws NullPointerException.
 */
public class InputValidator {
    private static String emailPattern = "^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,4}$";
    /**
     * Accepts any 6 to 20 characters but rejects strings made only of digits, only of letters, or
     * only of other characters: abc123 and ab#12! pass, while 123456 and abcdef fail.
     */
    private static String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)(?!([^(0-9a-zA-Z)]|[\\(\\)])+$)([^(0-9a-zA-Z)]|[\\(\\)]|[a-zA-Z]|[0-9]){6,20}$";
    private static String singleCharPattern = "^[0-9a-zA-Z]$";
    private static String phoneNumberPattern = "^[0-9]{9,11}$";
    private static String verificationCodePattern = "^[0-9a-zA-Z]{4,6}$";

    /**
     * 验证手机号
     */
    public static boolean validatePhone(Context context, String phoneNum) {
        if (phoneNum.isEmpty()) {
            ToastUtils.showShort(context.getResources().getString(R.string.app_phone_registered_phone_number_can_not_be_blank));
            return false;
        }
        // Pattern.matches needs the whole string to match, so only 9 to 11 plain digits pass, and
        // a leading + or any space fails.
        if (!Pattern.matches(phoneNumberPattern, phoneNum)) {
            ToastUtils.showShort(context.getResources().getString(R.string.text_input_right_phone_num));
            return false;
        }
        return true;
    }

    /**
     * 验证密码
     */
    public static boolean validatePassword(Context context, String password) {
        if (password.isEmpty()) {
            ToastUtils.showShort(context.getResources().getString(R.string.text_password_no));
            return false;
        }
        // These bounds repeat the {6,20} in the pattern and run before it, so a bad length gets
        // its own message.
        if (password.length() < 6) {
            ToastUtils.showShort(context.getResources().getString(R.string.password_less_six));
            return false;
        }
        if (password.length() > 20) {
            ToastUtils.showShort(context.getResources().getString(R.string.password_more_20));
            return false;
        }
        if (!Pattern.matches(passwordPattern, password)) {
            ToastUtils.showShort(context.getResources().getString(R.string.text_password_regular));
            return false;
        }
        return true;
    }

    /**
     * 验证邮箱
     */
    public static boolean validateEmail(Context context, String email) {
        if (email.isEmpty()) {
            ToastUtils.showShort(context.getResources().getString(R.string.text_null_mail));
            return false;
        }
        if (!Pattern.matches(emailPattern, email)) {
            ToastUtils.showShort(context.getResources().getString(R.string.text_error_mail));
            return false;
        }
        return true;
    }

    /**
     * 验证验证码
     */
    public static boolean validateVerificationCode(Context context, String verCode) {
        // An empty code has no separate check; it fails the 4-to-6 letters-or-digits pattern and
        // gets the mismatch message.
        if (!Pattern.matches(verificationCodePattern, verCode)) {
            ToastUtils.showShort(context.getResources().getString(R.string.text_error_match_verfication_code));
            return false;
        }
        return true;
    }
}
