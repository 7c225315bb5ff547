/*
 * Maps four ids plus the root into a five-slot array with mapBindings, hands the four views to
 * SquareGridItemBinding, tags the root with this binding, and schedules a first rebind. The dirty
 * flag is all the state it keeps, and executeBindings just resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.SquareImageView;

import happy.color.number.zen.coloring.paint.art.R;

public final class SquareGridItemBindingImpl extends SquareGridItemBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv, 1);
        viewIds.put(R.id.iv_placeHolder, 2);
        viewIds.put(R.id.iv_completed, 3);
        viewIds.put(R.id.tv_day, 4);
    }

    public long dirtyFlags = -1;

    public SquareGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // Receives the views found once by mapBindings
    private SquareGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // container is the iv_completed view cast to RelativeLayout, and placeholder is
        // iv_placeHolder; a view of another type in the layout would throw ClassCastException
        // here.
        super(bindingComponent, root,
                (SquareImageView) bindings[1],
                (RelativeLayout) bindings[3],
                (AppCompatImageView) bindings[2],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding retrievable from the root view through the library's dataBinding tag
        // key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any nonzero value, including the initial -1, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
