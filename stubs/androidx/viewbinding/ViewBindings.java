// Stand-in for androidx.viewbinding (not served by the registry): ViewBindings, finding a view by
// id among the children of a root.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int n = 0; n < group.getChildCount(); n++) {
            T view = group.getChildAt(n).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
