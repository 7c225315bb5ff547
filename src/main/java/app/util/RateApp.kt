/*
 * Opens this app's store page, first through a market link and then through the web link when
 * nothing handles the market link.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

// Moved here from CommonUtilsKt.kt, whose other helpers are library internals kept out of the build.
fun FragmentActivity.rateApp() {
    val appPackageName: String = packageName
    val link = "https://play.google.com/store/apps/details?id=${appPackageName}"
    val uri = Uri.parse("market://details?id=${appPackageName}")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    // NO_HISTORY keeps the store page out of the back stack once the user leaves it. The other
    // flags start the page as a separate task and document.
    goToMarket.addFlags(
        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    )
    try {
        startActivity(goToMarket);
    } catch (e: ActivityNotFoundException) {
        // The web fallback runs only on ActivityNotFoundException. A failure of the fallback is
        // printed and not rethrown.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

}
