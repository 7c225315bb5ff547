// Stand-in for the xiasuhuei321 LoadingDialog library's cross view (not served by the registry):
// draws a cross; each time it is drawn after being shown, once its repeat count is used up, it
// tells its draw-finish listener.
package com.xiasuhuei321.loadingdialog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WrongDiaView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FinishDrawListener listener;
    private int repeatTime;
    private int drawn;

    public WrongDiaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF888888);
    }

    public void setOnDrawFinishListener(FinishDrawListener listener) { this.listener = listener; }

    public void setRepeatTime(int repeatTime) { this.repeatTime = repeatTime; }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) drawn = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        canvas.drawLine(w * 0.25f, h * 0.25f, w * 0.75f, h * 0.75f, paint);
        canvas.drawLine(w * 0.75f, h * 0.25f, w * 0.25f, h * 0.75f, paint);
        if (drawn++ == repeatTime && listener != null) listener.scheduleClose(this);
    }
}
