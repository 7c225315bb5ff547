/*
 * Text view that shrinks its text once so it fits its width on one line, never below minTextScale
 * of the current size. It then reports through resizeListener whether the text fit. The check runs
 * on the first draw after creation or after a size change: onSizeChanged sets needsResize again
 * and onDraw clears it.
 */
package com.welmero.newcolor.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.function.Consumer;

import styleable.ItemSettingViewStyleable;

public class NestTextView extends AppCompatTextView {
    public float minTextScale = 0.85f;
    public boolean needsResize = true;
    public Consumer<Boolean> resizeListener;

    public NestTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Without attributes, the default minimum scale of 0.85 stays.
        if (context == null || attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ItemSettingViewStyleable.NEST_TEXT_VIEW);
        minTextScale = a.getFloat(0, 0.85f);
        a.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (needsResize) {
            CharSequence charSequence = getText();
            if (charSequence.length() > 0) {
                String text = charSequence.toString();
                Paint paint = getPaint();
                float oldTextSize = paint.getTextSize();
                // The available width excludes horizontal padding, and the text is measured as a
                // single unwrapped line.
                int widthLimit = (getWidth() - getPaddingLeft() - getPaddingRight());
                float textWidth = paint.measureText(text);
                if (textWidth <= widthLimit) {
                    needsResize = false;
                } else {
                    // Example: a limit of 170 px and text of 200 px give 0.85. Text of 250 px
                    // gives 0.68, which is clamped to 0.85, so that text can still overflow.
                    float ratio = widthLimit / textWidth;
                    if (ratio < minTextScale) {
                        ratio = minTextScale;
                    }
                    float newSize = oldTextSize * ratio;
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
                    // Measured again because setTextSize updated this same paint; the result tells
                    // the listener whether the text now fits.
                    float newWidth = paint.measureText(text);
                    // The version check guards the call to the java.util.function.Consumer, which
                    // is available from Android N on.
                    if (resizeListener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        resizeListener.accept(newWidth <= widthLimit);
                    }
                    needsResize = false;
                    postInvalidate();
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!needsResize) {
            // A rerun starts from the already reduced size, so repeated size changes can shrink
            // the text further.
            needsResize = true;
            postInvalidate();
        }
    }
}
