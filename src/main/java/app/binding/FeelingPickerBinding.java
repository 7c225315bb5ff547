/*
 * View binding for a picker of five feeling items. bind looks up each required child by id inside
 * the given root and stops at the first one missing, throwing with that view's resource name.
 * Otherwise it builds the binding from the five item views and the root cast to ConstraintLayout.
 * The constructor only stores references, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmero.newcolor.view.FeelingItemView;

import happy.color.number.zen.coloring.paint.art.R;

public final class FeelingPickerBinding implements ViewBinding {
    @NonNull
    public final FeelingItemView feelingItem1;

    @NonNull
    public final FeelingItemView feelingItem2;

    @NonNull
    public final FeelingItemView feelingItem3;

    @NonNull
    public final FeelingItemView feelingItem4;

    @NonNull
    public final FeelingItemView feelingItem5;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Does no lookups or checks of its own; going through bind ensures every argument was actually
     * found.
     */
    public FeelingPickerBinding(@NonNull FeelingItemView feelingItem1,
        @NonNull FeelingItemView feelingItem2, @NonNull FeelingItemView feelingItem3,
        @NonNull FeelingItemView feelingItem4, @NonNull FeelingItemView feelingItem5,
        @NonNull ConstraintLayout rootView) {
        this.feelingItem1 = feelingItem1;
        this.feelingItem2 = feelingItem2;
        this.feelingItem3 = feelingItem3;
        this.feelingItem4 = feelingItem4;
        this.feelingItem5 = feelingItem5;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeelingPickerBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when a break leaves the block it still names the
        // view that was not found.
        int id;
        // A labeled block stands in for nested ifs: any null lookup breaks out to the throw below,
        // and only a run with every view found reaches the return.
        missingId: {
            id = R.id.feeling_1;
            FeelingItemView feelingItem1 = ViewBindings.findChildViewById(rootView, id);
            if (feelingItem1 == null) {
                break missingId;
            }

            id = R.id.feeling_2;
            FeelingItemView feelingItem2 = ViewBindings.findChildViewById(rootView, id);
            if (feelingItem2 == null) {
                break missingId;
            }

            id = R.id.feeling_3;
            FeelingItemView feelingItem3 = ViewBindings.findChildViewById(rootView, id);
            if (feelingItem3 == null) {
                break missingId;
            }

            id = R.id.feeling_4;
            FeelingItemView feelingItem4 = ViewBindings.findChildViewById(rootView, id);
            if (feelingItem4 == null) {
                break missingId;
            }

            id = R.id.feeling_5;
            FeelingItemView feelingItem5 = ViewBindings.findChildViewById(rootView, id);
            if (feelingItem5 == null) {
                break missingId;
            }

            // The two linear layouts and, below, the title must exist but are not kept in the
            // binding; a layout without any of them still fails here.
            id = R.id.ll_feeling_1;
            LinearLayout llFeeling1 = ViewBindings.findChildViewById(rootView, id);
            if (llFeeling1 == null) {
                break missingId;
            }

            id = R.id.ll_feeling_2;
            LinearLayout llFeeling2 = ViewBindings.findChildViewById(rootView, id);
            if (llFeeling2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, and
            // because it runs before the title lookup, that error comes before a missing-title
            // one.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FeelingPickerBinding(feelingItem1, feelingItem2, feelingItem3,
                feelingItem4, feelingItem5, rootView1);
        }
        // Turns the numeric id into its resource name, in the form package:id/entry, so the
        // message says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
