package app.daily

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment
import app.binding.ThemeListBaseBinding
import app.coloring.SharedEventSource
import app.event.GalleryEvent
import com.welmero.newcolor.bean.DailyUiBean
import com.welmero.newcolor.bean.LibraryBean
import com.welmero.newcolor.bean.LibraryData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.welmero.newcolor.ui.daily.DailyChallengeActivity
import happy.color.number.zen.coloring.paint.art.R
import org.joda.time.LocalDate
import java.util.Calendar

/**
 * The daily tab (fragment_daily): this month's challenge card, today's picture, the month's
 * count of finished days and a grid of the month's daily pictures, newest first.
 */
class DailyFragment : BaseBindingFragment<ThemeListBaseBinding>() {
    /**
     * Public because DailyItemClickListener reads its items.
     */
    val dailyAdapter = DailyAdapter()
    private var viewModel: DailyViewModel? = null
    /** This month's challenge picture, the 7-day gift's month card. */
    var challengeBean: LibraryBean? = null
    /** Progress made on the paint screen (or reset, deleted) shows on coming back, as in the library's grids. */
    private val progressObserver = Observer<GalleryEvent> { loadMonth() }

    override fun getLayoutId(): Int = R.layout.fragment_daily

    override fun initData() {
        viewModel = ViewModelProvider(this)[DailyViewModel::class.java]
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        // Day pictures share a row; the card, the header and the month line take a whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (dailyAdapter.getItemViewType(position) == TYPE_DAY) 1 else SPAN_COUNT
        }
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = dailyAdapter
        dailyAdapter.listener = ClaimDialogCallback(this)
        dailyAdapter.setOnItemClickListener(DailyItemClickListener(this))
        dailyAdapter.finishListener = object : DailyAdapter.FinishListener {
            override fun onFinish() {
                startActivity(Intent(requireContext(), DailyChallengeActivity::class.java))
            }
        }
        loadMonth()
        // Removed again in onDestroyView.
        SharedEventSource.instance.observe(progressObserver)
        val now = Calendar.getInstance()
        lifecycleScope.launch(Dispatchers.IO) {
            // Calendar.MONTH counts from 0, hence the +1 to match the challenge's month.
            DailyChallengeFetcher { data ->
                challengeBean = data.challengeList.find { it.year == now.get(Calendar.YEAR) && it.month == now.get(Calendar.MONTH) + 1 }
            }.fetch()
        }
    }

    /** Shown again after another tab: progress made meanwhile shows. */
    override fun onVisible() {
        loadMonth()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SharedEventSource.instance.removeObserver(progressObserver)
    }

    private fun loadMonth() {
        val cal = Calendar.getInstance()
        val params = HashMap<String, Any>()
        params["year"] = cal.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0: March gives 2 and is sent as 3.
        params["month"] = cal.get(Calendar.MONTH) + 1
        params["newSkeleton"] = true
        viewModel?.getDailyList(params, onlyCached = true) { data -> showMonth(data) }
    }

    private fun showMonth(data: LibraryData?) {
        // The newest picture comes first and is taken as today's.
        val pictures = data?.imageList?.sortedByDescending { it.date } ?: return
        // An empty month submits nothing, so the previous list stays shown.
        if (pictures.isEmpty()) return
        val today = pictures.first()
        // Progress at 100 or above counts as finished.
        val finished = pictures.filter { it.progress >= 100f }
        val items = ArrayList<DailyUiBean>()
        items.add(DailyUiBean(TYPE_CARD, today.date).apply {
            // LocalDate.parse reads ISO "yyyy-MM-dd" and throws on any other form.
            signDays = streak(finished.map { LocalDate.parse(it.date) }.toSet())
            finishedDateList = finished.map { LocalDate.parse(it.date) }.toSet()
        })
        items.add(DailyUiBean(TYPE_HEADER, today.date).apply { libraryBean = today })
        items.add(DailyUiBean(TYPE_MONTH, today.date).apply {
            finishedMap = pictures.associate { it.date to (it.progress >= 100f) }
        })
        // The day cells follow the three full-row items, matching the span lookup.
        pictures.forEach { picture ->
            items.add(DailyUiBean(TYPE_DAY, picture.date).apply { libraryBean = picture })
        }
        dailyAdapter.submitList(items)
    }

    /**
     * The challenge streak: finished days in a row up to today, or up to yesterday while today's
     * picture is still open.
     */
    private fun streak(finishedDays: Set<LocalDate>): Int {
        // Today in the device's time zone.
        var day = LocalDate()
        // With days 5, 6 and 7 finished and today the 8th still open, counting starts at the 7th
        // and gives 3. If the 8th is finished too, it gives 4.
        if (day !in finishedDays) day = day.minusDays(1)
        var count = 0
        while (day in finishedDays) {
            count++
            day = day.minusDays(1)
        }
        return count
    }

    companion object {
        /**
         * The grid's column count; the card, header and month rows span all of it.
         */
        const val SPAN_COUNT = 3
        const val TYPE_HEADER = 0
        const val TYPE_MONTH = 1
        const val TYPE_DAY = 2
        const val TYPE_CARD = 3
    }
}
