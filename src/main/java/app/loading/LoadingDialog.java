/*
 * Dialog that hosts the loading view for a LoadingDialogController, using the loading_dialog
 * style. A back press dismisses it through the controller only when the controller's cancelable
 * flag is false; otherwise the press is ignored.
 */
package app.loading;

import android.app.Dialog;

import app.base.BaseBindingActivity;

import happy.color.number.zen.coloring.paint.art.R;

public final class LoadingDialog extends Dialog {
    public final LoadingDialogController owner;

    public LoadingDialog(LoadingDialogController controller, BaseBindingActivity context) {
        super(context, R.style.loading_dialog);
        this.owner = controller;
    }

    @Override
    public final void onBackPressed() {
        LoadingDialogController controller = this.owner;
        if (controller.cancelable) {
            return;
        }
        controller.dismissDialog();
    }
}
