/*
 * Lazy singleton over assets/def_config.properties; it reads U8SDK's context when created, so
 * first use must come after onAppCreate. A missing key gives the empty string.
 */
package com.u8.sdk;

public class DefConfig {

    private static DefConfig instance;
    private final SDKParams params = new SDKParams(U8SDK.getInstance().getContext(), "def_config.properties");

    public static DefConfig getInstance() {
        if (instance == null) {
            instance = new DefConfig();
        }
        return instance;
    }

    private DefConfig() {

    }

    public String getString(String key) {
        return params.getString(key);
    }
}
