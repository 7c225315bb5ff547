/*
 * Base record for one skinnable view attribute: its name and the resource id, name and type it
 * points to. apply does nothing unless a subclass overrides it.
 */
package app.skin2;

import android.view.View;

public abstract class SkinItem {

    public String attrName; //View 属性名称
    public int attrValueRefId; //属性值 id
    public String attrValueRefName; //属性值名称
    public String attrValueTypeName; //属性类型 type

    /**
     * Selects the compound drawable side, from 1 (left) to 4 (bottom). The default 0 matches no
     * case in TextViewCompoundDrawableAttr.
     */
    public int drawablePosition = 0;// 0-4

    public void apply(View view) {
    }

    @Override
    public final String toString() {
        return "SkinAttr \n[" +
                "\nattrName=" + attrName +
                ", \nattrValueRefId=" + attrValueRefId +
                ", \nattrValueRefName=" + attrValueRefName +
                ", \nattrValueTypeName=" + attrValueTypeName +
                "\n]";
    }
}
