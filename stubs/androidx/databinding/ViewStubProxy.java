// Stand-in for the androidx data-binding runtime (not served by the registry): ViewStubProxy,
// holding a ViewStub of a binding and the binding of what it inflates.
package androidx.databinding;

import android.view.ViewStub;

public class ViewStubProxy {
    /** The binding of the inflated layout, null until then. */
    private ViewDataBinding mViewDataBinding;
    /** The binding that holds the stub. */
    private ViewDataBinding mContainingBinding;

    private final ViewStub mViewStub;

    public ViewStubProxy(ViewStub viewStub) {
        // No inflate listener is set here, so getBinding stays null, unlike the library's.
        mViewStub = viewStub;
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
