/*
 * Abstract data-binding base for a layout that has no public view fields and no observed
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarBaseBinding extends ViewDataBinding
{

    public CalendarBaseBinding(Object obj, View view)
    {
        super(obj, view, 0);
    }
}
