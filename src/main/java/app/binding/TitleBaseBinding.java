/*
 * Base binding that keeps a root ConstraintLayout and a title TextView, both assigned once in the
 * constructor. DEFAULT_VALUE is a public constant set to 0 in the static initializer.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public TitleBaseBinding(Object coreComponent, View root, ConstraintLayout constraintLayout, TextView textView) {
    super(coreComponent, root, 0);
    this.rootLayout = constraintLayout;
    this.titleText = textView;
  }
}
