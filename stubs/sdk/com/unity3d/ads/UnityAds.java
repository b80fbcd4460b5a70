package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the Unity Ads SDK. There is no ad server here: initialization never makes an ad
 * ready, each initialize reports an error to its listener on the main thread after it returns,
 * and a show reports an error to the added listeners the same way.
 */
public class UnityAds {

    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    /** No ad ever finishes here, so no state is ever reported. */
    public enum FinishState {}

    private static final ArrayList<IUnityAdsListener> listeners = new ArrayList<>();

    /**
     * testMode is ignored here.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        report(listener, UnityAdsError.INITIALIZE_FAILED, "no fill for game " + gameId);
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            report(listener, UnityAdsError.SHOW_ERROR, "no ad is ready");
        }
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    private static void report(final IUnityAdsListener listener, final UnityAdsError error, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUnityAdsError(error, message);
                }
            }
        });
    }
}
