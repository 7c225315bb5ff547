/*
 * Text view that draws its text twice, both times centered. The first pass draws a bold,
 * round-joined outline in the stroke color, and the second fills the text in its normal colors on
 * top. Stroke width and color come from styled attributes. The measured size grows by the stroke
 * width so the outline has room.
 */
package com.welmero.newcolor.view.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import styleable.ItemSettingViewStyleable;

public class CenterStrokeTextView extends AppCompatTextView {

    public float strokeWidth = 0.0f;
    public int strokeColor = 0xFF000000;
    public TextPaint strokePaint;

    public CenterStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke paint is the view's own paint, so the style changes in onDraw alter the paint
        // that super.onDraw uses.
        strokePaint = getPaint();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ItemSettingViewStyleable.CENTER_STROKE_TEXT_VIEW);
            strokeWidth = a.getDimension(1, 0);
            strokeColor = a.getColor(0, 0xFF000000);
            a.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Saved before setTextColor swaps in the stroke color, so the fill pass can restore the
        // full color state list.
        ColorStateList textColor = getTextColors();

        strokePaint.setFakeBoldText(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(strokeWidth);

        setTextColor(strokeColor);
        {
            setGravity(Gravity.CENTER);
            super.onDraw(canvas);
        }

        // Fake bold stays on, so the filled glyphs match the outline's weight.
        strokePaint.setStyle(Paint.Style.FILL);
        setTextColor(textColor);
        {
            setGravity(Gravity.CENTER);
            super.onDraw(canvas);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured size of 100x40 with strokeWidth 6 becomes 106x46; the float sum is
        // truncated to int.
        setMeasuredDimension((int) (getMeasuredWidth() + strokeWidth), (int) (getMeasuredHeight() + strokeWidth));
    }
}
