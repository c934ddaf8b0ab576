/*
 * Typed front for one remote config plugin: it reads strings from the plugin and parses them into
 * ints and booleans, falling back to the caller's default. It also relays SDK results to its
 * listener, and U8SDK.onResult calls it for every result, so a listener must be set first.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.IRemoteConfig;
import com.u8.sdk.IU8SDKListener;

import java.util.Objects;

public class U8RemoteConfig {

    private static U8RemoteConfig instance;
    private IRemoteConfig plugin;
    private IU8SDKListener listener;

    public static U8RemoteConfig getInstance() {
        if (instance == null) {
            instance = new U8RemoteConfig();
        }
        return instance;
    }

    private U8RemoteConfig() {

    }

    public void registerPlugin(IRemoteConfig remoteConfig) {
        plugin = remoteConfig;
    }

    public void setU8RemoteConfigListener(IU8SDKListener remoteConfigListener) {
        listener = remoteConfigListener;
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        // Without a plugin the default is returned; a null value from the plugin becomes null
        // text.
        return plugin == null ? def : Objects.toString(plugin.get(key, def), null);
    }

    public int getInt(String key, int def) {
        try {
            // The text 12 gives 12, while 12.5, empty text or null fall back to def.
            return Integer.parseInt(getString(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean getBool(String key, boolean def) {
        String value = getString(key, String.valueOf(def));
        // Case-insensitive, so TRUE also works; anything else, such as 1, returns def.
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return def;
    }
}
