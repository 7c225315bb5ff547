/*
 * Data binding for a hint layout with an image, a light, a hint icon, a count text and a close
 * button. mapBindings fills an 8-slot array from seven ids plus the root. The constructor passes
 * five of those slots to HintImageBindingBase in the base's order: close, hint, image, light,
 * count. The dirty flags are the only state, and executeBindings writes to no view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import happy.color.number.zen.coloring.paint.art.R;

public final class HintImageBinding extends HintImageBindingBase {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers are what the constructor indexes: iv_close is 7, so bindings[7] is
        // cast to ImageView and becomes the close icon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bg, 1);
        sViewsWithIds.put(R.id.iv_light, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.iv_hint, 4);
        sViewsWithIds.put(R.id.tv_hint_count, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }

    public HintImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private HintImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the layout's view types. A view of another type under the same id fails
        // with ClassCastException here, while a missing one arrives as null.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.welmero.newcolor.view.SquareImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the lock, but requestRebind is called outside it, so
        // scheduling never holds this binding's monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll writes 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
