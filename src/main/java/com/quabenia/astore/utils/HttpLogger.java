package com.quabenia.astore.utils;

import com.blankj.utilcode.util.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    private StringBuilder log = new StringBuilder();

    @Override
    public void log(String message) {
        if (message.startsWith("--> ") && !message.startsWith("--> END")) {
            // A request line of any method ("--> GET ...", "--> POST ...") starts a new entry.
            log.setLength(0);
        }
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = JsonFormatter.format(JsonFormatter.unescapeUnicode(message));
        }
        log.append(message.concat("\n"));
        if (message.startsWith("<-- END HTTP")) {
            // The whole exchange is handed to LogUtils.d as one string when the response end line
            // arrives.
            LogUtils.d("HttpLogger", log.toString());
        }
    }
}
