/*
 * Data binding for a subscription screen: mapBindings fills a 14-slot array from thirteen ids plus
 * the root. The private constructor passes nine of those slots to SubsBindingBase in its parameter
 * order. The state is one dirty-flag word: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import happy.color.number.zen.coloring.paint.art.R;

public final class SubsBinding extends SubsBindingBase {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot order differs from the base's parameter order: item_monthly is slot 8 but the first
    // argument, item_weekly is slot 7 and the second, and item_yearly is slot 9 and the third.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_top, 1);
    sViewsWithIds.put(R.id.tv_desc, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_vip_state, 4);
    sViewsWithIds.put(R.id.ll_benefits, 5);
    sViewsWithIds.put(R.id.ll_subs_items, 6);
    sViewsWithIds.put(R.id.item_weekly, 7);
    sViewsWithIds.put(R.id.item_monthly, 8);
    sViewsWithIds.put(R.id.item_yearly, 9);
    sViewsWithIds.put(R.id.subs, 10);
    sViewsWithIds.put(R.id.tv_trial_desc, 11);
    sViewsWithIds.put(R.id.tv_desc_bottom, 12);
    sViewsWithIds.put(R.id.iv_back, 13);
  }

  public SubsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the highest slot, 13, plus one, leaving room for slot 0, the root.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private SubsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (com.welmero.newcolor.view.SubsItemView) bindings[8]
        , (com.welmero.newcolor.view.SubsItemView) bindings[7]
        , (com.welmero.newcolor.view.SubsItemView) bindings[9]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Storing this binding under R.id.dataBinding on the root lets the root view be mapped back to
    // it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flags is all a rebind does here, after which hasPendingBindings returns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
