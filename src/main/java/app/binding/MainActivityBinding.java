/*
 * Binds the main screen layout. mapBindings() walks the root view and fills a 17-slot array: index
 * 0 is the root and indices 1 to 16 are the views listed in sViewsWithIds. The private constructor
 * casts those slots into the HomeBinding superclass constructor and turns slots 1 and 2 into
 * nested bindings through bindAchFloat() and bindAchFloatBottom(); either method rejects a view
 * that lacks a required child. Finally the root is tagged with this binding, and invalidateAll()
 * schedules a pass that only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import happy.color.number.zen.coloring.paint.art.R;

public final class MainActivityBinding extends HomeBinding
{

    /**
     * Maps each resource id to a slot index for mapBindings(). For example, R.id.tab_daily maps to
     * 8, so bindings[8] is the layout handed to the superclass in that position. These slot
     * numbers must stay in step with the casts in the private constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set) so the binding counts as dirty until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.view_ach_float, 1);
        sViewsWithIds.put(R.id.view_ach_float_bottom, 2);
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.ll_tab, 4);
        sViewsWithIds.put(R.id.tab_library, 5);
        sViewsWithIds.put(R.id.iv_library, 6);
        sViewsWithIds.put(R.id.tv_library, 7);
        sViewsWithIds.put(R.id.tab_daily, 8);
        sViewsWithIds.put(R.id.iv_daily, 9);
        sViewsWithIds.put(R.id.tv_daily, 10);
        sViewsWithIds.put(R.id.dot_daily, 11);
        sViewsWithIds.put(R.id.tab_mine, 12);
        sViewsWithIds.put(R.id.iv_mine, 13);
        sViewsWithIds.put(R.id.tv_mine, 14);
        sViewsWithIds.put(R.id.cl_splash, 15);
        sViewsWithIds.put(R.id.iv_anim, 16);
    }

    public MainActivityBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // 17 is one more than the highest slot in sViewsWithIds (16), which leaves slot 0 for the
        // root.
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 17, null, sViewsWithIds));
    }

    /**
     * Returns null when mapBindings() found no view for slot 1. Otherwise it checks iv_icon,
     * iv_top, tv_desc and tv_title in that order, and the resulting binding keeps only the root,
     * the icon and the description.
     */
    private static ImageTextItemBinding bindAchFloat(Object achFloat)
    {
        // Bind the included float layouts; a missing required child view fails with its resource name.
        ImageTextItemBinding achFloatBinding;
        bindAchFloat:
        {
            if (achFloat != null)
            {
                View achFloatView = (View) achFloat;
                // The view is cast to ConstraintLayout, so any other root type fails here with
                // ClassCastException.
                ConstraintLayout achFloatRoot = (ConstraintLayout) achFloatView;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(achFloatView, R.id.iv_icon);
                int missingId;
                if (ivIcon != null)
                {
                    if ((ImageView) ViewBindings.findChildViewById(achFloatView, R.id.iv_top) != null)
                    {
                        TextView tvDesc = (TextView) ViewBindings.findChildViewById(achFloatView, R.id.tv_desc);
                        if (tvDesc != null)
                        {
                            if ((TextView) ViewBindings.findChildViewById(achFloatView, R.id.tv_title) != null)
                            {
                                achFloatBinding = new ImageTextItemBinding(achFloatRoot, ivIcon, tvDesc);
                                break bindAchFloat;
                            }
                            missingId = R.id.tv_title;
                        }
                        else
                        {
                            missingId = R.id.tv_desc;
                        }
                    }
                    else
                    {
                        missingId = R.id.iv_top;
                    }
                }
                else
                {
                    missingId = R.id.iv_icon;
                }
                // Reached only when a child is missing: the id is turned into its full resource
                // name and thrown as a NullPointerException, so construction fails instead of
                // yielding a partly bound view.
                String resourceName = achFloatView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            achFloatBinding = null;
        }
        return achFloatBinding;
    }

    /**
     * Runs the same checks as bindAchFloat(), but the view must first contain cl_content, giving
     * the order cl_content, iv_icon, iv_top, tv_desc, tv_title. It returns null when the slot is
     * empty.
     */
    private static CardItemBinding bindAchFloatBottom(Object achFloatBottom)
    {
        CardItemBinding achFloatBottomBinding;
        bindAchFloatBottom:
        {
            if (achFloatBottom != null)
            {
                View achFloatBottomView = (View) achFloatBottom;
                int missingId;
                if ((ConstraintLayout) ViewBindings.findChildViewById(achFloatBottomView, R.id.cl_content) != null)
                {
                    ConstraintLayout achFloatBottomRoot = (ConstraintLayout) achFloatBottomView;
                    // missingId is set before the lookup, so a failed iv_icon lookup falls
                    // straight through to the throw with the right id.
                    missingId = R.id.iv_icon;
                    ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(achFloatBottomView, R.id.iv_icon);
                    if (ivIcon != null)
                    {
                        if ((ImageView) ViewBindings.findChildViewById(achFloatBottomView, R.id.iv_top) != null)
                        {
                            // The same pattern applies here: an absent tv_desc is reported as
                            // tv_desc. If tv_desc is found but tv_title is not, missingId is then
                            // overwritten with tv_title.
                            missingId = R.id.tv_desc;
                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(achFloatBottomView, R.id.tv_desc);
                            if (tvDesc != null)
                            {
                                if ((TextView) ViewBindings.findChildViewById(achFloatBottomView, R.id.tv_title) != null)
                                {
                                    achFloatBottomBinding = new CardItemBinding(achFloatBottomRoot, ivIcon, tvDesc);
                                    break bindAchFloatBottom;
                                }
                                missingId = R.id.tv_title;
                            }
                        }
                        else
                        {
                            missingId = R.id.iv_top;
                        }
                    }
                }
                else
                {
                    missingId = R.id.cl_content;
                }
                String resourceName = achFloatBottomView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            achFloatBottomBinding = null;
        }
        return achFloatBottomBinding;
    }

    private MainActivityBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view, Object[] bindings)
    {
        // Argument order must match HomeBinding's constructor exactly: slot 15 goes first and the
        // root from slot 0 goes second. Both nested bindings are built while the arguments are
        // evaluated, so a missing child in either float view aborts construction.
        super(databindingcomponent, view, (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[0], (FrameLayout) bindings[3], (View) bindings[11], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[13], (LinearLayout) bindings[4], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[12], (AppCompatTextView) bindings[10], bindAchFloat(bindings[1]), bindAchFloatBottom(bindings[2]));
        AppCompatTextView tvLibrary = (AppCompatTextView) bindings[7];
        AppCompatTextView tvMine = (AppCompatTextView) bindings[14];
        // rootLayout is the field the superclass received from bindings[0]; this clears that
        // view's tag.
        rootLayout.setTag(null);
        // Stores this binding under R.id.dataBinding so the library can return it for the root
        // view later.
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind. With no expressions, the pass that
        // follows only zeroes mDirtyFlags.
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

    /**
     * Returns true from construction until executeBindings() runs, and again after each
     * invalidateAll().
     */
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
        requestRebind();
    }

}
