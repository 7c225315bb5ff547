/*
 * Pairs one view with the skin items collected for it. apply re-runs every item on that view in
 * list order.
 */
package app.skin2;

import android.view.View;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 每一个View都有一个View引用，和一堆属性，属性可以有多个，也可以只有一个
 * </pre>
 */
public final class SkinObserver {

    public View view; //view 引用
    public ArrayList attrs = new ArrayList(); //每一个View有很多属性

    public void apply() {
        // An empty list returns early. The raw list is cast, so every element must be a SkinItem
        // or the loop throws ClassCastException.
        if (collect.CollectionUtils.isEmpty(attrs)) return;
        for (SkinItem attr : (ArrayList<SkinItem>) attrs) {
            attr.apply(view);
        }
    }

    @Override
    public String toString() {
        // view must be set before this is called, since its class name is read.
        return "SkinItem [" +
                "view=" + view.getClass().getSimpleName() +
                ", attrs=" + attrs +
                ']';
    }
}
