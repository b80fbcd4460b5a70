package app.core.main.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.veldavex.cookingmasterchef.activity.DetailMoviesActivity;

/**
 * What the buttons of the watch dialog do: confirm opens the trailer, both close the dialog.
 */
public class DialogController {

    /** Told after a button has done its work; does nothing unless overridden. */
    public interface DialogCallback {
        default void onConfirm() {}
        default void onCancel() {}
    }

    public void confirm(DialogCallback callback, Dialog dialog) {
        dialog.dismiss();
        Context context = dialog.getContext();
        // The dialog's context may be wrapped, so base contexts are followed to the activity. A
        // context in the chain that is not a ContextWrapper throws ClassCastException.
        while (!(context instanceof DetailMoviesActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        DetailMoviesActivity activity = (DetailMoviesActivity) context;
        // extraUrl is the trailer that DetailCallback stored.
        activity.openTrailer(activity.extraUrl);
        // The callback is told only after the trailer has been opened.
        callback.onConfirm();
    }

    public void cancel(DialogCallback callback, Dialog dialog) {
        dialog.dismiss();
        callback.onCancel();
    }
}
