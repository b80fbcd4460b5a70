/*
 * Binds a list of MovieInfo to RecyclerView rows built from a layout the caller picks. For each
 * row it loads the poster with Glide and fills in the title and quality. A tap starts
 * DetailMoviesActivity with the movie's postId as "id" and its type as "type". The list is kept by
 * reference, not copied, so a caller such as GenreRow can append to it and call
 * notifyDataSetChanged to show the new items.
 */
package app.common.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.model.MovieInfo;

import com.bumptech.glide.Glide;
import com.veldavex.cookingmasterchef.R;
import com.veldavex.cookingmasterchef.activity.DetailMoviesActivity;

import java.util.ArrayList;

/**
 * Shows the poster, title and quality of each movie in the given item layout; a tap opens the
 * detail screen with the movie's id and type.
 */
public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.Holder> {

    public final Context context;
    public final ArrayList<MovieInfo> movies;
    public final int itemLayout;

    public MovieAdapter(Context context, ArrayList<MovieInfo> movies, int itemLayout) {
        this.context = context;
        this.movies = movies;
        this.itemLayout = itemLayout;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Position indexes movies directly, so it must be below getItemCount. The movie is
        // captured as final, so the click listener, set anew on every bind, opens the movie this
        // row shows now and not one it held before it was recycled.
        final MovieInfo movie = movies.get(position);
        Glide.with(context).load(movie.poster).into(holder.posterView);
        holder.titleView.setText(movie.title);
        holder.qualityView.setText(movie.quality);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailMoviesActivity.class);
                intent.putExtra("id", movie.postId);
                intent.putExtra("type", movie.type);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Looks up the three views once per inflated row. The item layout given to the adapter must
     * contain imgPoster, tvTitle and tvQuality, or setting their content meets a null view.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView posterView;
        public final TextView titleView, qualityView;

        public Holder(View itemView) {
            super(itemView);
            posterView = itemView.findViewById(R.id.imgPoster);
            titleView = itemView.findViewById(R.id.tvTitle);
            qualityView = itemView.findViewById(R.id.tvQuality);
        }
    }
}
