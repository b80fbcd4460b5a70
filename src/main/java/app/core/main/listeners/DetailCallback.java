/*
 * Turns the get_post JSON answer into a MovieInfo and the detail screen's state. The string is
 * parsed on the callback's thread, and everything that touches the activity, its views and its
 * lists then runs on the UI thread. It sets movieInfo, which FavoriteCallback.toggle waits for,
 * and extraUrl, which the watch dialog's confirm opens as the trailer. It fills the server and
 * episode lists before populateRecycler builds the list from them, and it hides the loading layout
 * last.
 */
package app.core.main.listeners;

import android.view.View;

import app.ads.ApiClient;
import app.core.main.models.MovieInfo;

import com.bumptech.glide.Glide;
import com.veldavex.cookingmasterchef.activity.DetailMoviesActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the detail screen from the get_post answer: the movie, its views, its trailer id and its
 * servers or episodes, then wires the watch and download buttons and hides the loading layout,
 * which a failed request hides too.
 */
public class DetailCallback implements ApiClient.RequestCallback {

    public final DetailMoviesActivity activity;

    public DetailCallback(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // Only a body that is not a JSON object reaches the catch. Inside the runnable every
            // field uses optString, so a missing key becomes an empty string rather than an error.
            final JSONObject post = new JSONObject(result);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MovieInfo movie = new MovieInfo();
                    movie.id = post.optString("postid");
                    movie.title = post.optString("title");
                    movie.description = post.optString("description");
                    movie.banner = post.optString("banner");
                    movie.poster = post.optString("poster");
                    movie.quality = post.optString("quality");
                    movie.rate = post.optString("rate");
                    activity.movieInfo = movie;
                    activity.titleView.setText(movie.title);
                    activity.qualityView.setText(movie.quality);
                    activity.descriptionView.setText(movie.description);
                    Glide.with(activity).load(movie.banner).into(activity.bannerView);
                    Glide.with(activity).load(movie.poster).into(activity.iconView);
                    activity.searchTitle = movie.title;
                    activity.extraUrl = post.optString("trailer");

                    // "server" is read as a string array with one entry per server. A missing
                    // array leaves movieServers as it was.
                    JSONArray servers = post.optJSONArray("server");
                    for (int i = 0; servers != null && i < servers.length(); i++) {
                        activity.movieServers.add(servers.optString(i));
                    }
                    JSONArray episodes = post.optJSONArray("episode");
                    for (int i = 0; episodes != null && i < episodes.length(); i++) {
                        // titleList and tvServers grow in step, so an episode's title and server
                        // share an index. For example, [{"title":"Ep
                        // 1","server":"s1"},{"title":"Ep 2","server":"s2"}] adds Ep 1 and s1 at 0
                        // and Ep 2 and s2 at 1.
                        activity.titleList.add(episodes.optJSONObject(i).optString("title"));
                        activity.tvServers.add(episodes.optJSONObject(i).optString("server"));
                    }
                    // Must follow both loops, since it reads the lists they fill.
                    DetailMoviesActivity.populateRecycler(activity);

                    activity.watchButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.showWatchDialog();
                        }
                    });
                    // The icon and text download buttons share one listener, so both start
                    // playback in download mode.
                    View.OnClickListener download = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DetailMoviesActivity.startPlayback(activity, "download");
                        }
                    };
                    activity.downloadButton.setOnClickListener(download);
                    activity.downloadTextButton.setOnClickListener(download);
                    activity.loadingLayout.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Takes the same path as a failed request, which hides the loading layout so the
            // screen is not left behind it.
            onFailure();
        }
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.loadingLayout.setVisibility(View.GONE);
            }
        });
    }
}
