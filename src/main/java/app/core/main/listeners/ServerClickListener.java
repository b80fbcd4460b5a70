/*
 * Click handler that passes every tap on its view to the held detail activity's showWatchDialog.
 */
package app.core.main.listeners;

import android.view.View;

import com.veldavex.cookingmasterchef.activity.DetailMoviesActivity;

/**
 * A server tile: goes to the watch dialog.
 */
public class ServerClickListener implements View.OnClickListener {

    /**
     * The listener's only state; every click is routed through this activity.
     */
    public final DetailMoviesActivity activity;

    public ServerClickListener(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showWatchDialog();
    }
}
