/*
 * Listens for the loading dialog's dismissal. onDismiss only calls getClass on the owning
 * controller, which throws if the owner is null, and changes no state.
 */
package app.loading;

import android.content.DialogInterface;

public final class LoadingDismissListener implements DialogInterface.OnDismissListener {
    public final LoadingDialogController owner;

    public LoadingDismissListener(LoadingDialogController controller) {
        this.owner = controller;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        LoadingDialogController controller = this.owner;
        controller.getClass();
        controller.getClass();
    }
}
