package ui.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import happy.color.number.zen.coloring.paint.art.R;

/**
 * Applies the theme overlay given by the {@code materialThemeOverlay} attribute to a context.
 */
public final class ThemeOverlay {

    /**
     * Index 0 is the platform theme attribute and index 1 the library one; the order matters
     * because the platform value wins when both are set.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    /**
     * Wraps a {@link Context} with an overlay theme, if overlayAttrs contain a valid int. Validation
     * of values is deferred to {@link ContextThemeWrapper}.
     *
     * @return A new {@link ContextThemeWrapper} with the theme attributes applied or the original
     * {@link Context} if attributes do not exist.
     */
    @NonNull
    public static Context wrapWithOverlay(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        // Resolves the overlay from the view attributes, then the default style attribute, then
        // the default style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResourceId =
                typedArray.getResourceId(/* index= */ 0, /* defaultValue= */ 0);
        typedArray.recycle();

        // Skips re-wrapping when this context already carries the same overlay, so repeated calls
        // do not stack wrappers.
        boolean isAlreadyWrapped =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResourceId;

        // A resource id of 0 means no overlay was found, so the caller's context is used as is.
        if (themeOverlayResourceId == 0 || isAlreadyWrapped) {
            // Return the original context
            return context;
        }

        ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(context, themeOverlayResourceId);
        // A theme set on the view itself is reapplied on top of the overlay with force true, so it
        // overrides the overlay's values.
        typedArray = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeResourceId = typedArray.getResourceId(/* index= */ 0, /* defaultValue= */ 0);
        int appCompatThemeResourceId =
                typedArray.getResourceId(/* index= */ 1, /* defaultValue= */ 0);
        typedArray.recycle();
        int resolvedThemeResourceId =
                themeResourceId != 0 ? themeResourceId : appCompatThemeResourceId;

        if (resolvedThemeResourceId != 0) {
            contextThemeWrapper.getTheme().applyStyle(resolvedThemeResourceId, true);
        }

        return contextThemeWrapper;
    }
}
