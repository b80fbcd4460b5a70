package app.ads;

import i.h0;
import i.j_2;
import i.k_2;

import java.io.IOException;

/**
 * Passes response.g.u() to onSuccess.
 */
public class PostCallback implements k_2 {
    public final ApiClient.RequestCallback callback;

    public PostCallback(ApiClient apiClient, ApiClient.RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(j_2 p1, h0 response) throws IOException {
        // Any exception here, including one from onSuccess, is dropped, and no further callback
        // follows.
        try {
            callback.onSuccess(response.g.u());
        } catch (Exception ignored) {}
    }

    /**
     * The IOException is not passed on; the caller only learns that the request failed.
     */
    @Override
    public void b(j_2 p1, IOException e) {
        callback.onFailure();
    }

}
