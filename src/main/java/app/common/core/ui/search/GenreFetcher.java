/*
 * Builds a URL from the "domain" string in the app's preferences plus a path and requests it with
 * ApiClient. It turns the "posts" array of the JSON answer into MovieInfo objects. It then posts
 * either the list or a failure to the listener through the fragment's activity on the UI thread.
 * fetch is the genre-page form of load, while the search submit calls load directly.
 */
package app.common.core.ui.search;

import android.content.Context;
import android.net.Uri;

import app.ads.ApiClient;
import app.common.core.model.MovieInfo;
import app.common.util.helpers.AppUtils;

import com.veldavex.cookingmasterchef.ui.searh.SearchFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches lists of movies for the search tab and hands them over on the main thread.
 */
public class GenreFetcher {

    /**
     * For one answer, onSuccess ends in either onLoaded or onFailed, never both, and either is run
     * on the UI thread.
     */
    public interface Listener {
        void onLoaded(ArrayList<MovieInfo> movies);
        void onFailed();
    }

    public final SearchFragment fragment;

    public GenreFetcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /** One page of a genre's movies. */
    public void fetch(String genre, int page, Listener listener) {
        // Example: genre "sci fi" and page 2 give the path
        // config/get_genre.php?genre=sci%20fi&page=2. Encoding the genre keeps spaces or an & from
        // breaking the query.
        load("config/get_genre.php?genre=" + Uri.encode(genre) + "&page=" + page, listener);
    }

    /** The movies that a path under the domain answers with, as "posts". */
    public void load(String path, final Listener listener) {
        // The stored domain is prefixed as is, so it must end with a slash for the path to join
        // onto it. An unset domain leaves only the path.
        String url = AppUtils.getPref(fragment.getContext(), Context.MODE_PRIVATE, "domain", "") + path;
        new ApiClient().get(url, new ApiClient.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                final ArrayList<MovieInfo> movies = new ArrayList<>();
                try {
                    JSONArray posts = new JSONObject(result).getJSONArray("posts");
                    for (int i = 0; i < posts.length(); i++) {
                        JSONObject post = posts.getJSONObject(i);
                        MovieInfo movie = new MovieInfo();
                        // postid, title and type are required: getString throws when one is
                        // missing, and the catch then fails the whole page, not only that post.
                        // banner, poster and quality use optString and become an empty string when
                        // absent.
                        movie.postId = post.getString("postid");
                        movie.title = post.getString("title");
                        movie.type = post.getString("type");
                        movie.banner = post.optString("banner");
                        movie.poster = post.optString("poster");
                        movie.quality = post.optString("quality");
                        movies.add(movie);
                    }
                } catch (Exception e) {
                    onFailure();
                    return;
                }
                // The list is built in the callback and only handed over here, so listeners may
                // touch views and the lists that adapters share.
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoaded(movies);
                    }
                });
            }

            @Override
            public void onFailure() {
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailed();
                    }
                });
            }
        });
    }
}
