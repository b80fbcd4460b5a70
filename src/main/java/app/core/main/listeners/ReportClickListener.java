/*
 * Sends config/report.php under the stored domain with the encoded post id and device id, and
 * shows a thank-you toast when the request succeeds. The response body is not checked, and a
 * failed request shows nothing.
 */
package app.core.main.listeners;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ads.ApiClient;
import app.common.util.helpers.AppUtils;

import com.veldavex.cookingmasterchef.activity.DetailMoviesActivity;

/**
 * The report button: reports this post from this device, then thanks the user.
 */
public class ReportClickListener implements View.OnClickListener {

    public final DetailMoviesActivity activity;

    public ReportClickListener(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every tap builds and sends a fresh request. The toast is posted to the UI thread so it
        // is shown from there whatever thread ApiClient answers on.
        String url = AppUtils.getPref(activity, Context.MODE_PRIVATE, "domain", "") + "config/report.php?postid=" + Uri.encode(activity.movieId) + "&device=" + Uri.encode(activity.deviceId);
        new ApiClient().get(url, new ApiClient.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "Report sent, thank you!", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
