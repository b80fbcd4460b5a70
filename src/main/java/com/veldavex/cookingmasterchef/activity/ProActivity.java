/*
 * Premium screen with two buttons. Buy calls the shared purchase helper with the VIP key. Only a
 * true result stores the "vip" flag in the package-named private preferences, toasts and closes
 * the screen. A missing helper or a false result toasts the failure and keeps the screen open.
 * Close just finishes.
 */
package com.veldavex.cookingmasterchef.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.veldavex.cookingmasterchef.MyApplication;
import com.veldavex.cookingmasterchef.R;

/**
 * Offers the VIP purchase; only the store's answer that it is bought makes the user VIP.
 */
public class ProActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);
        findViewById(R.id.btnBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs first, so with no helper purchase is never called and the
                // else branch shows the failure.
                if (MyApplication.purchaseHelper != null && MyApplication.purchaseHelper.purchase(ProActivity.this, MyApplication.vipKey)) {
                    // commit writes synchronously, so the flag is on disk before finish runs.
                    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit();
                    Toast.makeText(ProActivity.this, "You are VIP now, thank you!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ProActivity.this, "The purchase did not go through", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
