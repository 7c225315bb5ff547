/*
 * View binding for a toolbar layout. The static bind method looks up each required child by id,
 * throws a NullPointerException naming the first one it cannot find, and then builds an instance
 * holding the found views and the root. Construction through bind guarantees each required id was
 * present at bind time, and getRoot returns the root that was passed in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import happy.color.number.zen.coloring.paint.art.R;

public final class ToolbarIconsBinding implements ViewBinding {

    @NonNull
    public final View dotSettingsView;

    @NonNull
    public final View dotTool2View;

    @NonNull
    public final AppCompatImageView homeIcon;

    @NonNull
    public final AppCompatImageView settingIcon;

    @NonNull
    public final AppCompatImageView tool2Icon;

    @NonNull
    public final AppCompatImageView tool3Icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters put layout before text, while the fields declare titleText before rootLayout;
     * keep the order used in bind.
     */
    public ToolbarIconsBinding(@NonNull View dotSettings,
                               @NonNull View dotTool2, @NonNull AppCompatImageView imgHome,
                               @NonNull AppCompatImageView imgSetting, @NonNull AppCompatImageView imgTool2,
                               @NonNull AppCompatImageView imgTool3, @NonNull ConstraintLayout layout,
                               @NonNull TextView text) {
        this.dotSettingsView = dotSettings;
        this.dotTool2View = dotTool2;
        this.homeIcon = imgHome;
        this.settingIcon = imgSetting;
        this.tool2Icon = imgTool2;
        this.tool3Icon = imgTool3;
        this.rootLayout = layout;
        this.titleText = text;
    }

    @NonNull
    public static ToolbarIconsBinding bind(@NonNull View rootView) {
        // Checks run in a fixed order, so when several ids are missing, the message names the
        // first missing one in this sequence.
        View dotSettings = ViewBindings.findChildViewById(rootView, R.id.dot_settings);
        if (dotSettings == null) {
            // getResourceName gives the full name in package:type/entry form, which makes the
            // message readable where a bare number would not be.
            String resourceName = rootView.getResources().getResourceName(R.id.dot_settings);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
        }

        View dotTool2 = ViewBindings.findChildViewById(rootView, R.id.dot_tool_2);
        if (dotTool2 == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.dot_tool_2);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
        }

        // Throws ClassCastException if a view with this id exists but is not an
        // AppCompatImageView.
        AppCompatImageView imgHome = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_home);
        if (imgHome == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.iv_home);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
        }

        // Unused view (iv_music) - binding for existence validation only
        AppCompatImageView imgMusic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_music);
        if (imgMusic == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.iv_music);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
        }

        AppCompatImageView imgSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_setting);
        if (imgSetting == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.iv_setting);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
        }

        AppCompatImageView imgTool2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tool_2);
        if (imgTool2 == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.iv_tool_2);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
        }

        AppCompatImageView imgTool3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tool_3);
        if (imgTool3 == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.iv_tool_3);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
        }

        // A cast, not a lookup: the root itself must be a ConstraintLayout, or a
        // ClassCastException is thrown. It runs only after the earlier child checks have passed.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // Found by id like the others, so a TextView with id tv_title must sit below the root.
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (text == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.tv_title);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
        }

        // The arguments follow the constructor's parameter order exactly.
        return new ToolbarIconsBinding(
                dotSettings,
                dotTool2,
                imgHome,
                imgSetting,
                imgTool2,
                imgTool3,
                layout,
                text
        );
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view that was passed to bind.
        return rootLayout;
    }
}
