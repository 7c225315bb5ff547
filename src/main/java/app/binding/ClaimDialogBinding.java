/*
 * Binds a dialog layout whose root ConstraintLayout becomes RootLayoutBaseBinding's rootLayout.
 * mapBindings fills four slots: the root at 0 and R.id.ll_content, R.id.iv_close and
 * R.id.btn_claim at 1 to 3. Construction ends with invalidateAll, so a rebind stays pending until
 * executeBindings clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import happy.color.number.zen.coloring.paint.art.R;

public final class ClaimDialogBinding extends RootLayoutBaseBinding {
  @Nullable
  public static final SparseIntArray sViewIds;

  public long dirtyFlags;

  public ClaimDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewIds));
  }

  private ClaimDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
    // Slot 0 is the root, so rootLayout and the view whose tag is cleared below are the same
    // object.
    super(bindingComponent, view, (ConstraintLayout) bindings[0]);
    RelativeLayout relativeLayout = (RelativeLayout) bindings[3];
    ImageView imageView = (ImageView) bindings[2];
    LinearLayout linearLayout = (LinearLayout) bindings[1];
    this.dirtyFlags = -1L;
    // The root's tag is cleared before the binding is stored on the view under R.id.dataBinding.
    this.rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewIds = sparseIntArray;
    sparseIntArray.put(R.id.ll_content, 1);
    sparseIntArray.put(R.id.iv_close, 2);
    sparseIntArray.put(R.id.btn_claim, 3);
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
