/*
 * Abstract holder for the collapsible calendar layout's views. The constructor takes eleven views
 * already cast by a subclass and stores each in a public final field, so screen code reads them
 * directly. The 0 handed to ViewDataBinding means no observable fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.calendar.CollapseCalendarView;

public abstract class CollapseCalendarBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        // Set in the static block, so it is not a compile-time constant; other classes read 0 at
        // run time instead of inlining it.
        DEFAULT_VALUE = 0;
    }

    public CollapseCalendarBindingBase(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, CollapseCalendarView collapseCalendar,
        ImageView collapseIcon, ImageView gift3Icon, ImageView gift7Icon, View dividerLine,
        ProgressBar progressBar, LinearLayout tipsHintLayout, LinearLayout tipsImageLayout,
        TextView dateText, TextView descText) {
        // The fields are assigned only after super returns, so code run inside ViewDataBinding's
        // constructor sees them still null.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.collapseCalendar = collapseCalendar;
        this.collapseIcon = collapseIcon;
        this.gift3Icon = gift3Icon;
        this.gift7Icon = gift7Icon;
        this.dividerLine = dividerLine;
        this.progressBar = progressBar;
        this.tipsHintLayout = tipsHintLayout;
        this.tipsImageLayout = tipsImageLayout;
        this.dateText = dateText;
        this.descText = descText;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CollapseCalendarView collapseCalendar;

    @NonNull
    public final ImageView collapseIcon;

    @NonNull
    public final ImageView gift3Icon;

    @NonNull
    public final ImageView gift7Icon;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout tipsHintLayout;

    @NonNull
    public final LinearLayout tipsImageLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView descText;
}
