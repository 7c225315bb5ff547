/*
 * Records the chosen feeling for the current artwork in the database, then updates the detail
 * screen on the main thread. It fills in the date texts, fades out the share item, and plays the
 * feeling's Lottie animation. When that animation ends, a second animator moves the Lottie view
 * toward the feeling icon's position; at its end the Lottie view is hidden and the icon is shown.
 */
package app.finish

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.welmero.newcolor.db.AppDatabase2
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.util.ImageLoader

internal class SaveFeelingValueCoroutine(
    private val feelingIndex: Int, private val fragment: ColorDetailFragment
) {
    /**
     * The database write runs on the caller's dispatcher before the switch to Main. If
     * finishViewModel or its artworkPath is null, the `!!` throws before any UI change happens.
     */
    suspend fun invoke() {
        AppDatabase2.getInstance().getDatabase().imgDetailDao().updateStatusById(
            feelingIndex, fragment.finishViewModel?.artworkPath!!
        )
        withContext(Dispatchers.Main) {
            // Indexes 1 to 5 each choose their own icon and animation. Any other value, such as 0
            // or 6, falls back to the content pair that index 2 uses.
            val (indicatorIcon, animId) = when (feelingIndex) {
                1 -> R.drawable.ic_ecstatic to R.raw.feel_ecstatic
                2 -> R.drawable.ic_content to R.raw.feel_content
                3 -> R.drawable.ic_neutral to R.raw.feel_neutral
                4 -> R.drawable.ic_gloomy to R.raw.feel_gloomy
                5 -> R.drawable.ic_sad to R.raw.feel_sad
                else -> R.drawable.ic_content to R.raw.feel_content
            }
            // With no imgDetail, a time of 0 is formatted. With no context, the three texts keep
            // their old values.
            val uTime = fragment.imgDetail?.u_time ?: 0L
            val dateItem = fragment.context?.let {
                app.util.buildDateItem(uTime, it)
            }
            fragment.binding?.apply {
                dateItem?.let {
                    levelText.text = it.first
                    dateText.text = it.second
                    scoreText.text = it.third
                }
                // The end callback looks up the binding again, because the view may have been torn
                // down during the 300 ms fade.
                shareItemBinding?.rootView?.let {
                    ImageLoader.animateAlpha(
                        it, 1f, 0f, 300L,
                        endFunc = {
                            fragment.binding?.shareItemBinding?.rootView?.visibility = View.GONE
                        }
                    )
                }
                patternImage.setImageResource(indicatorIcon)
                progressLayout.visibility = View.VISIBLE
                // The progress layout is made visible but fully transparent, and this code leaves
                // its alpha at 0.
                progressLayout.alpha = 0f
                lottieView.apply {
                    visibility = View.VISIBLE
                    setAnimation(animId)
                    addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) = Unit

                        override fun onAnimationRepeat(animation: Animator) = Unit

                        override fun onAnimationCancel(animation: Animator) = Unit

                        // Both screen positions are read only after playback ends, so they reflect
                        // the final layout.
                        override fun onAnimationEnd(animation: Animator) {
                            val p = IntArray(2)
                            val t = IntArray(2)
                            fragment.binding?.lottieView?.getLocationOnScreen(p)
                            fragment.binding?.patternImage?.getLocationOnScreen(t)
                            // startX and startY give the icon's center relative to the Lottie
                            // view's top-left corner. endX and endY subtract half the Lottie size,
                            // which would put the Lottie center on the icon center. For example,
                            // Lottie at (100,200) at 200x200 and icon at (300,50) at 40x40 give
                            // start (220,-130) and end (120,-230).
                            val startX = t[0] - p[0] + (fragment.binding?.patternImage?.width?.div(2) ?: 0)
                            val startY = t[1] - p[1] + (fragment.binding?.patternImage?.height?.div(2) ?: 0)
                            val endX = startX - (fragment.binding?.lottieView?.width?.div(2) ?: 0)
                            val endY = startY - (fragment.binding?.lottieView?.height?.div(2) ?: 0)
                            val animator = ValueAnimator.ofFloat(0f, 1f)
                            animator.duration = 500L
                            // FlyAnimUpdater gets endX and endY and receives each fraction from 0
                            // to 1 over 500 ms.
                            animator.addUpdateListener(FlyAnimUpdater(fragment, endX, endY))
                            animator.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {

                                }

                                // When the move ends, the Lottie view is replaced by the static
                                // icon it was heading toward.
                                override fun onAnimationEnd(animation: Animator) {
                                    fragment.binding?.lottieView?.visibility = View.GONE
                                    fragment.binding?.patternImage?.visibility = View.VISIBLE
                                }

                                override fun onAnimationCancel(animation: Animator) {

                                }

                                override fun onAnimationRepeat(animation: Animator) {

                                }

                            })
                            animator.start()

                        }
                    })
                    playAnimation()
                }
            }
        }
    }
}
