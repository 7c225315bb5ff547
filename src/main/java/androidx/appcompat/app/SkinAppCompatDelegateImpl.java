package androidx.appcompat.app;

import android.content.Context;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * AppCompat's delegate without its own inflater factory, so that the skin factory that
 * skin.SkinActivity installs is the one that creates the views (it still asks this delegate for
 * AppCompat's widgets). It lives in AppCompat's package because its base is package-private.
 */
public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {

    /** Each activity's delegate. */
    public static final Map<Object, WeakReference<AppCompatDelegate>> f0 = new WeakHashMap<>();

    public SkinAppCompatDelegateImpl(Context context, Window window, AppCompatCallback callback) {
        // Apart from the view factory, AppCompat's behavior is unchanged.
        super(context, window, callback);
    }

    /**
     * Left empty on purpose. A LayoutInflater accepts only one factory, so installing AppCompat's
     * here would shut out the skin factory.
     */
    @Override
    public void installViewFactory() {
    }
}
