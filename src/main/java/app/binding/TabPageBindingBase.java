/*
 * Holds the views of a tabbed page as final fields: an icon, a header layout, a FlingRecyclerView,
 * a DslTabLayout and a title text. It also holds settingsBar, which is a ToolbarIconsBinding
 * rather than a View. The 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.welmero.newcolor.view.FlingRecyclerView;

public abstract class TabPageBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final FlingRecyclerView recyclerView;

    @NonNull
    public final DslTabLayout tabLayout;

    /**
     * A view binding object, not a View; reach its views through its own fields or getRoot.
     */
    @NonNull
    public final ToolbarIconsBinding settingsBar;

    @NonNull
    public final TextView titleText;

    /**
     * The argument order is icon, header, list, tabs, settings bar, title.
     */
    public TabPageBindingBase(Object _bindingComponent, View _root,
                              ImageView iconImage, LinearLayout headerLayout,
                              FlingRecyclerView recyclerView, DslTabLayout tabLayout,
                              ToolbarIconsBinding settingsBar, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.settingsBar = settingsBar;
        this.titleText = titleText;
    }
}
