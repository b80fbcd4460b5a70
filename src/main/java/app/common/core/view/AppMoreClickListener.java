package app.common.core.view;

import android.view.View;

/**
 * The "more" button of an app row: appends the category's next page.
 */
public class AppMoreClickListener implements View.OnClickListener {

    public final AppRow row;
    public final String category;

    public AppMoreClickListener(AppRow row, String category) {
        this.row = row;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // row.page is read at click time, so each click asks for the page after the last one
        // requested, even if that one failed.
        row.loadPage(category, row.page + 1);
    }
}
