package com.lib.app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the remote-config client that SplashActivity fetches with, for the whole app.
 */
public class RemoteConfigHelper {

    private static RemoteConfigHelper instance;

    /**
     * This field is public and never set here, so it stays null until something assigns it.
     */
    public FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized RemoteConfigHelper getInstance() {
        if (instance == null) {
            instance = new RemoteConfigHelper();
        }
        return instance;
    }
}
