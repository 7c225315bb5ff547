/*
 * Holds final references for a dialog with a play button, a close image and a background frame. A
 * subclass maps them from the layout and supplies them at construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BasePlayDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnToPlay;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final FrameLayout rootBg;

    public BasePlayDialogBinding(Object bindingComponent, View root, AppCompatTextView btnToPlay, ImageView ivClose, FrameLayout rootBg) {
        // The order is button, close image, then background frame, matching the slots that
        // subclasses cast.
        super(bindingComponent, root, 0);
        this.btnToPlay = btnToPlay;
        this.ivClose = ivClose;
        this.rootBg = rootBg;
    }
}
