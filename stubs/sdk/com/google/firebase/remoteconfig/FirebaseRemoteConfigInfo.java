package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's info: it only hands on the settings.
 */
public class FirebaseRemoteConfigInfo {

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return new FirebaseRemoteConfigSettings();
    }
}
