/*
 * Holds the views of an image list item. mapBindings fills a three-slot array with the root
 * ConstraintLayout in slot 0, the placeholder image in slot 1 and the square image in slot 2. None
 * of these views is kept as a field, so ImageItemBindingBase receives only the component and the
 * root. mDirtyFlags records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.SquareImageView;

import happy.color.number.zen.coloring.paint.art.R;

public final class ImageItemBinding extends ImageItemBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_placeHolder, 1);
        sViewsWithIds.put(R.id.iv, 2);
    }

    public ImageItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 3 is the root slot plus the two ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null,
                sViewsWithIds));
    }

    private ImageItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        // Every bit set marks the binding dirty until executeBindings() runs.
        this.mDirtyFlags = -1L;

        // Mapped views that are not kept as fields
        final SquareImageView iv = (SquareImageView) bindings[2];
        // If the layout's view at this id has another type, the cast throws ClassCastException and
        // stops construction.
        final AppCompatImageView ivPlaceHolder = (AppCompatImageView) bindings[1];
        final ConstraintLayout result = (ConstraintLayout) bindings[0];
        result.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        // invalidateAll sets mDirtyFlags to 1 and schedules a rebind, so a rebind is pending from
        // the moment of construction.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
