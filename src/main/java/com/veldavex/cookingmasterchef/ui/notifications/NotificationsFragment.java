/*
 * Shows a single-column, paged list of items fetched for the user id stored in shared preferences.
 * onCreateView reads that id and requests page 1. loadPage fetches a page, turns its JSON posts
 * into MovieInfo items and appends them to the shared movies list, then on the UI thread builds a
 * new adapter and refresh manager over the whole list. The manager's bottom-load listener advances
 * the page field and calls loadPage again. Its pull-down listener resets the page field and the
 * list before reloading, so the page and movies fields are state shared by all these callbacks.
 */
package com.veldavex.cookingmasterchef.ui.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.core.adapter.MovieAdapter;
import app.common.core.model.MovieInfo;
import app.ads.ApiClient;
import app.ads.InterstitialAd;

import com.veldavex.cookingmasterchef.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import space.sye.z.library.RefreshRecyclerView;
import space.sye.z.library.listener.OnLoadMoreListener;
import space.sye.z.library.listener.OnPullDownListener;
import space.sye.z.library.manager.RecyclerMode;
import space.sye.z.library.manager.RecyclerViewManager;
import space.sye.z.library.manager.RefreshRecyclerAdapterManager;

public class NotificationsFragment extends Fragment {

    public RefreshRecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public MovieAdapter adapter;
    /**
     * Every successful load appends here, and each new adapter is built over this whole list, so
     * the view shows all pages loaded so far.
     */
    public ArrayList<MovieInfo> movies = new ArrayList<>();

    /**
     * Read once in onCreateView and used by every later loadPage call, so it must be set before
     * the first request; it is "" when the preference is missing.
     */
    public String userId;
    /**
     * Holds the number of the last page a bottom load asked for; it starts at 1 to match the first
     * request.
     */
    public int page = 1;


    /**
     * Runs on the UI thread only after a page with at least one item has been put on screen; it is
     * not run on an empty response, a failed request or a parse error.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        recyclerView = view.findViewById(R.id.rcData);

        Context context = getContext();

        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);


        userId = prefs.getString("id_user","");


        // One column makes the grid behave as a vertical list; this same manager is handed to
        // every refresh manager that loadPage builds.
        layoutManager = new GridLayoutManager(getContext(), 1);

        // The first page needs no follow-up scroll, so its callback is empty.
        loadPage(page, new SuccessCallback() {
            @Override
            public void onSuccess() {

            }
        });
        return view;
    }
    /**
     * The page comes in as a parameter rather than from the field, so a pull-down can request 0
     * while the field is set to 1.
     */
    public final void loadPage(int page, final SuccessCallback callback) {

        Context context = getContext();

        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // The stored base URL is followed directly by the user id, so it must end where an id
        // value is expected; for page 2 the URL ends "&limit=48&page=2", giving 48 items per page.
        String url =  prefs.getString("get_myfav","") + userId +"&limit=48&page=" + page;
        ApiClient client = new ApiClient();
        client.get(url, new ApiClient.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject objResponse = new JSONObject(result);

                    // When count is 0 or less, nothing is added, the view is left as it was and
                    // the callback is not run.
                    int count = objResponse.getInt("count");
                    if (count > 0){
                        // The value's text is parsed again as an array, and any JSON error here or
                        // below is caught and dropped by the catch at the end.
                        String data = objResponse.getString("posts");
                        JSONArray array = new JSONArray(data);

                        if (array.length() > 0){
                            for(int i=0;i<array.length();i++)
                            {
                                JSONObject jo = new JSONObject(array.get(i).toString());


                                MovieInfo movie = new MovieInfo();
                                // An absent field is skipped and leaves that value unset.
                                if (jo.has("postid")) {

                                    movie.postId = jo.getString("postid");

                                }
                                if (jo.has("title")) {

                                    movie.title = jo.getString("title");

                                }
                                if (jo.has("type")) {

                                    movie.type = jo.getString("type");

                                }
                                if (jo.has("banner")) {

                                    movie.banner = jo.getString("banner");

                                }
                                if (jo.has("poster")) {

                                    movie.poster = jo.getString("poster");

                                }

                                if (jo.has("quality")) {

                                    movie.quality = jo.getString("quality");

                                }

                                // Items build up in the same list across every page; a reload
                                // starts a new list.
                                movies.add(movie);


                            }

                            // Adapter and view changes are posted to the UI thread. Each load
                            // creates a new adapter and a new refresh manager, which replace the
                            // previous listeners.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    adapter = new MovieAdapter(getContext(),movies, R.layout.layout_item_movies_bookmarked);
                                    adapter.notifyDataSetChanged();
                                    callback.onSuccess();

                                    RefreshRecyclerAdapterManager refreshManager = RecyclerViewManager.with(adapter, layoutManager);
                                    refreshManager.setMode(RecyclerMode.BOTTOM);
                                    refreshManager.setOnLoadMoreListener(new OnLoadMoreListener() {
                                                @Override
                                                public void onLoadMore() {

                                                    // The page is incremented before the ad check and
                                                    // the request, so the first bottom load asks for
                                                    // page 2.
                                                    NotificationsFragment.this.page++;

                                                    // an interstitial ad is shown on every third page
                                                    if (NotificationsFragment.this.page > 1 && NotificationsFragment.this.page % 3 == 0) {
                                                        // Starting from page 1, ads come on the loads of
                                                        // pages 3, 6, 9 and so on; the ad listener does
                                                        // nothing, so loadPage below runs without waiting
                                                        // for the ad.
                                                        new InterstitialAd().showAd(getActivity(), new InterstitialAd.InterstitialAdListener() {
                                                            @Override
                                                            public void onShown() {

                                                            }

                                                            @Override
                                                            public void onDismissed() {

                                                            }

                                                            @Override
                                                            public void onFailed() {

                                                            }
                                                        });
                                                    }
                                                    loadPage(NotificationsFragment.this.page, new SuccessCallback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            // This moves to 50 items before the end. For
                                                            // example, after two pages (96 items) it targets
                                                            // position 46, first jumping there and then
                                                            // smooth-scrolling.
                                                            recyclerView.real().scrollToPosition(adapter.getItemCount()-50);
                                                            recyclerView.real().smoothScrollToPosition(adapter.getItemCount()-50);
                                                        }
                                                    });
                                                }
                                            });
                                    refreshManager.setOnPullDownListener(new OnPullDownListener() {
                                                @Override
                                                public void onPullDown() {
                                                    // A pull from the top loads page 0, the first page,
                                                    // into a new list, and the next bottom pull goes on
                                                    // from it.
                                                    NotificationsFragment.this.page = 1;
                                                    movies = new ArrayList<>();
                                                    loadPage(0, new SuccessCallback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            recyclerView.real().scrollToPosition(adapter.getItemCount()-50);
                                                            recyclerView.real().smoothScrollToPosition(adapter.getItemCount()-50);
                                                        }
                                                    });
                                                }
                                            });
                                    // This attaches the new adapter and listeners to the view on
                                    // every successful load.
                                    refreshManager.into(recyclerView,getContext());
                                }
                            });
                        }

                    }


                } catch ( Exception  e) {

                }
            }

            // Failures are ignored; after a bottom load the page field stays advanced, so the next
            // bottom load asks for the page after it.
            @Override
            public void onFailure() {

            }
        });
    }


}
