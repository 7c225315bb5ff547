/*
 * Abstract ViewDataBinding parent for a settings layout. It holds four ItemSettingView rows, a
 * ConstraintLayout and an ImageView in public final fields assigned once in the constructor, and
 * declares no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.ItemSettingView;

public abstract class SettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final ItemSettingView settingFirst;

    @NonNull
    public final ItemSettingView settingSecond;

    @NonNull
    public final ConstraintLayout settingLayout;

    @NonNull
    public final ItemSettingView settingThird;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final ItemSettingView settingFourth;

    /**
     * The four ItemSettingView parameters share a type, so a caller that passes them in the wrong
     * order compiles and binds rows to the wrong fields. The order is first, second, layout,
     * third, icon, fourth.
     */
    public SettingsBindingBase(Object _bindingComponent, View _root,
                               @NonNull ItemSettingView settingFirst,
                               @NonNull ItemSettingView settingSecond,
                               @NonNull ConstraintLayout settingLayout,
                               @NonNull ItemSettingView settingThird,
                               @NonNull ImageView settingIcon,
                               @NonNull ItemSettingView settingFourth) {
        // Passes 0 as the local field count, so nothing is observed through ViewDataBinding's
        // field tracking.
        super(_bindingComponent, _root, 0);
        this.settingFirst = settingFirst;
        this.settingSecond = settingSecond;
        this.settingLayout = settingLayout;
        this.settingThird = settingThird;
        this.settingIcon = settingIcon;
        this.settingFourth = settingFourth;
    }
}
