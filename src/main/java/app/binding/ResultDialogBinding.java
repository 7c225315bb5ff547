/*
 * Holds the views of a result dialog. mapBindings fills a six-slot array with the root FrameLayout
 * in slot 0. The private constructor passes the close image, result image, content layout and
 * rootBg frame to FrameBindingBase, keeps the root in rootFrame, and marks a rebind pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class ResultDialogBinding extends FrameBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The root view from slot 0, the one view this class stores itself.
     */
    @NonNull
    public final FrameLayout rootFrame;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootBg, 1);
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.iv_res, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }

    public ResultDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null,
                sViewsWithIds));
    }

    private ResultDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in falling order: 5 (iv_close), 4 (iv_res), 3 (ll_content), 1 (rootBg).
        // Slot 2 is skipped here and only cast below.
        super(bindingComponent, root,
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (LinearLayout) bindings[3],
                (FrameLayout) bindings[1]);
        this.mDirtyFlags = -1L;

        // Mapped view that is not kept as a field
        final ConstraintLayout coordinator = (ConstraintLayout) bindings[2];
        (this.rootFrame = (FrameLayout) bindings[0]).setTag((Object) null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so clearing the flag is all this does; hasPendingBindings then
        // returns false until invalidateAll runs again.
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
        // Marks dirty before the call to requestRebind(), so the rebind it requests sees pending work.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
