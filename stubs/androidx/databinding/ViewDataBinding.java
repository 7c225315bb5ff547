// Stand-in for the androidx data-binding runtime (not served by the registry): ViewDataBinding,
// with the members the app's generated bindings call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    /** The binding that includes this one, if any. */
    private ViewDataBinding mContainingBinding;

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /**
     * This does nothing here, so a changed variable waits for executePendingBindings; the library
     * schedules the rebind for the next frame.
     */
    protected void requestRebind() {
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Walks the view tree under root and fills one slot per bound view: the root (tag
     * "layout/name_0") at 0, a view tagged "binding_N" at N, a view whose id is in viewsWithIds at
     * that id's slot. An included layout is bound through the mapper into the slot its including
     * view names in includes; the walk never goes into another layout's root.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] included = index >= 0 && includes != null ? includes.layouts[index] : null;
        for (int n = 0; n < group.getChildCount(); n++) {
            View child = group.getChildAt(n);
            Object childTag = child.getTag();
            if (childTag instanceof String && ((String) childTag).startsWith("layout/")) {
                String name = (String) childTag;
                name = name.substring("layout/".length(), name.lastIndexOf('_'));
                for (int k = 0; included != null && k < included.length; k++) {
                    if (included[k].equals(name)) {
                        bindings[includes.indexes[index][k]] =
                                DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][k]);
                    }
                }
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Layouts included by a binding's views: per slot, their names, slots and layout ids. */
    public static class IncludedLayouts {
        private static final int SLOTS = 32;

        public final String[][] layouts = new String[SLOTS][];
        public final int[][] indexes = new int[SLOTS][];
        public final int[][] layoutIds = new int[SLOTS][];
    }
}
