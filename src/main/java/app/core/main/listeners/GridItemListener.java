/*
 * Each episode tile opens the activity's watch dialog. onClick does not look at which tile was
 * tapped.
 */
package app.core.main.listeners;

import android.view.View;

import com.veldavex.cookingmasterchef.activity.DetailMoviesActivity;

/**
 * An episode tile: goes to the watch dialog.
 */
public class GridItemListener implements View.OnClickListener {

    public final DetailMoviesActivity activity;
    public final String domain;

    public GridItemListener(DetailMoviesActivity activity, String domain) {
        this.activity = activity;
        this.domain = domain;
    }

    @Override
    public void onClick(View v) {
        activity.showWatchDialog();
    }
}
