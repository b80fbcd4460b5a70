/*
 * Handles the check_fav answer for the current post: a "result" equal to "1" means saved, and
 * anything else means not saved. Only after a readable answer does it show the icon and wire the
 * favourite button. A parse failure or a failed request leaves the button without this listener.
 * Each tap then sends device_fav.php with delete when saved and insert otherwise, together with
 * the movie's fields, and flips the saved state once the request succeeds.
 */
package app.core.main.listeners;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ads.ApiClient;
import app.common.util.helpers.AppUtils;

import com.veldavex.cookingmasterchef.R;
import com.veldavex.cookingmasterchef.activity.DetailMoviesActivity;

import org.json.JSONObject;

/**
 * Takes the check_fav answer: sets the bookmark icon and makes the favourite button insert or
 * delete this post for this device.
 */
public class FavoriteCallback implements ApiClient.RequestCallback {

    public final DetailMoviesActivity activity;
    /**
     * Whether the post is saved for this device, as last known. It decides both the icon and which
     * action the next tap sends.
     */
    public boolean saved;

    public FavoriteCallback(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            saved = new JSONObject(result).getString("result").equals("1");
        } catch (Exception e) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showState();
                activity.favoriteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle();
                    }
                });
            }
        });
    }

    @Override
    public void onFailure() {
    }

    public void showState() {
        activity.favoriteButton.setImageResource(saved ? R.drawable.ic_baseline_bookmark_24 : R.drawable.ic_baseline_bookmark_border_24);
    }

    /** Inserts or deletes the favourite, then flips the icon. */
    public void toggle() {
        // DetailCallback sets movieInfo once the post has loaded; until then there is no title or
        // image to send.
        if (activity.movieInfo == null) {
            Toast.makeText(activity, "Please waiting...", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled while the request is in flight, so a second tap cannot send the
        // same action again before saved flips. Both outcomes enable it again.
        activity.favoriteButton.setEnabled(false);
        String url = AppUtils.getPref(activity, Context.MODE_PRIVATE, "domain", "") + "config/device_fav.php?action=" + (saved ? "delete" : "insert")
                + "&device=" + Uri.encode(activity.deviceId) + "&postid=" + Uri.encode(activity.movieId)
                + "&title=" + Uri.encode(activity.movieInfo.title) + "&type=" + Uri.encode(activity.mediaType)
                + "&banner=" + Uri.encode(activity.movieInfo.banner) + "&poster=" + Uri.encode(activity.movieInfo.poster)
                + "&quality=" + Uri.encode(activity.movieInfo.quality);
        new ApiClient().get(url, new ApiClient.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The answer body is not read, so any successful request flips the state.
                        // For example, saved true sends delete, then becomes false and shows the
                        // border icon.
                        saved = !saved;
                        showState();
                        activity.favoriteButton.setEnabled(true);
                    }
                });
            }

            @Override
            public void onFailure() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.favoriteButton.setEnabled(true);
                    }
                });
            }
        });
    }
}
