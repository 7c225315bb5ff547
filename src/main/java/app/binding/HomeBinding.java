/*
 * Abstract data binding base that holds thirteen views of a screen plus two nested binding
 * objects, ImageTextItemBinding and CardItemBinding, as public final fields. A subclass looks the
 * views up and passes them all to the single constructor, which only stores them. Callers then
 * reach the screen's parts through these fields without further lookups.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView settingsIcon;

    @NonNull
    public final AppCompatImageView dropIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final ConstraintLayout descLayout;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final AppCompatTextView descText;

    /**
     * Nested bindings are held as binding objects rather than views, so their own views are
     * reached through them.
     */
    @NonNull
    public final ImageTextItemBinding headerBinding;

    @NonNull
    public final CardItemBinding footerBinding;

    public HomeBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            ConstraintLayout headerLayout, FrameLayout frameContainer, View divider,
            AppCompatImageView backIcon, AppCompatImageView settingsIcon,
            AppCompatImageView dropIcon, AppCompatImageView closeIcon, LinearLayout emptyLayout,
            ConstraintLayout titleLayout, ConstraintLayout descLayout,
            ConstraintLayout buttonLayout, AppCompatTextView descText,
            ImageTextItemBinding headerBinding, CardItemBinding footerBinding) {
        // 0 tells ViewDataBinding this binding watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.frameContainer = frameContainer;
        this.divider = divider;
        this.backIcon = backIcon;
        this.settingsIcon = settingsIcon;
        this.dropIcon = dropIcon;
        this.closeIcon = closeIcon;
        this.emptyLayout = emptyLayout;
        this.titleLayout = titleLayout;
        this.descLayout = descLayout;
        this.buttonLayout = buttonLayout;
        this.descText = descText;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

}
