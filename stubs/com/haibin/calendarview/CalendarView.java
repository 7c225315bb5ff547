// Stand-in for the haibin CalendarView library's month calendar (not served by the registry): a
// plain container for now.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    public CalendarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
