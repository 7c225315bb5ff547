/*
 * Re-skins a ListView's divider. A color reference becomes a ColorDrawable with a fixed height,
 * and a drawable reference is set directly.
 */
package app.skin2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import skin.SkinFactoryBase;

/**
 * <pre>
 *     desc   : 设置divider换肤
 * </pre>
 */
public final class ListViewDividerAttr extends SkinItem {

    /**
     * Pixel height used for color dividers; it is final, so always 1.
     */
    public final int dividerHeight = 1;

    @Override
    public void apply(View view) {
        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            if ("color".equals(attrValueTypeName)) { // color
                final int color = SkinFactoryBase.Companion.getInstance().getColor(attrValueRefId);
                listView.setDivider(new ColorDrawable(color));
                // A ColorDrawable has no intrinsic size, so after setDivider the height is set
                // explicitly. The drawable branch relies on the drawable's own height instead.
                listView.setDividerHeight(dividerHeight);
            } else if ("drawable".equals(attrValueTypeName)) { //drawable
                listView.setDivider(SkinFactoryBase.Companion.getInstance().getDrawable(attrValueRefId));
            }
        }
    }
}
