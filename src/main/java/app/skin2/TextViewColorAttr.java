/*
 * Re-skins a TextView's text color with the skin factory's text color for the referenced resource.
 */
package app.skin2;

import android.view.View;
import android.widget.TextView;

import skin.SkinFactoryBase;

/**
 * <pre>
 *     desc   : 设置 TextView 颜色 换肤
 * </pre>
 */
public final class TextViewColorAttr extends SkinItem {

    @Override
    public void apply(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // EditText extends TextView, so this item also recolors EditText text. Non-color types
            // are ignored.
            if ("color".equals(attrValueTypeName)) {
                textView.setTextColor(SkinFactoryBase.Companion.getInstance().getTextColor(attrValueRefId));
            }
        }
    }
}
