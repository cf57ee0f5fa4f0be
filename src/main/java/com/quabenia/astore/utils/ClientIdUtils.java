package com.quabenia.astore.utils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.UUID;

/**
 * client_id: kept in UserDataInfoDb and sent with every request by ApiClient's SignInterceptor.
 */
public class ClientIdUtils {

    /**
     * @param deviceId the device id (DeviceUtils.getAndroidID())
     * @return the MD5 of the device id, so one device keeps one id; of a random UUID when the
     * device has no id
     */
    public static String createClientId(String deviceId) {
        return EncryptUtils.encryptMD5ToString(StringUtils.isEmpty(deviceId) ? UUID.randomUUID().toString() : deviceId);
    }
}
