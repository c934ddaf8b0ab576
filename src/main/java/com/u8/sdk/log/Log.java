/*
 * Debug logging gate over android.util.Log; after setEnableLog(false) nothing is written, and the
 * one-argument form logs under TAG.
 */
package com.u8.sdk.log;

public class Log {

    public static String TAG = "U8SDK";
    private static boolean enableLog = true;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (enableLog) {
            android.util.Log.d(tag, msg);
        }
    }
}
