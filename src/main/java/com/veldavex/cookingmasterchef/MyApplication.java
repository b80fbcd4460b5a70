/*
 * Performs process-wide startup before any activity: it installs MultiDex, calls k_2.p(),
 * initializes Audience Network and loads "vip_key" and "mechant_id" from the package-named
 * preferences into static fields. When a merchant id is present, it builds the purchase helper and
 * calls its j, m and l methods in that order. The boolean from l(vipKey) is written as "vip",
 * which MainActivity reads to decide whether to open the Pro screen.
 */
package com.veldavex.cookingmasterchef;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import c.d.a.a.a.c_2;
import c.d.a.a.a.g_2;
import c.h.k_2;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so secondary dex classes become loadable before
        // any startup code uses them.
        MultiDex.install(this);
    }

    /**
     * Stays null unless a merchant id longer than one character was stored, so other code must
     * check for null before using it.
     */
    public static c_2 purchaseHelper = null;
    /**
     * Empty until onCreate reads it, and stays empty when no "vip_key" is stored.
     */
    public static String vipKey = "";
    public static String merchantId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        k_2.p();
        MultiDex.install(getApplicationContext());
        AudienceNetworkAds.initialize(this);
        Context context2 = getApplicationContext();
        SharedPreferences sharedPreferences2 = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE);
        vipKey = sharedPreferences2.getString("vip_key",   "");

        Context context1 = getApplicationContext();
        SharedPreferences sharedPreferences1 = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
        // The key is read as spelled here, so the stored entry must use exactly this name or the
        // lookup returns "".
        merchantId = sharedPreferences1.getString("mechant_id",   "");

        Context context = getApplicationContext();
        SharedPreferences sharedPreferencess = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String licenseKey = sharedPreferencess.getString("mechant_id",   "");

        if (!c_2.k(this)) {
            Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
            toast.show();
        }

        // An empty or one-character id skips the helper entirely, and "vip" then keeps whatever
        // value an earlier run stored.
        if (merchantId.length() > 1) {
            // Every callback body is empty, so events the helper reports through them have no
            // effect here.
            purchaseHelper = new c_2(getApplicationContext() , merchantId, new c_2.c_3() {
                @Override
                public void a() {

                }

                @Override
                public void b() {

                }

                @Override
                public void c(String message, g_2 r) {

                }

                @Override
                public void d(int result, Throwable throwable1) {

                }
            });

            // These calls run in sequence on the main thread, and the "vip" flag reflects what l
            // returns at this moment.
            purchaseHelper.j();
            purchaseHelper.m();
            boolean purchasedItem = purchaseHelper.l(vipKey);
            if (purchasedItem) {
                Context context4 = getApplicationContext();
                SharedPreferences sharedPreferences4 = context4.getSharedPreferences(context4.getPackageName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences4.edit();
                editor.putBoolean("vip" , true);
                // commit writes synchronously, so the flag is saved before onCreate returns; the
                // boolean result is ignored.
                editor.commit();

            } else  {
                Context context5 = getApplicationContext();
                SharedPreferences sharedPreferences5 = context5.getSharedPreferences(context5.getPackageName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences5.edit();
                editor.putBoolean("vip" , false);
                editor.commit();

            }


        }


    }
}
