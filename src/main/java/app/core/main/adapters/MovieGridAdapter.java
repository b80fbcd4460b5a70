package app.core.main.adapters;

import android.content.Context;

import app.core.main.listeners.GridItemListener;
import app.core.main.models.MovieGridItem;

import java.util.ArrayList;

/**
 * A tile per episode, with its title; a tap goes to the listener.
 */
public class MovieGridAdapter extends ServerAdapter {

    /**
     * The layout and binding come from ServerAdapter. Only the item titles are copied; the items
     * list is not kept.
     */
    public MovieGridAdapter(Context context, ArrayList<MovieGridItem> items, GridItemListener listener) {
        super(context, listener);
        for (MovieGridItem item : items) {
            labels.add(item.title);
        }
    }
}
