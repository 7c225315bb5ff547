/*
 * Groups an icon, a label and their ConstraintLayout root as a ViewBinding. The caller supplies
 * views it has already found, so nothing here inflates or looks up views.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final ConstraintLayout rootView;

  public ImageTextItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootLayout;
    this.iconView = imageView;
    this.labelText = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout passed in as rootLayout.
    return rootView;
  }
}
