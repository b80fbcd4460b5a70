package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app object: the remote-config stand-in needs no project settings.
 */
public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
