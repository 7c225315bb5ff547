/*
 * Calendar day text view that adds a custom "current" drawable state, so state-list drawables can
 * style the current day differently. A separate finished flag is stored and read back but plays no
 * part in the drawable state.
 */
package com.welmero.newcolor.view.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import happy.color.number.zen.coloring.paint.art.R;

public class DayView extends AppCompatTextView {

    /**
     * Single-entry state array that is merged in while mCurrent is true.
     */
    private static final int[] STATE_CURRENT = {R.attr.state_current};

    private boolean mCurrent;
    private boolean mFinished;

    public DayView(Context context) {
        super(context);
    }

    public DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isCurrent() {
        return mCurrent;
    }

    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks the parent for one extra slot so mergeDrawableStates has room to append
        // STATE_CURRENT.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mCurrent) {
            View.mergeDrawableStates(drawableState, STATE_CURRENT);
        }
        return drawableState;
    }

    public void setCurrent(boolean current) {
        if (mCurrent != current) {
            mCurrent = current;
            // Makes onCreateDrawableState run again so drawables pick up the change; the equality
            // check skips needless refreshes.
            refreshDrawableState();
        }
    }

    public void setFinished(boolean finished) {
        if (mFinished != finished) {
            // Unlike setCurrent, this triggers no refresh because the flag is not part of the
            // drawable state.
            mFinished = finished;
        }
    }
}
