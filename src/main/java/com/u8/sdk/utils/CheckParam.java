/*
 * Logs an error when a plugin parameter is null or empty, and never stops the caller.
 */
package com.u8.sdk.utils;

import android.text.TextUtils;

import com.u8.sdk.log.Log;

public class CheckParam {

    public static void check(String plugin, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            android.util.Log.e(Log.TAG, plugin + ": SDK param " + key + " is empty");
        }
    }
}
