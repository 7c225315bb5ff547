// Stand-in for the DslTabLayout library's tab bar (not served by the registry): a horizontal row
// that holds the tab views placed in it.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {
    public DslTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
