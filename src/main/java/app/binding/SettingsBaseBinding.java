/*
 * Holds a settings screen's views as final public fields, most of them ItemSettingView rows, which
 * a concrete subclass fills once. It observes no variables and adds no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.ItemSettingView;

public abstract class SettingsBaseBinding extends ViewDataBinding
{

    @NonNull
    public final ItemSettingView automaticColorSwitching;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final ItemSettingView colorAnim;
    @NonNull
    public final ItemSettingView feedbackItem;
    @NonNull
    public final ConstraintLayout loginLayout;
    @NonNull
    public final ImageView loginImage;
    @NonNull
    public final View loginDot;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final ItemSettingView hintArea;
    @NonNull
    public final ItemSettingView rateUs;
    @NonNull
    public final ItemSettingView showCompletedImage;
    @NonNull
    public final ItemSettingView soundBgm;
    @NonNull
    public final ItemSettingView soundEffect;
    @NonNull
    public final ConstraintLayout subsLayout;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TextView settingsText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final ItemSettingView vibrateItem;

    /**
     * Parameter order differs from field order and repeats types. The nine ItemSettingView
     * arguments fill automaticColorSwitching, colorAnim, feedbackItem, hintArea, rateUs,
     * showCompletedImage, soundBgm, soundEffect and vibrateItem, in that order, so swapping two of
     * them still compiles but puts a row in the wrong field. The three ConstraintLayouts fill
     * loginLayout, subsLayout and titleLayout, and the three TextViews fill loginText,
     * settingsText and versionText.
     */
    public SettingsBaseBinding(Object obj, View view, ItemSettingView itemsettingview, ConstraintLayout constraintlayout, ConstraintLayout constraintlayout1, ConstraintLayout constraintlayout2, ItemSettingView itemsettingview1, View view1, ItemSettingView itemsettingview2, ItemSettingView itemsettingview3, 
            AppCompatImageView appcompatimageview, ImageView imageview, ItemSettingView itemsettingview4, ItemSettingView itemsettingview5, ItemSettingView itemsettingview6, ItemSettingView itemsettingview7, TextView textview, TextView textview1, TextView textview2, ItemSettingView itemsettingview8)
    {
        // Zero local fields, so no observable variable is tracked.
        super(obj, view, 0);
        automaticColorSwitching = itemsettingview;
        loginLayout = constraintlayout;
        subsLayout = constraintlayout1;
        titleLayout = constraintlayout2;
        colorAnim = itemsettingview1;
        // The only plain View parameter becomes loginDot.
        loginDot = view1;
        feedbackItem = itemsettingview2;
        hintArea = itemsettingview3;
        backImage = appcompatimageview;
        loginImage = imageview;
        rateUs = itemsettingview4;
        showCompletedImage = itemsettingview5;
        soundBgm = itemsettingview6;
        soundEffect = itemsettingview7;
        loginText = textview;
        settingsText = textview1;
        versionText = textview2;
        vibrateItem = itemsettingview8;
    }
}
