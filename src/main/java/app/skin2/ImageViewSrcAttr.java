/*
 * Replaces an image view's picture with the drawable referenced by this item, fetched from the
 * skin factory.
 */
package app.skin2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import skin.SkinFactoryBase;

public final class ImageViewSrcAttr extends SkinItem {

    @Override
    public void apply(View view) {
        // Both branches set the same drawable. The type name is not checked here, so any reference
        // is treated as a drawable.
        if (view instanceof AppCompatImageView) {
            Drawable src = SkinFactoryBase.Companion.getInstance().getDrawable(attrValueRefId);
            ((AppCompatImageView) view).setImageDrawable(src);
        } else if (view instanceof ImageView) {
            Drawable src = SkinFactoryBase.Companion.getInstance().getDrawable(attrValueRefId);
            ((ImageView) view).setImageDrawable(src);
        }
    }
}
