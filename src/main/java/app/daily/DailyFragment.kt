package app.daily

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment
import app.binding.ThemeListBaseBinding
import com.welmero.newcolor.bean.DailyUiBean
import com.welmero.newcolor.bean.LibraryData
import happy.color.number.zen.coloring.paint.art.R
import org.joda.time.LocalDate
import java.util.Calendar

/**
 * The daily tab (fragment_daily): this month's challenge card, today's picture, the month's
 * count of finished days and a grid of the month's daily pictures, newest first.
 */
class DailyFragment : BaseBindingFragment<ThemeListBaseBinding>() {
    val dailyAdapter = DailyAdapter()
    private var viewModel: DailyViewModel? = null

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
        loadMonth()
    }

    /** Shown again after another tab: progress made meanwhile shows. */
    override fun onVisible() {
        loadMonth()
    }

    private fun loadMonth() {
        val cal = Calendar.getInstance()
        val params = HashMap<String, Any>()
        params["year"] = cal.get(Calendar.YEAR)
        params["month"] = cal.get(Calendar.MONTH) + 1
        params["newSkeleton"] = true
        viewModel?.getDailyList(params, onlyCached = true) { data -> showMonth(data) }
    }

    private fun showMonth(data: LibraryData?) {
        val pictures = data?.imageList?.sortedByDescending { it.date } ?: return
        if (pictures.isEmpty()) return
        val today = pictures.first()
        val finished = pictures.filter { it.progress >= 100f }
        val items = ArrayList<DailyUiBean>()
        items.add(DailyUiBean(TYPE_CARD, today.date).apply {
            signDays = finished.size
            finishedDateList = finished.map { LocalDate.parse(it.date) }.toSet()
        })
        items.add(DailyUiBean(TYPE_HEADER, today.date).apply { libraryBean = today })
        items.add(DailyUiBean(TYPE_MONTH, today.date).apply {
            finishedMap = pictures.associate { it.date to (it.progress >= 100f) }
        })
        pictures.forEach { picture ->
            items.add(DailyUiBean(TYPE_DAY, picture.date).apply { libraryBean = picture })
        }
        dailyAdapter.submitList(items)
    }

    companion object {
        const val SPAN_COUNT = 3
        const val TYPE_HEADER = 0
        const val TYPE_MONTH = 1
        const val TYPE_DAY = 2
        const val TYPE_CARD = 3
    }
}
