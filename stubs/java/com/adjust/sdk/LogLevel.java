// Stand-in for Adjust's log level setting.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
