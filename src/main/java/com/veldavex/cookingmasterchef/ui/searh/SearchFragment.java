/*
 * Builds the search screen, which has a query box handled by SearchQueryListener. For each name in
 * the comma-separated "genre" preference, it adds a GenreRow to the home layout and loads it
 * through a GenreFetcher. It then hands a fixed list of twenty Genre entries to GenreListUpdater
 * on the UI thread.
 */
package com.veldavex.cookingmasterchef.ui.searh;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import app.common.core.model.Genre;
import app.common.core.ui.search.GenreFetcher;
import app.common.core.ui.search.GenreListUpdater;
import app.common.core.ui.search.SearchQueryListener;
import app.common.core.view.GenreMoreClickListener;
import app.common.core.view.GenreRow;

import com.amsen.par.searchview.AutoCompleteSearchView;
import com.veldavex.cookingmasterchef.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class SearchFragment extends Fragment{

    public RecyclerView genresView;
    public LinearLayout homeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_search, container, false);



        AutoCompleteSearchView searchView = root.findViewById(R.id.svText);

        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        genresView = root.findViewById(R.id.rcGenres);
        homeLayout = root.findViewById(R.id.layout_home);


        Context context = getContext();

        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // The "genre" preference is a comma-separated list. When it is missing, the empty string
        // splits into one empty item, which adds no row.
        String[] items = prefs.getString("genre","").split(",");
        for (int i=0; i<items.length; i++){
            if (items[i].isEmpty()) continue;
            GenreRow row = new GenreRow(getContext());
            // Inflating with attachToRoot true returns the root, so contentView is the row itself
            // and the child views below are looked up inside it.
            row.contentView = row.inflater.inflate(R.layout.layout_movies_view, row, true);
            row.recyclerView = (RecyclerView) row.contentView.findViewById(R.id.rcMovie);
            row.titleView = (TextView) row.contentView.findViewById(R.id.tvTitle);
            row.moreButton = (ImageView) row.contentView.findViewById(R.id.btnMore);
            row.loadingView = (AVLoadingIndicatorView) row.contentView.findViewById(R.id.aviLoad);
            // This keeps up to 5000 off-screen item views cached instead of recycling them.
            row.recyclerView.setItemViewCacheSize(5000);
            homeLayout.addView(row);
            FragmentActivity mParentActivity = getActivity();

            // The lowercase name is the load key and the uppercase name is the title: "Comedy"
            // gives key "comedy" and title "COMEDY MOVIES".
            String url = items[i].toLowerCase();
            String title = items[i].toUpperCase();

            GenreFetcher genreFetcher = new GenreFetcher(this);


            // The row is already in the layout before loading, so if load throws, the empty row
            // stays; the error is printed and the loop moves on to the next name.
            try {

                row.load(mParentActivity,url, genreFetcher);
                row.titleView.setText(title + " MOVIES");
                row.moreButton.setOnClickListener(new GenreMoreClickListener(row,url));


            } catch (Exception e){
                e.printStackTrace();

            }
        }

        ArrayList<Genre> genres = new ArrayList<>();

        String[] items_genre = {"Action", "Animation", "Adventure", "Biography", "Comedy", "Crime", "Drama", "Family", "Fantasy", "History", "Horror", "Music", "Musical", "Mystery","Romance","Sci-fi","Short","Sport","Thriller","Western"};

        // The bound 20 matches the array length, so adding a genre name means changing both.
        for(int a=0;a<20;a++){

            Genre genre = new Genre();
            genre.name = items_genre[a];
            // For example, "Sci-fi" gets the key "sci-fi" while its display name keeps the
            // original case.
            genre.key = items_genre[a].toLowerCase();

            genres.add(genre);
        }





        // onCreateView already runs on the UI thread, so runOnUiThread runs the updater right away
        // instead of queueing it.
        getActivity().runOnUiThread(new GenreListUpdater(this, genres));

        return root;
    }
}
