/*
 * Sends HTTP requests with OkHttp: one GET and two POST variants that differ only in their form
 * body. Each method builds and enqueues its request, then returns at once. The result reaches the
 * caller's RequestCallback later, through PostResultCallback for GET and PostCallback for both
 * POSTs.
 */
package app.ads;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Each request builds a new OkHttpClient and reports through RequestCallback asynchronously.
 */
public class ApiClient {

    public interface RequestCallback {
        void onSuccess(String result);
        void onFailure();
    }

    /**
     * A plain GET with no headers or body added; Request.Builder defaults to GET when no method is
     * set.
     */
    public void get(String url, RequestCallback callback) {
        OkHttpClient client = new OkHttpClient();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);

        Request request = requestBuilder.build();
        Call call = client.newCall(request);
        call.enqueue(new PostResultCallback(this, callback));
    }

    /**
     * Posts a single form-encoded field, app=true.
     */
    public void postTrue(String url, RequestCallback callback) {
        OkHttpClient client = new OkHttpClient();

        // FormBody encodes the name and the value the same way.
        FormBody requestBody = new FormBody.Builder().add("app", "true").build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();
        Call call = client.newCall(request);
        call.enqueue(new PostCallback(this, callback));
    }

    /**
     * The form stays empty, so the POST carries no entries.
     */
    public void postRequest(String url, RequestCallback callback) {
        OkHttpClient client = new OkHttpClient();

        FormBody requestBody = new FormBody.Builder().build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // OkHttp requires a non-null body for POST, hence the empty FormBody rather than null.
        requestBuilder.method("POST", requestBody);

        Request request = requestBuilder.build();
        Call call = client.newCall(request);
        call.enqueue(new PostCallback(this, callback));
    }
}
