/*
 * Binds one achievement item layout. mapBindings fills an eleven-slot array from the root plus the
 * ten ids in sViewIds, and the private constructor hands nine of those views to
 * AchievementItemBase in a fixed order. After tagging the root with this binding, it calls
 * invalidateAll, which sets one pending flag and requests a rebind; executeBindings later clears
 * that flag without binding any values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import happy.color.number.zen.coloring.paint.art.R;

public final class AchievementItemBinding2 extends AchievementItemBase {
  @Nullable
  public static final SparseIntArray sViewIds;

  public long dirtyFlags;

  public AchievementItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, sViewIds));
  }

  private AchievementItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
    // Slots reach the base out of numeric order: bindings[10] (R.id.line) goes third as a plain
    // View, and bindings[7] (R.id.tv_time) goes last. Any change to the id table means rechecking
    // these positions.
    super(bindingComponent, view, (ImageView) bindings[2], (ImageView) bindings[3], (View) bindings[10], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7]);
    ImageView imageView2 = (ImageView) bindings[1];
    // -1 sets every flag bit, but invalidateAll below overwrites it with 1 before the constructor
    // returns.
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewIds = sparseIntArray;
    sparseIntArray.put(R.id.iv_ach_bg, 1);
    sparseIntArray.put(R.id.iv_ach, 2);
    sparseIntArray.put(R.id.iv_count, 3);
    sparseIntArray.put(R.id.tv_count, 4);
    sparseIntArray.put(R.id.tv_name, 5);
    sparseIntArray.put(R.id.tv_desc, 6);
    sparseIntArray.put(R.id.tv_time, 7);
    sparseIntArray.put(R.id.tv_progress, 8);
    sparseIntArray.put(R.id.tv_share, 9);
    sparseIntArray.put(R.id.line, 10);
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
}
