/*
 * Shows one tile per label, built from layout_item_server, which must contain tvName, and gives
 * every tile the same click listener. The public constructor copies each ServerItem's label. The
 * protected one leaves labels empty so a subclass can fill it, as MovieGridAdapter does with
 * episode titles. Labels are copied at construction, so later changes to the source list are not
 * shown.
 */
package app.core.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.listeners.ServerClickListener;
import app.core.main.models.ServerItem;

import com.veldavex.cookingmasterchef.R;

import java.util.ArrayList;

/**
 * A tile per server, with its label; a tap goes to the listener.
 */
public class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<String> labels = new ArrayList<>();
    public final View.OnClickListener listener;

    public ServerAdapter(Context context, ArrayList<ServerItem> servers, ServerClickListener listener) {
        this(context, listener);
        for (ServerItem server : servers) {
            labels.add(server.label);
        }
    }

    protected ServerAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_server, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(labels.get(position));
        // One listener serves all tiles; it receives the tapped view but no position.
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
