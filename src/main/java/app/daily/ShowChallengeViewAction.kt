/*
 * Reveals the challenge card's tips hint layout whenever invoked as a function.
 */
package app.daily

import android.view.View

class ShowChallengeViewAction(
    val holder: DailyAdapter.ChallengeCardHolder
) : () -> Unit {
    override fun invoke() {
        holder.binding.tipsHintLayout.visibility = View.VISIBLE
    }
}
