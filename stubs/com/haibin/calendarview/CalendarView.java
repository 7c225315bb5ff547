// Stand-in for the haibin CalendarView library's month calendar (not served by the registry): a
// grid of the shown month's days (7 columns, months 1-based). Days outside the range set by
// setRange can't be selected (onCalendarOutOfRange); a tap selects a day (onCalendarSelect with
// isClick true), scrollToCalendar selects one from code (isClick false) and reports a new month
// through onMonthChange. Days in the scheme map draw a dot in their scheme colour; the selected
// day is framed.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final Calendar today = new Calendar();
    private final Calendar min = new Calendar();
    private final Calendar max = new Calendar();
    private Calendar selected = new Calendar();
    private int shownYear;
    private int shownMonth;
    private int itemHeight;
    private boolean monthScrollable = true;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * No calendar attributes such as the range or item height are read from the layout here, while
     * the library takes them from XML.
     */
    public CalendarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        java.util.Calendar now = java.util.Calendar.getInstance();
        set(today, now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        set(min, 1971, 1, 1);
        set(max, 2055, 12, 31);
        set(selected, today.getYear(), today.getMonth(), today.getDay());
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        itemHeight = Math.round(46 * context.getResources().getDisplayMetrics().density);
    }

    private static void set(Calendar c, int year, int month, int day) {
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
    }

    public int getCurYear() { return today.getYear(); }

    public int getCurMonth() { return today.getMonth(); }

    public int getCurDay() { return today.getDay(); }

    public Calendar getSelectedCalendar() { return selected; }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        set(min, minYear, minMonth, minDay);
        set(max, maxYear, maxMonth, maxDay);
    }

    /**
     * The flag is stored but never read, because this view has no month swiping, while in the
     * library it switches the month pager's scrolling on or off.
     */
    public void setMonthViewScrollable(boolean scrollable) { monthScrollable = scrollable; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthChangeListener = listener; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { selectListener = listener; }

    public void setCalendarItemHeight(int height) {
        itemHeight = height;
        requestLayout();
        invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = new Calendar();
        set(c, year, month, day);
        if (c.key() < min.key() || c.key() > max.key()) return;
        select(c, false);
    }

    private void select(Calendar c, boolean isClick) {
        selected = c;
        if (c.getYear() != shownYear || c.getMonth() != shownMonth) {
            shownYear = c.getYear();
            shownMonth = c.getMonth();
            if (monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
        if (selectListener != null) selectListener.onCalendarSelect(c, isClick);
        invalidate();
    }

    private int firstColumn() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(shownYear, shownMonth - 1, 1);
        return cal.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(shownYear, shownMonth - 1, 1);
        return cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = (firstColumn() + daysInMonth() + 6) / 7;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rows * itemHeight, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0) return false;
        int column = (int) (event.getX() * 7 / getWidth());
        int row = (int) (event.getY() / itemHeight);
        int day = row * 7 + column - firstColumn() + 1;
        if (day < 1 || day > daysInMonth()) return true;
        Calendar c = new Calendar();
        set(c, shownYear, shownMonth, day);
        if (c.key() < min.key() || c.key() > max.key()) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(c);
        } else {
            select(c, true);
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(itemHeight / 3f);
        int first = firstColumn();
        // Only the shown month's days are drawn, while the library by default also fills the grid
        // with the days of the months before and after.
        for (int day = 1; day <= daysInMonth(); day++) {
            int index = first + day - 1;
            float cx = (index % 7 + 0.5f) * cell;
            float cy = (index / 7 + 0.5f) * itemHeight;
            Calendar c = new Calendar();
            set(c, shownYear, shownMonth, day);
            Calendar scheme = schemes.get(c.toString());
            if (scheme != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy + itemHeight / 3f, itemHeight / 14f, paint);
            }
            if (c.equals(selected)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(0xFF333333);
                canvas.drawCircle(cx, cy - itemHeight / 10f, itemHeight / 3f, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            boolean inRange = c.key() >= min.key() && c.key() <= max.key();
            paint.setColor(inRange ? 0xFF333333 : 0xFFBBBBBB);
            canvas.drawText(String.valueOf(day), cx, cy, paint);
        }
    }
}
