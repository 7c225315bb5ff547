/*
 * Holds the final view references for a challenge card: an icon image, a month label and a play
 * text view. A subclass finds these views in the inflated layout and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseChallengeCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final AppCompatTextView tvPlay;

    public BaseChallengeCardBinding(Object bindingComponent, View root, ImageView ivIcon, TextView tvMonth, AppCompatTextView tvPlay) {
        // Zero observed local fields are registered, so no field change can start a rebind on its
        // own.
        super(bindingComponent, root, 0);
        this.ivIcon = ivIcon;
        this.tvMonth = tvMonth;
        this.tvPlay = tvPlay;
    }
}
