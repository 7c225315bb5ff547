/*
 * Holds a theme list screen's image, its FlingRecyclerView and a nested toolbar binding as final
 * fields that a subclass fills; it observes no variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.FlingRecyclerView;

public abstract class ThemeListBaseBinding extends ViewDataBinding
{

    @NonNull
    public final ImageView themeImage;
    @NonNull
    public final FlingRecyclerView recyclerView;
    /**
     * A nested binding for an included layout, not a view.
     */
    @NonNull
    public final ToolbarIconsBinding titleBinding;

    public ThemeListBaseBinding(Object obj, View view, ImageView imageview, FlingRecyclerView flingrecyclerview, ToolbarIconsBinding toolbariconsbinding)
    {
        super(obj, view, 0);
        themeImage = imageview;
        recyclerView = flingrecyclerview;
        titleBinding = toolbariconsbinding;
    }
}
