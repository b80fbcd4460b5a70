package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's start call. There is no ad server to reach here.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
