/*
 * Abstract base for the subscription layout. A subclass hands in nine resolved views: three
 * SubsItemView items, two icons, a container and three texts. Each is kept in a public final field
 * for screen code, and the 0 given to ViewDataBinding registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.SubsItemView;

public abstract class SubsBindingBase extends ViewDataBinding {
    /**
     * The parameters run monthly, weekly, yearly; a subclass must pass each slot in its matching
     * position, because same-typed arguments in the wrong order would still compile.
     */
    public SubsBindingBase(Object _bindingComponent, View _root, SubsItemView monthlyItem,
        SubsItemView weeklyItem, SubsItemView yearlyItem, ImageView backIcon, ImageView vipStateIcon,
        ConstraintLayout subsContainer, TextView descText, TextView descBottomText,
        TextView trialDescText) {
        super(_bindingComponent, _root, 0);
        this.monthlyItem = monthlyItem;
        this.weeklyItem = weeklyItem;
        this.yearlyItem = yearlyItem;
        this.backIcon = backIcon;
        this.vipStateIcon = vipStateIcon;
        this.subsContainer = subsContainer;
        this.descText = descText;
        this.descBottomText = descBottomText;
        this.trialDescText = trialDescText;
    }

    @NonNull
    public final SubsItemView monthlyItem;

    @NonNull
    public final SubsItemView weeklyItem;

    @NonNull
    public final SubsItemView yearlyItem;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView vipStateIcon;

    @NonNull
    public final ConstraintLayout subsContainer;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView descBottomText;

    @NonNull
    public final TextView trialDescText;
}
