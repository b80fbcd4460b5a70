/*
 * Shows one genre as a horizontal strip of movies that grows page by page. load stores the
 * GenreFetcher, attaches a MovieAdapter that shares the movies list and asks for page 1. The
 * "more" listener then calls loadPage with page + 1. Whoever builds the row must assign the view
 * fields before load is called, and fetcher stays null until then.
 */
package app.common.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.adapter.MovieAdapter;
import app.common.core.model.MovieInfo;
import app.common.core.ui.search.GenreFetcher;

import com.veldavex.cookingmasterchef.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * One genre of the search tab: its title, a horizontal list of its movies and a "more" button.
 */
public class GenreRow extends LinearLayout {

    public View contentView;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;
    public TextView titleView;
    public ImageView moreButton;
    public AVLoadingIndicatorView loadingView;

    public GenreFetcher fetcher;
    /**
     * The last page requested, set before its answer arrives.
     */
    public int page = 1;
    public final ArrayList<MovieInfo> movies = new ArrayList<>();

    public GenreRow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
    }

    /** Shows the first page of the genre. */
    public void load(FragmentActivity activity, String key, GenreFetcher fetcher) {
        this.fetcher = fetcher;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new MovieAdapter(activity, movies, R.layout.layout_item_movies_bookmarked));
        loadPage(key, 1);
    }

    /** Appends a page of the genre to the list. */
    public void loadPage(String key, int page) {
        this.page = page;
        loadingView.setVisibility(VISIBLE);
        fetcher.fetch(key, page, new GenreFetcher.Listener() {
            @Override
            public void onLoaded(ArrayList<MovieInfo> page) {
                // GenreFetcher calls this on the UI thread, so the shared list can be appended
                // here. The adapter holds the same list, so notifying it is enough to show the new
                // movies after the earlier pages. The parameter named page is the list of movies,
                // not the page number.
                movies.addAll(page);
                recyclerView.getAdapter().notifyDataSetChanged();
                loadingView.setVisibility(GONE);
            }

            @Override
            public void onFailed() {
                loadingView.setVisibility(GONE);
            }
        });
    }
}
