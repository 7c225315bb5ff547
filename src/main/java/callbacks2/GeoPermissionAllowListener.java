/*
 * Dialog button listener that passes the geolocation callback, the origin, the dialog and the
 * clicked button index to R9.a.
 */
package callbacks2;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.R9;

public final class GeoPermissionAllowListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    /**
     * Takes the origin first and the callback second, the reverse of the field order;
     * GeoPermissionDenyListener uses the same order.
     */
    public GeoPermissionAllowListener(String str, GeolocationPermissions.Callback callback2) {
        this.callback = callback2;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        R9.a(this.callback, this.origin, dialogInterface, i2);
    }
}
