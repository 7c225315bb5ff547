/*
 * Shows one category's pictures in a paged grid and loads more pages as the user nears the end.
 * initData reads the category arguments and builds the grid. It then wraps HomeLibraryAdapter in a
 * QuickAdapterHelper, whose trailing footer calls getList, and asks for the first page. Each
 * result goes through updateImageList, which replaces the list for the first page and appends
 * unseen items for later pages. After that, skip moves to the offset the result returns. This
 * shared skip counter drives the replace-or-append choice, and a reload event resets it to zero.
 */
package com.welmero.newcolor.ui.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import app.base.BaseBindingFragment
import app.binding.RecyclerBindingBase
import app.coloring.SharedEventSource
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.App
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.bean.LibraryData
import com.welmero.newcolor.view.decoration.ScrollSlowGridLayoutManager
import decoration.GridSpacingItemDecoration
import event.DataChangedEvent
import event.ReloadImageListEvent
import happy.color.number.zen.coloring.paint.art.R
import app.home.HomeLibraryAdapter
import app.home.LibraryContentListener
import app.home.LibraryViewModel
import app.home.LibraryProgressObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import app.coloring2.ImpressionTracker
import app.coloring2.LibraryImpressionScrollListener

class ImageListFragment : BaseBindingFragment<RecyclerBindingBase?>() {
    /**
     * Offset sent with the next request; zero means the next result replaces the list instead of
     * appending to it.
     */
    private var skip = INITIAL_SKIP
    private var layoutManager: ScrollSlowGridLayoutManager? = null
    private var imageAdapter: QuickAdapterHelper? = null
    private var viewModel: LibraryViewModel? = null

    private var isBonus = false

    private var scrollListener: LibraryImpressionScrollListener? = null

    private val libraryCache = ImpressionTracker("library")

    override fun getLayoutId(): Int = R.layout.fragment_image_list

    private val contentAdapterLazy = lazy { HomeLibraryAdapter() }
    val contentAdapter: HomeLibraryAdapter by contentAdapterLazy

    private var categoryId = ""
    private var categoryKey = ""
    /**
     * Read once, on first use, from the app's stored flag, with true when the flag is unset.
     */
    val showCompletedStatus by lazy {
        FenlaZoApp.instance.getBoolean("show_completed_status", true)
    }

    override fun initData() {
        arguments?.let { args ->
            categoryId = args.getString("id", "")
            categoryKey = args.getString("key", "")
            isBonus = args.getBoolean("isBonus", false)
        }
        viewModel = ViewModelProvider(this)[LibraryViewModel::class.java]
        val spanCount = if (App.isTabletDeviceType) 3 else 2
        layoutManager = ScrollSlowGridLayoutManager(spanCount)
        // Starts with no rows until the first page arrives.
        contentAdapter.submitList(null)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.apply {
            val spacing = resources.getDimensionPixelSize(R.dimen.sw_10dp)
            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    true
                )
            )
        }
        // The trailing footer calls onLoad when the user scrolls near the end while the state is
        // NotLoading(false), and onFailRetry when its retry is tapped. Both ask for the next page
        // using the current skip.
        imageAdapter = QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    getList(isBonus)
                }

                override fun onFailRetry() {
                    getList(isBonus)
                }
            })
            .setConfig(ConcatAdapter.Config.DEFAULT)
            .build()

        // With no item animator, submitList and notifyDataSetChanged redraw rows at once instead
        // of animating each change.
        binding?.recyclerView?.itemAnimator = null
        binding?.recyclerView?.adapter = imageAdapter?.adapter

        contentAdapter.setOnItemClickListener(LibraryContentListener(this))
        // Each registration made here is matched by a removal in onDestroyView.
        SharedEventSource.instance.observe(observer)

        getList(isBonus)
    }

    private val observer = LibraryProgressObserver(this)

    private fun getList(isBonus: Boolean) {
        // Asks for 21 items starting at skip. updateImageList runs before skip changes, so its
        // skip == 0 check still sees the offset of the request that produced this data. For
        // example, the first call with skip 0 replaces the list, and a returned skip of 21 makes
        // the next call append.
        viewModel?.getImageList(
            categoryId,
            MainActivity.guideLabel.toString(), skip, 21, isBonus,
            { librarys, total ->
                updateImageList(librarys)
                skip = librarys?.skip ?: 0
                // A full page of 21 means more items may follow
                imageAdapter?.trailingLoadState = if (total >= 21) LoadState.NotLoading(false) else LoadState.NotLoading(true)
            },
            { e ->
                if (categoryId.isEmpty() && contentAdapter.items.isEmpty()) {
                    // Only for the default category with nothing shown yet: LibraryLoadCoroutine
                    // runs on the IO dispatcher, and the footer is marked as at the end so it asks
                    // for no more pages.
                    lifecycleScope.launch(Dispatchers.IO) {
                        LibraryLoadCoroutine()
                    }
                    imageAdapter?.trailingLoadState = LoadState.NotLoading(true)
                } else {
                    // The footer offers a retry, which runs onFailRetry.
                    imageAdapter?.trailingLoadState = LoadState.Error(e)
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SharedEventSource.instance.removeObserver(observer)
    }

    @Subscribe
    fun onEvent(event: DataChangedEvent) {
        contentAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun reloadImageList(event: ReloadImageListEvent) {
        // Back to the first page, so the next result replaces the whole list.
        skip = 0
        getList(isBonus)
    }

    fun updateImageList(librarys: LibraryData?) {
        binding?.recyclerView?.visibility = View.VISIBLE
        librarys?.imageList?.onEach {
            // Items loaded with no category id are marked as default-category items, and every
            // item gets this screen's key.
            if (categoryId.isEmpty()) it.isDefaultCategory = true
            it.categoryKey = categoryKey
        }
        if (skip == 0) {
            contentAdapter.submitList(
                librarys?.imageList
            )
            // The old listener is removed before a new one is added, so repeated first-page loads
            // don't stack listeners that hold stale item lists.
            scrollListener?.let {
                binding?.recyclerView?.removeOnScrollListener(it)
            }
            // The first rows, range 0 to 5, go to the tracker right away, since they are on screen
            // before any scroll happens.
            libraryCache.trackRange(contentAdapter.items, 0, 5)
            val recyclerView = binding?.recyclerView!!
            val manager = layoutManager!!
            // If building the listener throws, scrollListener stays null and the list still shows,
            // just without scroll tracking.
            scrollListener = try {
                LibraryImpressionScrollListener(
                    manager,
                    libraryCache,
                    contentAdapter.items,
                ).also {
                    recyclerView.addOnScrollListener(it)
                }
            } catch (e: Exception) {
                null
            }
        } else {
            // Append only the items that are not shown yet
            librarys?.imageList?.let { list ->
                val currentIds = contentAdapter.items.map { it.id }.toSet()
                contentAdapter.addAll(
                    list.filterNot { currentIds.contains(it.id) }
                )
            }
        }
    }

    companion object {
        const val INITIAL_SKIP = 0
    }
}
