/*
 * Runs on the UI thread to turn the fragment's genresView into a vertical list of genre names, one
 * simple_list_item_1 row each. A tap fetches page 1 of that genre through GenreFetcher. On success
 * it hands the movies to SearchQueryListener.showResults, which replaces this same list with a
 * movie grid. A failure is ignored and leaves the names shown. The genres list is read by
 * reference each time a row is bound.
 */
package app.common.core.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.model.Genre;
import app.common.core.model.MovieInfo;

import com.veldavex.cookingmasterchef.ui.searh.SearchFragment;

import java.util.ArrayList;

/**
 * Shows the genre names in the fragment's genresView; a tap lists that genre's movies there, as
 * a search does.
 */
public class GenreListUpdater implements Runnable {

    public final SearchFragment fragment;
    public final ArrayList<Genre> genres;

    public GenreListUpdater(SearchFragment fragment, ArrayList<Genre> genres) {
        this.fragment = fragment;
        this.genres = genres;
    }

    @Override
    public void run() {
        fragment.genresView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.genresView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The platform's simple_list_item_1 has a TextView as its root, which is what lets
                // onBindViewHolder cast itemView directly.
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(view) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final Genre genre = genres.get(position);
                ((TextView) holder.itemView).setText(genre.name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showGenre(genre);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return genres.size();
            }
        });
    }

    /**
     * Requests by genre.key, not by the shown name. Because the grid replaces the genre list,
     * showing the names again needs run() to be called again.
     */
    public void showGenre(Genre genre) {
        new GenreFetcher(fragment).fetch(genre.key, 1, new GenreFetcher.Listener() {
            @Override
            public void onLoaded(ArrayList<MovieInfo> movies) {
                new SearchQueryListener(fragment).showResults(movies);
            }

            @Override
            public void onFailed() {
            }
        });
    }
}
