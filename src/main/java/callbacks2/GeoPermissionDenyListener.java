/*
 * Dialog button listener that passes the geolocation callback, the origin, the dialog and the
 * clicked button index to R9.b.
 */
package callbacks2;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.R9;

public final class GeoPermissionDenyListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    /**
     * Takes the origin first and the callback second, matching GeoPermissionAllowListener, which
     * calls R9.a.
     */
    public GeoPermissionDenyListener(String str, GeolocationPermissions.Callback callback2) {
        this.callback = callback2;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        R9.b(this.callback, this.origin, dialogInterface, i2);
    }
}
