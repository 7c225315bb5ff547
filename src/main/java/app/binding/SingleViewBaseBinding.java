/*
 * Base binding that stores one view, contentView, chosen by the subclass; CardTimerBinding passes
 * its R.id.bg_mask slot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  public SingleViewBaseBinding(Object coreComponent, View root, View view) {
    super(coreComponent, root, 0);
    this.contentView = view;
  }
}
