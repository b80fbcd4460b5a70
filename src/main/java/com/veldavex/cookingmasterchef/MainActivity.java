/*
 * Sets up the main screen from values in the package-named preferences file, the same file
 * MyApplication writes "vip" into and SplashActivity fills with every fetched remote config key. A
 * stored "vip" flag that is not true opens ProActivity. When "update" is "1" and the stored
 * "version" differs from the installed version name, an UpdateDialog is shown with the stored
 * "link". After that, the bottom navigation bar is bound to the navigation host.
 */
package com.veldavex.cookingmasterchef;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.lib.app.update.UpdateDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldavex.cookingmasterchef.activity.ProActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_main);

        Context context = getApplicationContext();
        // The preferences file is named after the package, so it is shared with the other
        // activities and the application class.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), android.content.Context.MODE_PRIVATE);

        boolean vip = sharedPreferences.getBoolean("vip", false);

        Boolean vips = vip;

        // This activity is not finished here, so the rest of the setup below still runs behind the
        // Pro screen.
        if (!vips) {
            startActivity(new Intent(getApplicationContext() , ProActivity.class));
        }

        try {
            Context context2 = getApplicationContext();
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences(context2.getPackageName(), android.content.Context.MODE_PRIVATE);
            // The default "0" skips the whole update check until a "1" has been stored.
            String update = sharedPreferences2.getString("update", "0");
            if (update.equals("1")) {
                // getPackageInfo can throw NameNotFoundException, which the outer catch handles.
                String versionNameCurrent = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                Context context1 = getApplicationContext();
                SharedPreferences sharedPreferences1 = context1.getSharedPreferences(context1.getPackageName(), android.content.Context.MODE_PRIVATE);
                // Defaulting to the installed version makes a missing key count as up to date:
                // with "1.2" installed, a stored "1.3" shows the dialog, while no stored key
                // yields "1.2" and shows nothing.
                String version = sharedPreferences1.getString("version", versionNameCurrent);
                Context context3 = getApplicationContext();
                SharedPreferences sharedPreferences3 = context3.getSharedPreferences(context3.getPackageName(), android.content.Context.MODE_PRIVATE);
                String link = sharedPreferences3.getString("link",   "");
                try {

                    if (!version.equals(versionNameCurrent)) {
                      // onCreate already runs on the main thread, so runOnUiThread runs this body
                      // at once rather than queueing it.
                      runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any exception from creating or showing the dialog is swallowed
                                // so the activity keeps starting.
                                try {
                                    UpdateDialog updateDialog = new UpdateDialog();
                                    updateDialog.show(MainActivity.this, link);
                                } catch (Exception e)
                                {}
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This runs whether or not the update check threw, because both try blocks end above.
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_setting, R.id.navigation_home, R.id.navigation_tvshow , R.id.navigation_search,R.id.navigation_wishlist)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Tapping a bottom item navigates to the destination whose id matches the menu item id.
        NavigationUI.setupWithNavController(navView, navController);




    }

}
