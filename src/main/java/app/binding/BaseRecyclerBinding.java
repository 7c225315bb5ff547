/*
 * Holds final references for a list screen: a ConstraintLayout container, a play image, a content
 * column, a RecyclerView and a text view named for the empty case. A subclass maps all five from
 * its layout and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatImageView ivPlay;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvEmpty;

    /**
     * Each argument is stored in its own field with no checks. Subclasses must pass the views in
     * this exact order.
     */
    public BaseRecyclerBinding(Object bindingComponent, View root, ConstraintLayout clRoot, AppCompatImageView ivPlay, LinearLayout llContent, RecyclerView recyclerView, TextView tvEmpty) {
        super(bindingComponent, root, 0);
        this.clRoot = clRoot;
        this.ivPlay = ivPlay;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }
}
