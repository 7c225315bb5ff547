/*
 * Runnable that picks one call by an integer type code and applies it to the stored target and
 * args, casting each to the type that branch expects; a wrong type only fails with
 * ClassCastException when run() executes, not at construction.
 */
package callbacks

import android.webkit.WebView
import androidx.fragment.app.strictmode.Violation
import com.applovin.impl.adview.d0_2
import com.applovin.impl.fc_2
import com.applovin.impl.tr
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.inmobi.media.S9
import com.inmobi.media.w0_2

class DeferredRunnable(
  private val type: Int,
  private val target: Any?,
  private val args: Any?,
) : Runnable {

  // The string goes to target, the other object to args
  constructor(type: Int, args: Any?, target: String?) : this(type, target, args)

  override fun run() {
    // Any type other than 0 to 3, negatives included, runs the last branch.
    when (type) {
      // Type 0 rethrows args, so args must hold a Violation.
      0 -> throw args as Violation
      1 ->fc_2.C(args as AppLovinPostbackListener, target as String)
      2 ->tr.g(args as WebView, target as String)
      3 -> {
        // Type 3 always ends by throwing NullPointerException after these two steps.
        d0_2.c(target)
        AdsMediaSource.m
        throw NullPointerException()
      }
      else -> w0_2.c(target as w0_2,(args as S9))

    }

  }



}
