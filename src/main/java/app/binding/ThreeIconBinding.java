/*
 * View binding that takes a ConstraintLayout already inflated elsewhere, finds its two required
 * image views by id, and wraps all three in one object; a missing view stops binding with an
 * exception naming the id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import happy.color.number.zen.coloring.paint.art.R;

public final class ThreeIconBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView rightIcon;

    public ThreeIconBinding(@NonNull AppCompatImageView leftIcon,
            @NonNull ConstraintLayout content,
            @NonNull AppCompatImageView rightIcon) {
        this.leftIcon = leftIcon;
        this.content = content;
        this.rightIcon = rightIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The wrapped layout itself is the root, not a child.
        return content;
    }

    @NonNull
    public static ThreeIconBinding bind(@NonNull View rootView) {
        // Searches the views under rootView; iv_color becomes leftIcon.
        AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_color);
        if (leftIcon == null) {
            // The resource name, not the numeric id, goes into the message so the missing view can
            // be identified.
            String resourceName = rootView.getResources().getResourceName(R.id.iv_color);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
        }

        AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_selected);
        if (rightIcon == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.iv_selected);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
        }

        // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
        return new ThreeIconBinding(leftIcon, (ConstraintLayout) rootView, rightIcon);
    }
}
