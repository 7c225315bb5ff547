/*
 * Calls getErrorCode on the given WebResourceError and does not keep the returned code.
 */
package callbacks2;

import android.webkit.WebResourceError;

public final class WebErrorCodeReader {
    public static void readErrorCode(WebResourceError webResourceError) {
        webResourceError.getErrorCode();
    }
}
