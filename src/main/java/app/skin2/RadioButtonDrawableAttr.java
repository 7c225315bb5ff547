/*
 * Swaps a RadioButton's button indicator for the drawable this item references, fetched from the
 * skin factory. Other types and views are left unchanged.
 */
package app.skin2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;

import skin.SkinFactoryBase;

/**
 * <pre>
 *     desc   : 设置 RadioButton button 换肤
 * </pre>
 */
public final class RadioButtonDrawableAttr extends SkinItem {

    @Override
    public void apply(View view) {
        // Color references are not handled, so a color-typed item does nothing here.
        if ("drawable".equals(attrValueTypeName)) { //drawable
            if (view instanceof RadioButton) {
                Drawable src = SkinFactoryBase.Companion.getInstance().getDrawable(attrValueRefId);
                ((RadioButton) view).setButtonDrawable(src);
            }
        }
    }
}
