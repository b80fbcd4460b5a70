package app.ads;

import i.b0;
import i.d0;
import i.e0;
import i.h0;
import i.j_2;
import i.k_2;
import i.v;
import i.y;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Each request builds a new b0 and reports through RequestCallback asynchronously.
 */
public class ApiClient {

    public interface RequestCallback {
        void onSuccess(String result);
        void onFailure();
    }


    /**
     * Posts a single entry, "app" with the value "true".
     */
    public void postTrue(String url, RequestCallback callback) {
        b0 client = new b0();

        ArrayList<String> n1 = new ArrayList<String>();
        ArrayList<String> n2 = new ArrayList<String>();

        // Both strings go through y.c with the same character set and flags. Each list holds
        // exactly one entry, so their sizes match.
        n1.add(y.c("app", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
        n2.add(y.c("true", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));

        v requestBody = new v(n1, n2);

        e0.a_2 requestBuilder = new e0.a_2();
        requestBuilder.e(url);
        requestBuilder.d("POST", requestBody);
        e0 request = requestBuilder.b();
        j_2 call = client.a(request);
        ((d0) call).b(new k_2() {
            @Override
            public void a(j_2 p1, h0 response) throws IOException {
                // Any exception here, including one from onSuccess, is dropped, and no further
                // callback follows.
                try {
                    callback.onSuccess(response.g.u());
                } catch (Exception ignored) {}
            }
            @Override
            public void b(j_2 p1, IOException e) {
                callback.onFailure();
            }
        });
    }

    /**
     * Both lists stay empty, so the POST carries no entries.
     */
    public void postRequest(String url, RequestCallback callback) {
        b0 client = new b0();

        ArrayList<String> paramKeys = new ArrayList<String>();
        ArrayList<String> paramValues = new ArrayList<String>();

        v requestBody = new v(paramKeys, paramValues);

        e0.a_2 requestBuilder = new e0.a_2();
        requestBuilder.e(url);
        requestBuilder.d("POST", requestBody);

        e0 request = requestBuilder.b();
        j_2 call = client.a(request);
        ((d0) call).b(new PostCallback(this, callback));
    }
}
