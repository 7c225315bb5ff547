/*
 * Touch listener for a dialog's window. Touches inside the content area pass through, and touches
 * outside it go to the dialog as outside touches. The content rectangle is the bounds of the
 * android.R.id.content view, shifted by the inset given at construction.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OutsideTouchListener implements View.OnTouchListener {
    @NonNull
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public OutsideTouchListener(@NonNull final Dialog dialog, @NonNull final Rect rect) {
        this.dialog = dialog;
        this.insetLeft = rect.left;
        this.insetTop = rect.top;
        this.touchSlop = ViewConfiguration.get(this.dialog.getContext()).getScaledWindowTouchSlop();
    }

    // Touches outside the dialog content are forwarded to the dialog as outside touches.
    @Override
    public boolean onTouch(@NonNull final View view, @NonNull final MotionEvent event) {
        final View content = view.findViewById(android.R.id.content);
        final int left = content.getLeft() + this.insetLeft;
        final int top = content.getTop() + this.insetTop;
        // Example: content at 0,0 with width 300 and insets 16 and 24 gives x from 16 to 316 and y
        // from 24 downward.
        final int right = left + content.getWidth();
        final int bottom = top + content.getHeight();
        final RectF rectF = new RectF(left, top, right, bottom);
        // Returning false leaves inside touches to normal view handling.
        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        }
        // A copy is edited so the caller's event stays unchanged; an ACTION_UP becomes
        // ACTION_OUTSIDE.
        MotionEvent finalEvent = MotionEvent.obtain(event);
        if (event.getAction() == 1) {
            finalEvent.setAction(4);
        }
        // Before API 28 the copy becomes ACTION_DOWN instead, placed one pixel beyond the window
        // touch slop above and left of the origin.
        if (Build.VERSION.SDK_INT < 28) {
            finalEvent.setAction(0);
            finalEvent.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }
        view.performClick();
        // The dialog decides whether to consume the event, and its result becomes this listener's
        // return value.
        return this.dialog.onTouchEvent(finalEvent);
    }
}
