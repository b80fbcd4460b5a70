/*
 * Forwards a tap to DialogController.cancel. That method dismisses the stored dialog and then
 * calls the callback's onCancel, which does nothing unless overridden.
 */
package app.core.main.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * The watch dialog's cancel button.
 */
public class CancelListener implements View.OnClickListener {

    public final DialogController controller;
    public final DialogController.DialogCallback callback;
    public final Dialog dialog;

    public CancelListener(DialogController controller, DialogController.DialogCallback callback, Dialog dialog) {
        this.controller = controller;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        controller.cancel(callback, dialog);
    }
}
