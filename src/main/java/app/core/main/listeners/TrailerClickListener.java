/*
 * Click handler that opens the trailer through the detail activity, but only once that activity's
 * movieInfo has been set.
 */
package app.core.main.listeners;

import android.view.View;
import android.widget.Toast;

import com.veldavex.cookingmasterchef.activity.DetailMoviesActivity;

/**
 * The trailer button: opens the trailer whose id the detail answer gave.
 */
public class TrailerClickListener implements View.OnClickListener {

    public final DetailMoviesActivity activity;

    public TrailerClickListener(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While movieInfo is still null, a tap only shows a short toast and returns, so
        // openTrailer is never called before the details are in.
        if (activity.movieInfo == null) {
            Toast.makeText(activity, "Please waiting...", Toast.LENGTH_SHORT).show();
            return;
        }
        // extraUrl is read at tap time, not when the listener is built.
        activity.openTrailer(activity.extraUrl);
    }
}
