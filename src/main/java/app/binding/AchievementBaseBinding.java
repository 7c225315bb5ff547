/*
 * Gives typed access to the achievement list item's views: each one is passed in once through the
 * constructor and kept in a final field, so callers reach views without looking them up by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Fields of the achievement list item (item_ach_content); rootLayout is the root, bgFlash the
 * flash shown over it.
 */
public abstract class AchievementBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bgFlash;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView medalIcon;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView receivedMark;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView progressText;

    /**
     * Each argument goes to the field of the same name. Several neighbouring parameters are
     * TextViews, so mixing up their order still compiles but binds the wrong view.
     */
    public AchievementBaseBinding(Object _bindingComponent, View _root, LinearLayout bgFlash,
            ConstraintLayout rootLayout, ImageView medalIcon, TextView countText,
            TextView descText, TextView receivedMark, TextView nameText, TextView progressText) {
        // The 0 tells ViewDataBinding there are no observable fields, so no change listeners are
        // set up.
        super(_bindingComponent, _root, 0);
        this.bgFlash = bgFlash;
        this.rootLayout = rootLayout;
        this.medalIcon = medalIcon;
        this.countText = countText;
        this.descText = descText;
        this.receivedMark = receivedMark;
        this.nameText = nameText;
        this.progressText = progressText;
    }
}
