/*
 * Exposes a title TextView and a subtitle TextView as final fields for a subclass to fill; it
 * observes no variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding
{

    /**
     * Passed as ViewDataBinding's local field count; zero means no observable fields.
     */
    public static final int FLAG_NONE = 0;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public TextPairBaseBinding(Object obj, View view, TextView textview, TextView textview1)
    {
        super(obj, view, FLAG_NONE);
        titleText = textview;
        subtitleText = textview1;
    }
}
