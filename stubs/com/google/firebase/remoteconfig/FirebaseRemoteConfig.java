package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config. It does the server's part from a setting: fetchAndActivate()
 * reads the properties file that the system property "firebase.remoteconfig" names, and fails when
 * there is no such property or file.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private Map<String, Object> defaults = new HashMap<>();
    private final Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<>(true);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults = defaults;
        return new Task<>(true);
    }

    /**
     * Reads a local properties file instead of fetching from the server; a missing property or
     * unreadable file fails, and the task holds no activated flag, unlike the library.
     */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty("firebase.remoteconfig");
        if (path == null) {
            return new Task<>(false);
        }
        Properties fetched = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            fetched.load(in);
        } catch (IOException e) {
            return new Task<>(false);
        }
        active.clear();
        active.putAll(fetched);
        return new Task<>(true);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        Object def = defaults.get(key);
        return new FirebaseRemoteConfigValue(active.getProperty(key, def == null ? "" : String.valueOf(def)));
    }

    public String getString(String key) {
        return getValue(key).asString();
    }
}
