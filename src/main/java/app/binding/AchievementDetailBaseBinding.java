/*
 * Holds typed references to the views of an achievement detail layout. A subclass finds the views
 * and passes them to the constructor, which stores each one once in a final field. It registers no
 * observable fields with ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.FlingRecyclerView;

public abstract class AchievementDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final TextView countText;
  @NonNull
  public final ConstraintLayout titleLayout;
  @NonNull
  public final TextView centerTitleText;
  @NonNull
  public final FlingRecyclerView recyclerView;
  @NonNull
  public final ImageView topBackground;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameters come in a different order from the fields, so subclasses must pass views by
   * position in this order: layout, back image, background image, list, scroll view, then the
   * three texts.
   */
  public AchievementDetailBaseBinding(Object coreComponent, View root, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, FlingRecyclerView flingRecyclerView, NestedScrollView nestedScrollView, TextView textView, TextView textView2, TextView textView3) {
    super(coreComponent, root, 0);
    this.titleLayout = constraintLayout;
    this.backButton = imageView;
    this.topBackground = imageView2;
    this.recyclerView = flingRecyclerView;
    this.scrollView = nestedScrollView;
    this.countText = textView;
    this.titleText = textView2;
    this.centerTitleText = textView3;
  }
}
