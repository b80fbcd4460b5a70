package app.common.core.view;

import android.view.View;

/**
 * The "more" button of a genre row: appends the genre's next page.
 */
public class GenreMoreClickListener implements View.OnClickListener {

    public final GenreRow row;
    public final String key;

    public GenreMoreClickListener(GenreRow row, String key) {
        this.row = row;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        // row.page is read at click time, so each click asks for the page after the last one
        // requested, even if that one failed.
        row.loadPage(key, row.page + 1);
    }
}
