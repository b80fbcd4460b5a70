package app.core.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.listeners.GridItemListener;
import app.core.main.models.MovieGridItem;

import com.veldavex.cookingmasterchef.R;

import java.util.ArrayList;

/**
 * A tile per episode, with its title; a tap goes to the listener.
 */
public class MovieGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<MovieGridItem> items;
    public final GridItemListener listener;

    public MovieGridAdapter(Context context, ArrayList<MovieGridItem> items, GridItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_server, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(items.get(position).title);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
