package com.ironsource.mediationsdk;

import android.app.Activity;

/**
 * Stand-in for the IronSource mediation SDK's start call. There is no ad server to reach here;
 * its interstitial stands in as c.j.a.a.b.g.b_2.
 */
public class IronSource {

    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }
}
