package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class AchievementItemBinding extends AchievementBindingBase  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three ids plus the root give the array size 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_ach, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
    }
    public long dirtyFlags = -1L;
    public AchievementItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Too small a size would make the index-3 cast fail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AchievementItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base takes only the component and root, so the views mapped below are not passed on.
        super(bindingComponent, root
        );
        // Views that have no field in the base class; only their types are checked.
        ImageView ivAch = (ImageView) bindings[1];
        TextView tvCount = (TextView) bindings[2];
        TextView tvProgress = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Last step of construction; sets dirtyFlags to 1 and then calls requestRebind().
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
