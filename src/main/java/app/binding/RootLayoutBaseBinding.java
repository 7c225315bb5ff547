/*
 * Base binding that keeps one reference, the root ConstraintLayout passed in by the subclass;
 * ClaimDialogBinding supplies its bindings[0] slot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public RootLayoutBaseBinding(Object coreComponent, View root, ConstraintLayout constraintLayout) {
    super(coreComponent, root, 0);
    this.rootLayout = constraintLayout;
  }
}
