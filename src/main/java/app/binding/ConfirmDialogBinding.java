/*
 * Holds the views of a confirm dialog layout. mapBindings fills a four-slot array with the root in
 * slot 0 and the title, confirm and cancel texts in slots 1 to 3, and the private constructor
 * hands them to ConfirmDialogBindingBase. No variables are bound, so mDirtyFlags tracks only
 * whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class ConfirmDialogBinding extends ConfirmDialogBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }

    public ConfirmDialogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null,
                sViewsWithIds));
    }

    private ConfirmDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots go in base-class parameter order, not slot order: slot 3 (tv_cancel) becomes
        // cancelButton, slot 2 (tv_confirm) becomes confirmButton and slot 1 (tv_title) becomes
        // messageText.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (TextView) bindings[1]);
        this.mDirtyFlags = -1L;

        this.rootLayout.setTag((Object) null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it for that
        // view later.
        root.setTag(R.id.dataBinding, (Object) this);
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
