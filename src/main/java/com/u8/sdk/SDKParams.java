/*
 * Reads a properties file from assets as UTF-8 and serves its string values. A value that is
 * missing or empty gives the caller's default, so the one-argument getString yields empty text.
 */
package com.u8.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.u8.sdk.log.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class SDKParams {

    private final Properties props = new Properties();

    /** Reads assets/fileName; a missing file gives empty params. */
    SDKParams(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.d("no assets/" + fileName);
        }
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        String value = props.getProperty(key);
        // A line key= with nothing after it counts as missing and returns def.
        return TextUtils.isEmpty(value) ? def : value;
    }
}
