/*
 * One shared instance keeps a fetched and an active map, each swapped whole under the instance
 * lock.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the Firebase Remote Config client. fetch() does a real HTTP GET, off the main
 * thread, of a flat JSON object of string values from the address in the JVM system property
 * "remote.config.url"; without that property, or when the GET or its parsing fails, the task
 * fails. activateFetched() makes the last fetched values the ones that getAll() and getString()
 * read.
 */
public class FirebaseRemoteConfig {

    public static final String URL_PROPERTY = "remote.config.url";

    private static FirebaseRemoteConfig instance;

    private Map<String, FirebaseRemoteConfigValue> fetched = new HashMap<>();
    private Map<String, FirebaseRemoteConfigValue> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo();
    }

    /**
     * The cache age is ignored: each call does a new GET, where Firebase may answer from its
     * cache.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String address = System.getProperty(URL_PROPERTY);
                    if (address == null) {
                        throw new IOException(URL_PROPERTY + " is not set");
                    }
                    JSONObject object = new JSONObject(get(address));
                    Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        values.put(key, new FirebaseRemoteConfigValue(object.getString(key)));
                    }
                    synchronized (FirebaseRemoteConfig.this) {
                        fetched = values;
                    }
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        }).start();
        return source.getTask();
    }

    /**
     * Always true here; Firebase gives false when nothing fetched is waiting to be activated.
     */
    public synchronized boolean activateFetched() {
        active = new HashMap<>(fetched);
        return true;
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        return new HashMap<>(active);
    }

    public synchronized String getString(String key) {
        FirebaseRemoteConfigValue value = active.get(key);
        return value == null ? "" : value.asString();
    }

    private static String get(String address) throws IOException {
        Response response = new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
