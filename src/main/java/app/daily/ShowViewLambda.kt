/*
 * Start callback for the DelayedTask fade that makes the card's tips image visible.
 */
package app.daily

import android.view.View

internal class ShowViewLambda(private val holder: DailyAdapter.ChallengeCardHolder) : () -> Unit {

    override fun invoke() {
        this.holder.binding.tipsImageLayout.visibility = View.VISIBLE
    }
}
