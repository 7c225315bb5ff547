/*
 * Builds the daily challenge image list from loaded challenge data. It keeps only challenges whose
 * month is flagged finished or unlocked in app-level boolean flags, groups them under year headers
 * and submits them to the image adapter. It then shows either the recycler or the empty-content
 * layout, depending on whether the adapter holds any items.
 */
package app.daily

import android.view.View
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.bean.ChallengeData
import com.welmero.newcolor.bean.ChallengeImageBean
import com.welmero.newcolor.ui.daily.DailyChallengeImageActivity
import app.binding.BaseRecyclerBinding

internal class ChallengeImageListLambda(private val activity: DailyChallengeImageActivity) : (ChallengeData?) -> Unit {
    override fun invoke(data: ChallengeData?) {
        // Holds the year of the last header added; -1 matches no real year, so the first kept
        // challenge always gets a header.
        var lastYear = -1
        if (data != null) {
            val challengeList = data.challengeList
            if (challengeList != null && !challengeList.isEmpty()) {
                val beans = ArrayList<ChallengeImageBean>()
                val it = challengeList.iterator()
                while (it.hasNext()) {
                    val libraryBean = it.next()
                    // The finished-flag key pads the month to two digits, so month 3 of year Y
                    // gives the suffix "Y-03". The unlocked-flag key on the next lines uses the
                    // plain month, giving "Y-3".
                    val month = if (libraryBean.month <= 9) {
                        "0${libraryBean.month}"
                    } else {
                        libraryBean.month.toString()
                    }
                    val cNo = FenlaZoApp.instance.getBoolean("is_current_month_challenge_finished${libraryBean.year}-$month", false)
                    val isNo = FenlaZoApp.instance.getBoolean("is_daily_challenge_image_unlocked${libraryBean.year}-${libraryBean.month}", false)
                    // A header is added only when the year differs from the previous kept item, so
                    // each year gets a single header only if the input is ordered by year.
                    if (cNo || isNo) {
                        // A year header precedes the first image of each year
                        if (lastYear != libraryBean.year) {
                            beans.add(ChallengeImageBean(1, libraryBean.year))
                            lastYear = libraryBean.year
                        }
                        // Code 1 marks a header entry and code 2 marks an image entry that carries
                        // its LibraryBean.
                        val bean = ChallengeImageBean(2, libraryBean.year)
                        bean.libraryBean = libraryBean
                        beans.add(bean)
                    }
                }
                // The list is submitted only for a non-empty challenge list; for null data or an
                // empty list the adapter keeps its previous items.
                activity.imageAdapter.submitList(beans)
            }
        }
        // Visibility is decided from what the adapter currently holds, so no items shows the
        // empty-content layout instead of the recycler.
        if (activity.imageAdapter.items.isEmpty()) {
            (activity.binding as BaseRecyclerBinding).recyclerView.visibility = View.GONE
            (activity.binding as BaseRecyclerBinding).llContent.visibility = View.VISIBLE
        } else {
            (activity.binding as BaseRecyclerBinding).recyclerView.visibility = View.VISIBLE
            (activity.binding as BaseRecyclerBinding).llContent.visibility = View.GONE
        }
        return
    }
}
