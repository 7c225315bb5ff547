package app.finish

import android.view.View
import android.widget.Toast
import app.ads.InterstitialAds

internal class WatermarkClickListener(
    private val fragment: OverlayFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A false return means no ad was shown, so the user only gets a toast.
        if (!InterstitialAds.tryShowInterstitial(
                fragment.activity, "remove_watermark", action = RemoveWatermarkAction(fragment)
            )
        ) {
            Toast.makeText(fragment.context, "Ad is loading", Toast.LENGTH_LONG).show()
        }
    }
}
