/*
 * Re-skins an EditText's hint color with the skin factory's text color for the referenced
 * resource.
 */
package app.skin2;

import android.view.View;
import android.widget.EditText;

import skin.SkinFactoryBase;

/**
 * <pre>
 *     desc   : 设置 EditText hint color 文字颜色 换肤
 * </pre>
 */
public final class EditTextHintColorAttr extends SkinItem {

    @Override
    public void apply(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            // Only color references are applied; other types and views that are not EditTexts are
            // ignored.
            if ("color".equals(attrValueTypeName)) {
                editText.setHintTextColor(SkinFactoryBase.Companion.getInstance().getTextColor(attrValueRefId));
            }
        }
    }
}
