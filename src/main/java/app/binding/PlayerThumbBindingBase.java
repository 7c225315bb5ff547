/*
 * Holds the five views of a player screen as final fields: back and thumbnail images, a
 * TextureView for playback, and two text views. Subclasses pass these views in constructor order,
 * and the 0 given to ViewDataBinding means no observable fields are tracked.
 */
package app.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerThumbBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView thumbImage;

    @NonNull
    public final TextureView playerView;

    @NonNull
    public final TextView switchText;

    @NonNull
    public final TextView titleText;

    /**
     * Order is back, thumb, player, switch, title. Swapping two same-typed arguments compiles but
     * stores the views in the wrong fields.
     */
    public PlayerThumbBindingBase(Object _bindingComponent, View _root,
                                  AppCompatImageView backIcon, AppCompatImageView thumbImage,
                                  TextureView playerView, TextView switchText, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.backIcon = backIcon;
        this.thumbImage = thumbImage;
        this.playerView = playerView;
        this.switchText = switchText;
        this.titleText = titleText;
    }
}
