/*
 * A text view that shrinks its text when it is wider than the view. On a draw with needsFit set,
 * it measures the text against the width left inside the horizontal padding. Text that is too wide
 * is scaled down in proportion, but never below minScale times the current size. onSizeChanged
 * sets needsFit again, so the next draw checks the fit again. The optional fitCallback reports
 * whether the shrunk text now fits.
 */
package com.welmero.newcolor.view;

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

import happy.color.number.zen.coloring.paint.art.R;

import java.util.function.Consumer;

public class NestTextView extends AppCompatTextView {
    public float minScale = 0.85f;
    public boolean needsFit = true;
    public Consumer<Boolean> fitCallback;

    public NestTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if(context!=null && attrs!=null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NestTextView);
            // Reads the first attribute of the styleable, falling back to 0.85 when it is not set.
            minScale = typedArray.getFloat(0, 0.85f);
            typedArray.recycle();
        }
    }
    @Override
    public final void onDraw(Canvas canvas) {
        // Shrinks the text once (down to minScale) so that it fits the width inside the padding
        if(needsFit){
            CharSequence ct = getText();
            if(ct.length() > 0){
                String s = ct.toString();
                Paint p = getPaint();
                float oriSize = p.getTextSize();
                // Despite its name, this holds the total horizontal padding, which is subtracted
                // from the width below.
                int availableW = getPaddingLeft() + getPaddingRight();
                float oriW = p.measureText(s);
                float w = getWidth() - availableW;
                if(oriW <= w) {
                    needsFit = false;
                } else{
                    float scale = w / oriW;
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            oriSize * (scale < minScale ? minScale : scale));
                    // Measured again because setTextSize updates this same paint. The callback is
                    // guarded by API level because java.util.function.Consumer needs Android N.
                    float again = p.measureText(s);
                    if(fitCallback!=null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        fitCallback.accept(again <= w);
                    }
                    needsFit = false;
                    postInvalidate();
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The flag is set again only after a fit has finished, and the redraw runs the new fit.
        if(!needsFit){
            needsFit = true;
            postInvalidate();
        }
    }
}
