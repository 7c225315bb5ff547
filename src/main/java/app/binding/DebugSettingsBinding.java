/*
 * Binds a settings panel with ItemSettingView rows for hint_debug, mode_debug, base_url_debug and
 * color_click_debug, plus a close icon and a content layout. mapBindings fills seven slots from
 * the root and six ids, and the constructor passes six of them to SettingsBindingBase in an order
 * that does not follow the slot numbers. invalidateAll marks a pending change and requests a
 * rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welmero.newcolor.view.ItemSettingView;

import happy.color.number.zen.coloring.paint.art.R;

public final class DebugSettingsBinding extends SettingsBindingBase {
    @Nullable
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    public DebugSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewIds));
    }

    private DebugSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // The argument order is slots 5, 6, 0, 3, 1, 4: the R.id.base_url_debug and
        // R.id.color_click_debug rows come first, then the root. A new id therefore has to be
        // added both to sViewIds and to this call.
        super(bindingComponent, view, (ItemSettingView) bindings[5], (ItemSettingView) bindings[6], (ConstraintLayout) bindings[0], (ItemSettingView) bindings[3], (ImageView) bindings[1], (ItemSettingView) bindings[4]);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.dirtyFlags = -1L;
        this.settingLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_close, 1);
        sparseIntArray.put(R.id.ll_content, 2);
        sparseIntArray.put(R.id.hint_debug, 3);
        sparseIntArray.put(R.id.mode_debug, 4);
        sparseIntArray.put(R.id.base_url_debug, 5);
        sparseIntArray.put(R.id.color_click_debug, 6);
    }
}
