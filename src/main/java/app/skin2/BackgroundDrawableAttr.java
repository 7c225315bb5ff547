package app.skin2;

import android.view.View;

import skin.SkinFactoryBase;

/**
 * Sets a view's background from the skin: a colour or a drawable.
 */
public final class BackgroundDrawableAttr extends SkinItem {

    @Override
    public void apply(View view) {
        // Any other type name leaves the background unchanged.
        if ("color".equals(attrValueTypeName)) {
            view.setBackgroundColor(SkinFactoryBase.Companion.getInstance().getColor(attrValueRefId));
        } else if ("drawable".equals(attrValueTypeName) || "mipmap".equals(attrValueTypeName)) {
            // A mipmap resource is applied as a drawable as well.
            view.setBackground(SkinFactoryBase.Companion.getInstance().getDrawable(attrValueRefId));
        }
    }
}
