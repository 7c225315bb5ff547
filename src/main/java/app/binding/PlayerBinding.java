/*
 * Binds a video player screen. mapBindings fills a six-slot array from the root and five id-marked
 * views, and the constructor hands the five views to PlayerThumbBindingBase in that class's
 * parameter order. It then clears the root tag, stores the binding on the root view, and marks it
 * dirty. The dirty flag is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class PlayerBinding extends PlayerThumbBindingBase {

    /**
     * Id to slot index; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.playerView, 1);
        viewIdIndexes.put(R.id.iv_thumb, 2);
        viewIdIndexes.put(R.id.iv_back, 3);
        viewIdIndexes.put(R.id.tv_title, 4);
        viewIdIndexes.put(R.id.tv_switch, 5);
    }

    public long dirtyFlags = -1L;

    public PlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five ids plus the root slot give 6 slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    private PlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                          Object[] bindings) {
        // Maps slots to the base fields: iv_back (3) to backIcon, iv_thumb (2) to thumbImage,
        // playerView (1) to the TextureView, tv_switch (5) to switchText, and tv_title (4) to
        // titleText.
        super(bindingComponent, root,
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2],
                (TextureView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, so hasPendingBindings is true from the moment the constructor returns until
        // executeBindings runs.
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
