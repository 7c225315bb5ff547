/*
 * Refreshes the daily challenge screen's library list from loaded data and updates the daily
 * state. It then finds the thumbnail of the challenge for the year and month on screen. On first
 * entry with at least one challenge, it opens the tips dialog with that thumbnail.
 */
package app.daily

import com.welmero.newcolor.bean.ChallengeData
import com.welmero.newcolor.bean.LibraryBean
import com.welmero.newcolor.ui.daily.DailyChallengeActivity
import app.dialog.DailyChallengeTipsDialog

internal class ChallengeListLambda(private val activity: DailyChallengeActivity) : (ChallengeData?) -> Unit {
    override fun invoke(data: ChallengeData?) {
        val owner = this.activity
        // The list is cleared before the null checks, so null data or a null challenge list leaves
        // it empty.
        owner.libraryList.clear()
        if (data != null) {
            val challengeList = data.challengeList
            if (challengeList != null) {
                owner.libraryList.addAll(challengeList)
                with(DailyChallengeActivity) { owner.updateDailyState() }
                // Thumbnail of the challenge for the month currently shown, empty if none matches
                var showThumb = "" as String
                val iterator = owner.libraryList.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val bean = iterator.next() as LibraryBean
                    // currentYear and currentMonth are set by MonthChangeListener; the first bean
                    // matching both ends the search.
                    if (bean.year == owner.currentYear && bean.month == owner.currentMonth) {
                        showThumb = bean.showThumb
                        break
                    }
                }
                // When no challenge matches the month on screen, the dialog still opens and gets
                // the empty thumbnail.
                if (owner.isFirstEntry as Boolean && !challengeList.isEmpty()) {
                    DailyChallengeTipsDialog(owner, showThumb, false).show()
                }
            }
            return
        }
    }
}
