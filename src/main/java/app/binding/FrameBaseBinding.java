/*
 * Base binding holding a single FrameLayout reference, set once by the constructor, with no
 * observable fields registered.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  public FrameBaseBinding(Object coreComponent, View root, FrameLayout frameLayout) {
    super(coreComponent, root, 0);
    this.rootFrame = frameLayout;
  }
}
