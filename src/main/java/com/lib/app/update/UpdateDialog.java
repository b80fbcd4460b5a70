package com.lib.app.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Tells the user that a new version is out; its button opens the link to it.
 */
public class UpdateDialog {

    /**
     * The dialog has only the positive button. Tapping it closes the dialog, and the link string
     * goes to Uri.parse and startActivity as given.
     */
    public void show(final Activity activity, final String link) {
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("A new version of this app is out.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                })
                .show();
    }
}
