// Stand-in for androidx.viewbinding (not served by the registry): the ViewBinding interface.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
