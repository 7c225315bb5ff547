/*
 * Gives the achievement detail header final, non-null references to its views, all set once in the
 * constructor. Since the class is abstract, an instance only comes from a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Fields of the achievement detail header (item_ach_detail_top): medal, count background, the
 * divider line (container), and its texts.
 */
public abstract class AchievementItemBase extends ViewDataBinding {
    @NonNull
    public final ImageView medalView;

    @NonNull
    public final ImageView backgroundView;

    /**
     * Typed as a plain View, since only its view-level properties are needed, not those of a
     * particular widget.
     */
    @NonNull
    public final View container;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView receivedView;

    @NonNull
    public final TextView timeText;

    /**
     * Arguments are stored in the order given. Six of them are TextViews, so a swapped pair would
     * compile and show text in the wrong place.
     */
    public AchievementItemBase(Object _bindingComponent, View _root, ImageView medalView,
            ImageView backgroundView, View container, TextView countText, TextView descText,
            TextView titleText, TextView progressText, TextView receivedView, TextView timeText) {
        // Zero observable fields: the binding watches no data for changes.
        super(_bindingComponent, _root, 0);
        this.medalView = medalView;
        this.backgroundView = backgroundView;
        this.container = container;
        this.countText = countText;
        this.descText = descText;
        this.titleText = titleText;
        this.progressText = progressText;
        this.receivedView = receivedView;
        this.timeText = timeText;
    }
}
