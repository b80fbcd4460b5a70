/*
 * On submit, requests config/search.php with the encoded query through GenreFetcher.load and shows
 * the results as a three-column grid in genresView. GenreListUpdater uses the same showResults for
 * a tapped genre. A failed request leaves the view unchanged.
 */
package app.common.core.ui.search;

import android.net.Uri;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.core.adapter.MovieAdapter;
import app.common.core.model.MovieInfo;

import com.veldavex.cookingmasterchef.R;
import com.veldavex.cookingmasterchef.ui.searh.SearchFragment;

import java.util.ArrayList;

/**
 * A submitted query lists what the search finds in the fragment's genresView.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final SearchFragment fragment;

    public SearchQueryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        new GenreFetcher(fragment).load("config/search.php?query=" + Uri.encode(query), new GenreFetcher.Listener() {
            @Override
            public void onLoaded(ArrayList<MovieInfo> movies) {
                showResults(movies);
            }

            @Override
            public void onFailed() {
            }
        });
        // True tells SearchView that the submit is handled, so it takes no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returns false on each keystroke: nothing is requested until submit.
        return false;
    }

    /** Shows the movies in genresView as a grid. */
    public void showResults(ArrayList<MovieInfo> movies) {
        // Each call swaps in a new layout manager and adapter, so the grid shows exactly the given
        // list and nothing from a previous search or genre.
        fragment.genresView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 3));
        fragment.genresView.setAdapter(new MovieAdapter(fragment.getContext(), movies, R.layout.layout_item_movies_bookmarked));
    }
}
