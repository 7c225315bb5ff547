/*
 * Runs one of four actions picked by opcode, casting target to the type each branch needs; any
 * opcode not listed goes to the AdView branch.
 */
package callbacks2

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.binding.ThumbDialogBaseBinding
import com.inmobi.media.Kb
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.`BaseFullscreenAd$play$2`
import app.dialog.SlideAnimationListener
import app.dialog.SlideFragment
import happy.color.number.zen.coloring.paint.art.R
import io.bidmachine.rendering.ad.view.AdView

class AnimationRunnable(
    val target: Any?,
    val opcode: Int,
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> Kb.c(target as Kb)
            1 -> {
                val fragment = target as SlideFragment
                val animation: Animation = AnimationUtils.loadAnimation(fragment.mContext, R.anim.slide_in_bottom)
                // The listener is attached before startAnimation so it receives the start event as
                // well as later ones; it is given the fragment so its callbacks can reach it.
                animation.setAnimationListener(SlideAnimationListener(fragment))
                (fragment.mBinding as ThumbDialogBaseBinding).panel.startAnimation(animation)
            }
            2 -> `BaseFullscreenAd$play$2`.c(target as BaseFullscreenAd)
            else -> AdView.p(target as AdView)
        }
    }
}
