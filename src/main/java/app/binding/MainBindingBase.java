/*
 * Abstract base for the main screen binding. The constructor receives fourteen references already
 * resolved by a subclass, from the app bar, tab layout and view pager to a TextureView, and keeps
 * each in a public final field. Two of them are binding objects, RootViewBinding and
 * ToolbarIconsBinding, rather than views. The 0 given to super registers no observable fields.
 */
package app.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welmero.newcolor.view.ShapeCatchImageView;

public abstract class MainBindingBase extends ViewDataBinding {
    public MainBindingBase(Object _bindingComponent, View _root, AppBarLayout appBar,
        View statusView, ConstraintLayout contentLayout, ConstraintLayout bottomLayout,
        CoordinatorLayout coordinatorLayout, RootViewBinding toolbarInclude,
        AppCompatImageView backIcon, ShapeCatchImageView catchImage, View dividerView,
        TextureView textureView, DslTabLayout tabLayout, ToolbarIconsBinding tabInclude,
        TextView titleText, ViewPager2 viewPager) {
        // Fields are set after super returns, so they are null during ViewDataBinding's
        // constructor.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.statusView = statusView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbarInclude = toolbarInclude;
        this.backIcon = backIcon;
        this.catchImage = catchImage;
        this.dividerView = dividerView;
        this.textureView = textureView;
        this.tabLayout = tabLayout;
        this.tabInclude = tabInclude;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View statusView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Held as a binding object, so code reaches its views through that binding's fields instead of
     * casting a View.
     */
    @NonNull
    public final RootViewBinding toolbarInclude;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final ShapeCatchImageView catchImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextureView textureView;

    @NonNull
    public final DslTabLayout tabLayout;

    /**
     * Like toolbarInclude, this is a binding object rather than a view; the tab strip view itself
     * is tabLayout.
     */
    @NonNull
    public final ToolbarIconsBinding tabInclude;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;
}
