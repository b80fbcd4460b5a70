package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's value: one string.
 */
public class FirebaseRemoteConfigValue {
    private final String value;

    public FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }
}
