/*
 * Holds the views of a second image cell layout that uses the same iv_placeHolder and iv ids as
 * ImageItemBinding plus five more. mapBindings fills an eight-slot array with the root
 * ConstraintLayout in slot 0 and seven ids in slots 1 to 7. The private constructor casts every
 * slot to a local, keeps none as fields, and passes only the component and root to
 * EmptyBindingBase. mDirtyFlags records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public final class PlaceholderImageBinding extends EmptyBindingBase {

    /**
     * Slots 1 and 2 use the same ids as ImageItemBinding's table; slots 3 to 7 are the views only
     * this layout has.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_placeHolder, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.iv_new, 3);
        sViewsWithIds.put(R.id.iv_special, 4);
        sViewsWithIds.put(R.id.iv_completed, 5);
        sViewsWithIds.put(R.id.tv_id, 6);
        sViewsWithIds.put(R.id.iv_daily, 7);
    }

    public PlaceholderImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root slot plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                null,
                sViewsWithIds));
    }

    private PlaceholderImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;

        // Mapped views that are not kept as fields
        final SquareImageView iv = (SquareImageView) bindings[2];
        // Slot 5 (iv_completed) is cast to RelativeLayout rather than an image view, so the layout
        // must declare that id on a RelativeLayout or construction throws ClassCastException.
        final RelativeLayout ivCompleted = (RelativeLayout) bindings[5];
        final ImageView ivDaily = (ImageView) bindings[7];
        final ImageView ivNew = (ImageView) bindings[3];
        final AppCompatImageView ivPlaceHolder = (AppCompatImageView) bindings[1];
        final ImageView ivSpecial = (ImageView) bindings[4];
        final TextView tvId = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        // Replaces the -1 written above with 1 and schedules a rebind.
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
