/*
 * Swaps a ProgressBar's progress drawable for the drawable this item references. Color references
 * are ignored, and so are views that are not ProgressBars.
 */
package app.skin2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import skin.SkinFactoryBase;

/**
 * <pre>
 *     desc   : 设置 ProgressBar Progress Drawable 换肤
 * </pre>
 */
public final class ProgressBarDrawableAttr extends SkinItem {


    @Override
    public void apply(View view) {
        // The type is checked before the view here, the reverse of most items, with the same
        // result.
        if ("drawable".equals(attrValueTypeName)) { //drawable
            if (view instanceof ProgressBar) {
                Drawable src = SkinFactoryBase.Companion.getInstance().getDrawable(attrValueRefId);
                ((ProgressBar) view).setProgressDrawable(src);
            }
        }
    }
}
