/*
 * Static helpers that return a copy of a personal string with part of it replaced by four
 * asterisks.
 */
package com.quabenia.astore.utils;

/**
 * 涉及到隐私的数据，添加到该方法中，
 * 如手机号，邮箱等等
 */
public class DataMasker {
    private static String phoneMaskPattern = "(\\d{3})\\d{4}(\\d{4})";
    private static String lookaroundPattern = "(?<=\\\\d{1})\\\\d(?=\\\\d{1})";

    /**
     * 隐藏手机号中间四位
     */
    public static String maskPhone(String data) {
        // Every run of eleven digits keeps its first three and last four digits, so 13812345678
        // becomes 138****5678.
        return data.replaceAll(phoneMaskPattern, "$1****$2");
    }

    public static String maskMiddle(String mobile) {
        // the first and last characters stay, whatever the ones between them are
        return mobile.charAt(0) + "****" + mobile.charAt(mobile.length() - 1);
    }

    public static String maskEmailPrefix(String email) {
        StringBuffer stringBuffer = new StringBuffer(email);
        // Without an @, indexOf returns -1 and replace throws StringIndexOutOfBoundsException.
        return stringBuffer.replace(0, stringBuffer.indexOf("@"), "****").toString();
    }
}
