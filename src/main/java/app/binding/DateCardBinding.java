/*
 * Binds a card layout with two text views and two other views found by id. The public constructor
 * collects the views into a five-slot array and passes four of them to CardTimeBindingBase. It
 * then clears the root's tag, registers the binding on the root view, and requests the first
 * rebind. As in the other concrete bindings, dirtyFlags is the only pending state: invalidateAll
 * sets it to 1 and executeBindings resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.SquareImageView;

import happy.color.number.zen.coloring.paint.art.R;

public final class DateCardBinding extends CardTimeBindingBase {

    /**
     * Slot per id; slot 0 is left for the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.tv_date, 1);
        viewIdIndexes.put(R.id.tv_desc, 2);
        viewIdIndexes.put(R.id.iv, 3);
        viewIdIndexes.put(R.id.iv_go, 4);
    }

    public long dirtyFlags = -1L;

    public DateCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four ids at slots 1 to 4, plus the root at slot 0, give 5 slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
    }

    private DateCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                            Object[] bindings) {
        // Slots are passed in the base's parameter order, not in id order: iv (3) as a
        // SquareImageView, iv_go (4) as a CardView, tv_date (1), then tv_desc (2). A view whose
        // class does not match its cast throws ClassCastException here.
        super(bindingComponent, root,
                (SquareImageView) bindings[3],
                (CardView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the flag becomes 1 and a rebind is requested only after the base fields
        // and the root tag are in place.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
