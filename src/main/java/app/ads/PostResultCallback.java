package app.ads;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * Passes response.body().string() to onSuccess.
 */
public class PostResultCallback implements Callback {
    public final ApiClient.RequestCallback callback;

    public PostResultCallback(ApiClient apiClient, ApiClient.RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call p1, Response response) throws IOException {
        // An exception here, including one from onSuccess, is reported as a failure.
        try {
            callback.onSuccess(response.body().string());
        } catch (Exception e) {
            callback.onFailure();
        }
    }

    /**
     * The IOException is not passed on; the caller only learns that the request failed.
     */
    @Override
    public void onFailure(Call p1, IOException e) {
        callback.onFailure();
    }

}
