/*
 * Tries to show an interstitial ad tagged "remove_watermark", with RemoveWatermarkAction run on
 * its dismissal.
 */
package app.finish

import android.view.View
import android.widget.Toast
import app.ads.InterstitialAds

internal class WatermarkClickListener(
    private val fragment: ShareDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A false result means no interstitial was shown, so the user gets a loading toast, and
        // the dismiss action is not triggered by this click.
        if (!InterstitialAds.InterstitialShower.tryShowInterstitial(
                fragment.activity, "remove_watermark", onDismiss = RemoveWatermarkAction(fragment)
            )
        ) {
            Toast.makeText(fragment.context, "Ad is loading", Toast.LENGTH_LONG).show()
        }
    }
}
