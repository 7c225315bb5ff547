/*
 * Uses the same nine-slot id table as CardTimerBinding but passes slot 5, R.id.bg_mask, to
 * SingleViewBindingBase instead. mapBindings fills the slots, and the constructor casts each view
 * to its expected type, tags the root with this binding and calls invalidateAll. Nothing is bound
 * to data, so executeBindings only resets dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import happy.color.number.zen.coloring.paint.art.R;

public final class CardTimerItemBinding extends SingleViewBindingBase {
  @Nullable
  public static final SparseIntArray sViewIds;

  public long dirtyFlags;

  public CardTimerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewIds));
  }

  private CardTimerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
    // The single view handed to the base is bindings[5], which the sViewIds table below resolves
    // to R.id.bg_mask.
    super(bindingComponent, view, (View) bindings[5]);
    // Each cast throws ClassCastException early if the layout's view types no longer match these
    // ids.
    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
    ImageView imageView = (ImageView) bindings[3];
    ImageView imageView2 = (ImageView) bindings[6];
    LinearLayout linearLayout = (LinearLayout) bindings[7];
    TextView textView = (TextView) bindings[4];
    TextView textView2 = (TextView) bindings[8];
    TextView textView3 = (TextView) bindings[2];
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewIds = sparseIntArray;
    sparseIntArray.put(R.id.cl_item, 1);
    sparseIntArray.put(R.id.tv_title, 2);
    sparseIntArray.put(R.id.iv_res, 3);
    sparseIntArray.put(R.id.tv_count, 4);
    sparseIntArray.put(R.id.bg_mask, 5);
    sparseIntArray.put(R.id.iv_signed, 6);
    sparseIntArray.put(R.id.ll_timer, 7);
    sparseIntArray.put(R.id.tv_timer, 8);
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
      // Returns true from construction until the first executeBindings, because invalidateAll
      // leaves the flag at 1.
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
