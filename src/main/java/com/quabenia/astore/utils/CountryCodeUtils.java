/*
 * Maps the stored COUNTRY_ID to a dialing prefix string.
 */
package com.quabenia.astore.utils;

import com.blankj.utilcode.util.SPUtils;

public class CountryCodeUtils {

    /**
     * 获取国家区号
     */
    public static String getCountryCode() {
        // Any id other than "1", "2" or "3" keeps this fallback; for example, "2" returns "966".
        String countryCode = "00";
        switch (SPUtils.getInstance("UserDataInfoDb").getString("COUNTRY_ID")) {
            case "2":
                countryCode = "966";
                break;
            case "3":
                countryCode = "66";
                break;
            case "1":
                countryCode = "86";
                break;
        }
        return countryCode;
    }
}
