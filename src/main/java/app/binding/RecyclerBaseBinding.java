/*
 * Base binding for a layout with a ConstraintLayout root, a title, an icon, a divider view, a
 * LinearLayout and a RecyclerView. Subclasses find the views and pass them to the constructor,
 * which stores each in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ImageView iconView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters follow this order rather than field order: root layout, divider, icon,
   * LinearLayout, list, title.
   */
  public RecyclerBaseBinding(Object coreComponent, View root, ConstraintLayout constraintLayout, View view, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
    super(coreComponent, root, 0);
    this.rootLayout = constraintLayout;
    this.dividerView = view;
    this.iconView = imageView;
    this.listContainer = linearLayout;
    this.recyclerView = recyclerView;
    this.titleText = textView;
  }
}
