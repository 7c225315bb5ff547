/*
 * Re-skins the selector of a list or grid view. A color reference becomes a ColorDrawable, and a
 * drawable reference is used as it is; both are fetched from the shared skin factory instance.
 */
package app.skin2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;

import skin.SkinFactoryBase;

/**
 * <pre>
 *     desc   : AbsListView selector 换肤
 * </pre>
 */
public final class AbsListViewSelectorAttr extends SkinItem {

    @Override
    public void apply(View view) {
        if (view instanceof AbsListView) {
            AbsListView absListView = (AbsListView) view;
            // Any type other than color or drawable leaves the current selector in place, and so
            // does any view that is not an AbsListView.
            if ("color".equals(attrValueTypeName)) { // color
                absListView.setSelector(new ColorDrawable(SkinFactoryBase.Companion.getInstance().getColor(attrValueRefId)));
            } else if ("drawable".equals(attrValueTypeName)) { // drawable
                absListView.setSelector(SkinFactoryBase.Companion.getInstance().getDrawable(attrValueRefId));
            }
        }
    }
}
