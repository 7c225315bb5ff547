/*
 * Base binding with no view fields; it takes the root before the component.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBaseBinding extends ViewDataBinding {
  public PlainViewBaseBinding(View root, Object coreComponent) {
    super(coreComponent, root, 0);
  }
}
