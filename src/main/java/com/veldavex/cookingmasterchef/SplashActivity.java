/*
 * Prepares advertising and remote settings on the first screen, then moves on to MainActivity.
 * Unity Ads is initialized at once, Firebase Remote Config is fetched, and on success every key is
 * copied as a string into the package-named preferences file, which MainActivity, MyApplication
 * and this class read. One second after a successful fetch, IronSource is initialized and an
 * interstitial is attempted. MainActivity is opened only once that ad is dismissed or fails. A
 * failed fetch opens MainActivity at once, and all stored values stay as before.
 */
package com.veldavex.cookingmasterchef;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.ironsource.mediationsdk.IronSource;
import app.ads.InterstitialAd;
import app.ads.UnityInterstitial;
import com.lib.app.config.RemoteConfigHelper;

import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SplashActivity extends AppCompatActivity {
    /**
     * Holds the device's ANDROID_ID, which is saved under "id_user".
     */
    public String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_splash);


        UnityInterstitial listenerUnity = new UnityInterstitial();

        Context context21 = getApplicationContext();
        SharedPreferences sharedPreferences21 = context21.getSharedPreferences(context21.getPackageName(), android.content.Context.MODE_PRIVATE);
        // This is read before this run's fetch is copied, so a first launch passes "" and later
        // launches use the value saved by the previous run.
        String unity_key = sharedPreferences21.getString("unity_gameid", "");
        UnityInterstitial.unityGameId = unity_key;
        UnityInterstitial.testMode = false;
        UnityAds.initialize(this, unity_key,  listenerUnity.initListener, false);


        // Firebase is initialized before FirebaseRemoteConfig.getInstance is called below.
        FirebaseApp.initializeApp(getApplicationContext());

        userId =  Settings.Secure.getString(getApplicationContext().getContentResolver(),
                 Settings.Secure.ANDROID_ID);

        Context context1 = getApplicationContext();
        SharedPreferences sharedPreferences1 = context1.getSharedPreferences(context1.getPackageName(), android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences1.edit();
        edit.putString( "id_user" , userId );
        edit.commit();

        final Map<String, String> remoteConfigMap = new HashMap<String, String>();

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The singleton keeps this instance so the completion callback works on the same config
        // object.
        RemoteConfigHelper.getInstance().firebaseRemoteConfig = mFirebaseRemoteConfig;

        // Developer mode fetches without a cache interval
        boolean isDeveloperModeEnabled = mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled();
        // Sets the cache expiry passed to fetch: 0 seconds in developer mode, otherwise 1 second,
        // so cached values are reused for at most about one second.
        long fetchTimeSeconds = isDeveloperModeEnabled ? 0L : 1L;

        mFirebaseRemoteConfig.fetch(fetchTimeSeconds).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    FirebaseRemoteConfig firebaseRemoteConfig = RemoteConfigHelper.getInstance().firebaseRemoteConfig;
                    // Fetched values stay inactive until activated, so without this getAll and
                    // getString would still return the earlier set.
                    firebaseRemoteConfig.activateFetched();

                    RemoteConfigHelper remoteConfigHelper = RemoteConfigHelper.getInstance();
                    Map<String, FirebaseRemoteConfigValue> remoteConfigValues = remoteConfigHelper.firebaseRemoteConfig.getAll();


                    Set<String> remoteConfigMapSet = remoteConfigValues.keySet();
                    Iterator<String> iterator = remoteConfigMapSet.iterator();
                    String key = null;
                    while (iterator.hasNext()) {
                        key = iterator.next();
                        String value = null;

                        RemoteConfigHelper remoteConfigHelper1 = RemoteConfigHelper.getInstance();
                        // Every value is read back as a string, so a boolean or number is stored
                        // in preferences as its text form, for example "true".
                        value = remoteConfigHelper1.firebaseRemoteConfig.getString(key);

                        remoteConfigMap.put(key, value);
                        Context context31 = getApplicationContext();
                        SharedPreferences sharedPreferences31 = context31.getSharedPreferences(context31.getPackageName(), android.content.Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor31 = sharedPreferences31.edit();
                        editor31.putString( key , value );
                        // Each key is committed separately, which means one synchronous write per
                        // key.
                        editor31.commit();
                    }


                    // Listeners added without an executor run on the main thread, so this Handler
                    // posts to the main looper and runs one second later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            final IronSource.AD_UNIT banner = IronSource.AD_UNIT.BANNER;
                            final IronSource.AD_UNIT rewardedVideo = IronSource.AD_UNIT.REWARDED_VIDEO;
                            final IronSource.AD_UNIT interstitial = IronSource.AD_UNIT.INTERSTITIAL;
                            final IronSource.AD_UNIT offerwall = IronSource.AD_UNIT.OFFERWALL;

                            c.j.a.a.b.g.b_2.q0(SplashActivity.this);


                            Context context210 = getApplicationContext();
                            SharedPreferences sharedPreferences210 = context210.getSharedPreferences(context210.getPackageName(), android.content.Context.MODE_PRIVATE);
                            String ironSourceKey = sharedPreferences210.getString("ironsrc_key",    "");

                            Context context212 = getApplicationContext();
                            SharedPreferences sharedPreferences212 = context212.getSharedPreferences(context212.getPackageName(), android.content.Context.MODE_PRIVATE);
                            // With "outlevel" set to "1" and the stored "version" differing from
                            // the installed one, "domain2" is copied into "domain". With "2.0"
                            // installed and "2.1" stored, the copy happens; with no stored
                            // version, the default equals the installed one and nothing changes.
                            String outlevel = sharedPreferences212.getString("outlevel",   "0");
                            if (outlevel.equals("1")) {

                                try {

                                    String versionNameCurrent = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                                    Context  context2123 = getApplicationContext();
                                    SharedPreferences   sharedPreferences2123 = context2123.getSharedPreferences(context2123.getPackageName(), android.content.Context.MODE_PRIVATE);
                                    String   version =   sharedPreferences2123.getString("version", versionNameCurrent);


                                    if (!version.equals(versionNameCurrent)) {
                                        Context context21 = getApplicationContext();
                                        SharedPreferences sharedPreferences21 = context21.getSharedPreferences(context21.getPackageName(), android.content.Context.MODE_PRIVATE);

                                        Context context4 = getApplicationContext();
                                        // Both preference handles point at the same package-named
                                        // file, so "domain" is written to the file that "domain2"
                                        // was read from.
                                        SharedPreferences sharedPreferences4 = context4.getSharedPreferences(context4.getPackageName(), android.content.Context.MODE_PRIVATE);

                                        String domain2 = sharedPreferences4.getString("domain2",    "");
                                        SharedPreferences.Editor editor = sharedPreferences21.edit();
                                        editor.putString( "domain" , domain2);
                                        editor.commit();
                                    }

                                } catch (PackageManager.NameNotFoundException e1) {
                                    e1.printStackTrace();
                                }


                            }



                            // ironSourceKey comes from the values copied above, so after a
                            // successful fetch it holds this run's key, or "" if the remote config
                            // has no such key.
                            IronSource.init(SplashActivity.this, ironSourceKey, offerwall, interstitial, rewardedVideo, banner);


                            Context context2 = getApplicationContext();
                            SharedPreferences sharedPreferences2 = context2.getSharedPreferences(context2.getPackageName(), android.content.Context.MODE_PRIVATE);
                            // "fb_splah" takes precedence, then "fan_full" is used, and "" is used
                            // when neither is stored.
                            String fan_full_id = sharedPreferences2.getString("fb_splah", sharedPreferences2.getString("fan_full",    ""));


                            InterstitialAd interstitialAdBig = new InterstitialAd();
                            // onDismissed and onFailed both open MainActivity and finish this
                            // activity so the splash leaves the back stack. onShown does nothing,
                            // so navigation waits until the ad is closed.
                            interstitialAdBig.showIronThenFacebook(SplashActivity.this , fan_full_id, new InterstitialAd.InterstitialAdListener() {
                                @Override
                                public void onDismissed() {
                                    Intent intent = new Intent(getApplicationContext() , MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onShown() {

                                }

                                @Override
                                public void onFailed() {
                                    Intent intent = new Intent(getApplicationContext() , MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });


                        }
                    }, 1000);



                } else {
                    // A failed fetch skips the IronSource setup, the domain copy and the
                    // interstitial, and preferences keep the previous run's values.
                    startActivity(new Intent(getApplicationContext() , MainActivity.class));
                    finish();
                }
            }
        });
    }
}
