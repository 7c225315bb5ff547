/*
 * Places the referenced drawable on one side of a TextView, chosen by drawablePosition. The
 * drawable is first given bounds from its intrinsic size.
 */
package app.skin2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import skin.SkinFactoryBase;

/**
 * <pre>
 *     desc   : 按照4个方向设置 TextView COMPOUND Drawable 换肤
 * </pre>
 */
public final class TextViewCompoundDrawableAttr extends SkinItem {

    @Override
    public void apply(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if ("drawable".equals(attrValueTypeName)) { //drawable
                Drawable src = SkinFactoryBase.Companion.getInstance().getDrawable(attrValueRefId);
                // setCompoundDrawables uses the drawable's bounds as they are, so the drawable is
                // sized here first; for example, a 24 by 24 icon gets bounds 0,0,24,24.
                src.setBounds(0, 0, src.getIntrinsicWidth(), src.getIntrinsicHeight());
                // Each case clears the other three sides, so a view skinned on two sides keeps
                // only the last one applied. Position 0 or any value outside 1 to 4 leaves the
                // view as it was.
                switch (drawablePosition) {
                    case 1: // 左
                        textView.setCompoundDrawables(src, null, null, null);
                        break;
                    case 2: // 上
                        textView.setCompoundDrawables(null, src, null, null);
                        break;
                    case 3: // 右
                        textView.setCompoundDrawables(null, null, src, null);
                        break;
                    case 4: // 下
                        textView.setCompoundDrawables(null, null, null, src);
                        break;
                }
            }
        }
    }
}
