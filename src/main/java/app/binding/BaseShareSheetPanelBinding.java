/*
 * Holds final references for a sheet panel: a ConstraintLayout root, a background view, a close
 * image, a content column, a RecyclerView and a sign label. A subclass maps each view from an id
 * slot and hands it to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseShareSheetPanelBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView signText;

    /**
     * The background is typed as a plain View, so any widget at that slot is accepted. The root
     * layout is the first view argument.
     */
    public BaseShareSheetPanelBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, View background, ImageView closeButton, LinearLayout contentLayout, RecyclerView recyclerView, TextView signText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.background = background;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.signText = signText;
    }
}
