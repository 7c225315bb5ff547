/*
 * Data binding for a result layout with replay, preview, save, share and feeling views.
 * mapBindings fills a 30-slot array from the id table, and the private constructor casts those
 * slots into the ColoringResultBaseBinding constructor. The included feeling picker in slot 1 is
 * wrapped by FeelingPickerBinding.bind. Only a dirty-flag word is tracked: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and no view is updated from variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import happy.color.number.zen.coloring.paint.art.R;

public final class FeelingReplayBinding extends ColoringResultBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 to 29, with 0 for the root. The super call reads them in its own parameter
        // order, not table order; for example btn_continue in slot 29 is the first argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_feeling, 1);
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.tv_collection_name, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.iv_replay, 5);
        sViewsWithIds.put(R.id.iv_preview, 6);
        sViewsWithIds.put(R.id.cl_feeling, 7);
        sViewsWithIds.put(R.id.iv_emoji, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_day, 10);
        sViewsWithIds.put(R.id.tv_month, 11);
        sViewsWithIds.put(R.id.lottie_feeling, 12);
        sViewsWithIds.put(R.id.iv_back, 13);
        sViewsWithIds.put(R.id.cl_skip, 14);
        sViewsWithIds.put(R.id.iv_skip, 15);
        sViewsWithIds.put(R.id.cl_collection, 16);
        sViewsWithIds.put(R.id.collection_next, 17);
        sViewsWithIds.put(R.id.tv_collection_pb, 18);
        sViewsWithIds.put(R.id.collection_back, 19);
        sViewsWithIds.put(R.id.ll_recommend, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
        sViewsWithIds.put(R.id.ll_button, 22);
        sViewsWithIds.put(R.id.cl_save, 23);
        sViewsWithIds.put(R.id.iv_save, 24);
        sViewsWithIds.put(R.id.cl_anim, 25);
        sViewsWithIds.put(R.id.iv_anim, 26);
        sViewsWithIds.put(R.id.cl_share, 27);
        sViewsWithIds.put(R.id.iv_share, 28);
        sViewsWithIds.put(R.id.btn_continue, 29);
    }

    public FeelingReplayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one more than the highest slot, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private FeelingReplayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the root of the included feeling layout. When it is present,
        // FeelingPickerBinding.bind finds its children and throws if any is missing; when it is
        // absent, null is passed in place of that binding.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (com.welmero.newcolor.view.StartLightView) bindings[6]
            , (com.welmero.newcolor.view.paint.ReplayImageView) bindings[5]
            , bindings[1] != null ? FeelingPickerBinding.bind((View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            );
        // Clears the marker tag data binding reads on the root layout while mapping; the next line
        // stores this binding on the root under R.id.dataBinding so the view maps back to it.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll writes 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
