package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's listener: every event does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdOpened() {}
    public void onAdLeftApplication() {}
    public void onAdClosed() {}
}
