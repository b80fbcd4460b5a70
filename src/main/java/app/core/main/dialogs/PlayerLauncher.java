package app.core.main.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * The player app is not installed: opens its store page so that the user can install it.
 */
public class PlayerLauncher {

    public void launch(Activity activity, String packageName) {
        Toast.makeText(activity, "Install the player to watch", Toast.LENGTH_SHORT).show();
        // The toast comes first so the user knows why the store page opens.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
}
