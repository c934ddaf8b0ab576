package com.google.firebase.remoteconfig;

/** Stand-in for one remote-config value. */
public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    /**
     * Only string access here, unlike Firebase's typed getters.
     */
    public String asString() {
        return value;
    }
}
