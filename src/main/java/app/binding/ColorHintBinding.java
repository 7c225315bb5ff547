/*
 * Holds the views of the colour hint layout for data binding. The public constructor has
 * ViewDataBinding.mapBindings collect the views into a six-slot array: slot 0 is the root, and
 * slots 1 to 5 come from sViewsWithIds. The private constructor casts those slots for
 * StatusBindingBase. Nothing is bound, so mDirtyFlags only tracks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

/**
 * Binding for the colour hint layout; the root ConstraintLayout is passed to the base class as
 * rootLayout.
 */
public final class ColorHintBinding extends StatusBindingBase {

    /**
     * Maps each view id to its slot in the bindings array; an id that the inflated layout lacks
     * leaves its slot null.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.color_hint_1, 2);
        sViewsWithIds.put(R.id.color_hint_2, 3);
        sViewsWithIds.put(R.id.color_hint_3, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public ColorHintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root slot plus the five ids in sViewsWithIds, so it has to grow
        // whenever an id is added to the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null,
                sViewsWithIds));
    }

    private ColorHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[5]);
        // invalidateAll below overwrites this with 1; both values are nonzero, so
        // hasPendingBindings reports true from construction until executeBindings clears the flag.
        this.mDirtyFlags = -1L;

        // Mapped view that is not kept as a field
        final TextView tvTitle = (TextView) bindings[1];
        this.rootLayout.setTag((Object) null);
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
        // The lock matches the one in executeBindings() and hasPendingBindings(), so all three see the same flag value.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
