/*
 * Holds a single FlingRecyclerView as a final field, set by the subclass; passing 0 means no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.FlingRecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    @NonNull
    public final FlingRecyclerView recyclerView;

    public RecyclerBindingBase(Object _bindingComponent, View _root, FlingRecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
