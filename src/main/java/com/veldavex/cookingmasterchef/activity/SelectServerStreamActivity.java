/*
 * Shows the intent's links as a plain ListView built in code, with no layout resource. The link
 * list and its labels come from extras. A tap passes the link at the tapped row to pick, which may
 * run an interstitial first. open then fires an ACTION_VIEW intent. That intent is pinned to the
 * first package in the "player" preference unless the extra action is "download".
 */
package com.veldavex.cookingmasterchef.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAd;
import app.common.util.helpers.AppUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Lists the servers (or the episodes) that DetailMoviesActivity hands over; a pick opens its link
 * in the player, or with any app that views it for a download.
 */
public class SelectServerStreamActivity extends AppCompatActivity {

    public ArrayList<String> servers;
    public String action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The key of this extra is Base64-decoded twice at runtime; the keys for the links and the
        // labels below are decoded once.
        String mediaType = intent.getStringExtra(new String(Base64.decode(new String(Base64.decode("ZEhsd1pRPT0=",Base64.DEFAULT), StandardCharsets.UTF_8),Base64.DEFAULT), StandardCharsets.UTF_8));
        servers = intent.getStringArrayListExtra(new String(Base64.decode("c2VydmVy",Base64.DEFAULT), StandardCharsets.UTF_8));
        action = intent.getStringExtra("action");
        ArrayList<String> labels = new ArrayList<>();
        // Show labels come straight from the intent, so their order must match servers: a tap on
        // row n opens servers.get(n).
        if ("tvshows".equals(mediaType)) {
            labels = intent.getStringArrayListExtra(new String(Base64.decode("dGl0bGU=",Base64.DEFAULT), StandardCharsets.UTF_8));
        } else {
            for (int i = 0; i < servers.size(); i++) {
                // Numbering starts at 1: two links give "Server 1" and "Server 2".
                labels.add("Server " + (i + 1));
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(servers.get(position));
            }
        });
        setContentView(list);
    }

    /** With "open" set to "1" an interstitial runs first; the link opens once it has ended. */
    public void pick(final String link) {
        // Both onDismissed and onFailed open the link, so the pick always ends in open whether or
        // not the ad shows.
        if ("1".equals(getIntent().getStringExtra("open"))) {
            new InterstitialAd().showAd(this, new InterstitialAd.InterstitialAdListener() {
                @Override
                public void onShown() {
                }

                @Override
                public void onDismissed() {
                    open(link);
                }

                @Override
                public void onFailed() {
                    open(link);
                }
            });
        } else {
            open(link);
        }
    }

    public void open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // For a download no package is set, so any app that can view the link may take it.
        if (!"download".equals(action)) {
            // Only the first comma-separated entry counts: "org.example.player,other" gives
            // "org.example.player". An empty preference gives "", and then no package is set.
            String player = AppUtils.getPref(this, Context.MODE_PRIVATE, "player", "").split(",")[0];
            if (!player.isEmpty()) {
                intent.setPackage(player);
            }
        }
        startActivity(intent);
    }
}
