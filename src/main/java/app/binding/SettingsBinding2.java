/*
 * Binds the settings layout, whose root is a NestedScrollView, without variables or expressions.
 * mapBindings() fills a 20-slot array with the root at 0 and the views from sViewsWithIds at 1 to
 * 19. The private constructor casts those slots into SettingsBaseBinding, tags the root with this
 * binding and calls invalidateAll(). A single scheduled executeBindings() pass then clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.ItemSettingView;

import happy.color.number.zen.coloring.paint.art.R;

public final class SettingsBinding2 extends SettingsBaseBinding
{

    /**
     * Slot numbers here must match the casts in the private constructor. For example,
     * R.id.feedback is slot 18; it is passed as the seventh view argument and stored as
     * feedbackItem.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so the binding is dirty until executeBindings() runs; invalidateAll() sets it
     * to 1.
     */
    public long mDirtyFlags = -1L;

    static
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_settings, 3);
        sViewsWithIds.put(R.id.cl_subs, 4);
        sViewsWithIds.put(R.id.iv_crown, 5);
        sViewsWithIds.put(R.id.cl_login, 6);
        sViewsWithIds.put(R.id.iv_login, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.dot_login, 9);
        sViewsWithIds.put(R.id.sound_bgm, 10);
        sViewsWithIds.put(R.id.vibrate, 11);
        sViewsWithIds.put(R.id.sound_effect, 12);
        sViewsWithIds.put(R.id.show_completed_image, 13);
        sViewsWithIds.put(R.id.hint_area, 14);
        sViewsWithIds.put(R.id.color_anim, 15);
        sViewsWithIds.put(R.id.automatic_color_switching, 16);
        sViewsWithIds.put(R.id.rate_us, 17);
        sViewsWithIds.put(R.id.feedback, 18);
        sViewsWithIds.put(R.id.tv_version, 19);
    }

    public SettingsBinding2(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // 20 slots: the highest mapped index, 19, plus slot 0 for the root.
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 20, null, sViewsWithIds));
    }

    private SettingsBinding2(@Nullable DataBindingComponent databindingcomponent, @NonNull View view, Object[] bindings) {
        // Each cast must match the view's type in the layout. A wrong type fails with
        // ClassCastException when the binding is created, not at compile time.
        super(databindingcomponent, view, (ItemSettingView) bindings[16], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1], (ItemSettingView) bindings[15], (View) bindings[9], (ItemSettingView) bindings[18], (ItemSettingView) bindings[14], (AppCompatImageView) bindings[2],
                (ImageView) bindings[7], (ItemSettingView) bindings[17], (ItemSettingView) bindings[13], (ItemSettingView) bindings[10],
                (ItemSettingView) bindings[12], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[19], (ItemSettingView) bindings[11]);
        ImageView ivCrown = (ImageView) bindings[5];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding for later lookup by the
        // data-binding library.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags == 0L)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        // Schedules a pass that only resets mDirtyFlags to 0, since this layout binds no
        // expressions.
        requestRebind();
    }

}
