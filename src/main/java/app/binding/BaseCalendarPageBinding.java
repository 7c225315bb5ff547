/*
 * Gives the daily challenge page typed access to its views through final, non-null fields filled
 * once by the constructor. The calendar arrives as the library's own CalendarView type, so its
 * calendar methods can be called without a cast.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

/**
 * Fields of the daily challenge page (activity_daily_challenge): the calendar, the title bar
 * (container) and the challenge picture with its lock.
 */
public abstract class BaseCalendarPageBinding extends ViewDataBinding {
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final ImageView lockIcon;

    /**
     * Despite its name, this holds an ImageView, so any text on the lock has to come from an
     * image.
     */
    @NonNull
    public final ImageView lockText;

    @NonNull
    public final ImageView ivPrevMonth;

    @NonNull
    public final ImageView ivNextMonth;

    /**
     * The back and image-list buttons are AppCompat image views, while the other icons are plain
     * ImageViews.
     */
    @NonNull
    public final AppCompatImageView ivImageList;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final AppCompatTextView tvPlay;

    /**
     * Fourteen views arrive in a fixed order, several of them sharing the ImageView or TextView
     * type. Any swap compiles silently and binds the wrong view.
     */
    public BaseCalendarPageBinding(Object _bindingComponent, View _root, CalendarView calendarView,
            ConstraintLayout container, AppCompatImageView ivBack, ImageView ivThumb,
            ImageView lockIcon, ImageView lockText, ImageView ivPrevMonth, ImageView ivNextMonth,
            AppCompatImageView ivImageList, TextView tvMonth, TextView tvTitle,
            TextView tvProgress, AppCompatTextView tvPlay) {
        // Passing 0 means no observable fields are tracked, so the page changes only when its
        // views are set directly.
        super(_bindingComponent, _root, 0);
        this.calendarView = calendarView;
        this.container = container;
        this.ivBack = ivBack;
        this.ivThumb = ivThumb;
        this.lockIcon = lockIcon;
        this.lockText = lockText;
        this.ivPrevMonth = ivPrevMonth;
        this.ivNextMonth = ivNextMonth;
        this.ivImageList = ivImageList;
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
        this.tvProgress = tvProgress;
        this.tvPlay = tvPlay;
    }
}
