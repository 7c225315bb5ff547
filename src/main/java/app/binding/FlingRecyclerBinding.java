/*
 * Abstract data binding base that exposes one FlingRecyclerView, which a subclass passes in after
 * looking it up.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.FlingRecyclerView;

public abstract class FlingRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final FlingRecyclerView recyclerView;

    public FlingRecyclerBinding(Object _bindingComponent, View _root,
            FlingRecyclerView recyclerView) {
        // 0 tells ViewDataBinding there are no observable fields to watch.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
