/*
 * Rating dialog that counts and logs each showing, keeps the star value the user picks and plays a
 * star animation. The rate and close taps go to separate click handlers that are given this
 * dialog.
 */
package app.dialog

import app.base.BaseBindingDialog
import app.binding.RateUsBindingBase
import com.welmero.newcolor.MainActivity
import happy.color.number.zen.coloring.paint.art.R
import ui.util.ImageLoader

class ScoreDialog(activity: MainActivity) : BaseBindingDialog<RateUsBindingBase>(activity) {
    override fun getLayoutId(): Int = R.layout.dialog_score
    /**
     * Latest value from the rating bar; it stays 0 until the user moves it.
     */
    var rating: Float = 0f
    companion object{
        const val ZERO: Int = 0
    }
    override fun initViews() {
        // Stored count plus one, so the first showing saves 1.
        val allowEventDialogShow = com.fenlazo.FenlaZoApp.instance.getInt("score_dialog_show_count", ZERO) + 1
        com.fenlazo.FenlaZoApp.instance.putInt("score_dialog_show_count", allowEventDialogShow)
        app.coloring2.AnalyticsTracker.logSimpleEvent("score_dialog_show")
        ImageLoader.setOnClickListenerDefault(binding.rateButton, ScoreSubmitClick(this@ScoreDialog))
        ImageLoader.setOnClickListenerDefault(binding.closeButton, DismissScoreImageClick(this@ScoreDialog))
        binding.ratingBar.setOnRatingChangeListener { _, rating, _ ->
            this@ScoreDialog.rating = rating
        }
        // The listener is attached before playAnimation so it is in place when the animation
        // starts.
        binding.starAnimation.addAnimatorListener(ScoreAnimatorListener(this))
        binding.starAnimation.playAnimation()
    }
}
