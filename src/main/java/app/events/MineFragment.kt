/*
 * Shows the user's own coloring works in a grid, with a header carrying an empty-state message
 * when the list is empty, plus toolbar dots and completed/in-progress counts. onViewCreated builds
 * the toolbar, tab layout, grid layout and adapter, and registers progressObserver with
 * SharedEventSource; onDestroyView unregisters it. The showCompleted flag decides which subset
 * belongs in the list and which empty message appears, and the jobs refreshItem and removeItem
 * edit the shared adapter. EventBus handlers react to theme, login state, login-click and
 * visibility events by updating the views.
 */
package app.events

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment
import app.binding.TabPageBindingBase
import app.coloring.SharedEventSource
import decoration.GridSpacingItemDecoration
import app.event.LoginClickEvent
import events.LoginStateEvent
import events.LoginVisibilityEvent
import events.ThemeChangedEvent
import ui.util.setOnClickListenerWithDelay
import app.skin.ThemeImageUrls
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.App
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.bean.GalleryEntity
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.view.decoration.ScrollSlowGridLayoutManager
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe

/**
 * 我的
 */
class MineFragment : BaseBindingFragment<TabPageBindingBase>() {
    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * refreshProgressCount writes the count text here; while the field is null that write is
     * skipped.
     */
    @JvmField
    var completedCountView: TextView? = null; // 已完成 (数量)
    @JvmField
    var inProgressCountView: TextView? = null; // 着色中 (数量)

    /**
     * Created on first access; refreshItem and removeItem read and change its items directly, so
     * every list change goes through this single instance.
     */
    val adapter: MineAdapter by lazy { MineAdapter() }

    /**
     * True while the stored "is_login_clicked" flag is false; updateLoginView turns it into the
     * visibility of the settings dot.
     */
    var isLoginPending = false

    /**
     * 根据列表是否为空切换空视图
     */
    fun updateEmptyState() {
        // Call after any change to adapter items: an empty list hides the grid and shows the
        // header, whose message depends on showCompleted; a non-empty list does the reverse.
        if (adapter.items.isEmpty()) {
            binding?.recyclerView?.visibility = View.GONE
            binding?.headerLayout?.visibility = View.VISIBLE
            if (showCompleted) {
                binding?.titleText?.text =
                    context?.resources?.getString(R.string.mygallery_complete_empty_desc)
            } else {
                binding?.titleText?.text =
                    context?.resources?.getString(R.string.mygallery_proress_empty_desc)
            }
        } else {
            binding?.headerLayout?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    fun updateLoginView() {
        if (isLoginPending) {
            binding?.settingsBar?.dotSettingsView?.visibility = View.VISIBLE
        } else {
            binding?.settingsBar?.dotSettingsView?.visibility = View.GONE

        }
    }


    /**
     * 刷新进度统计的数量
     */
    fun refreshProgressCount() {
        // Both counts are queried on the IO dispatcher and the text is set back on Main;
        // lifecycleScope cancels the work with the fragment. For example, 5 completed gives the
        // completed label followed by " (5)".
        lifecycleScope.launch(Dispatchers.IO) {
            val completedCount = AppDatabase2.getInstance().getDatabase().imgDetailDao().countCompleted()
            val inProgressCount = AppDatabase2.getInstance().getDatabase().imgDetailDao().countDownloading()
            withContext(Dispatchers.Main) {
                completedCountView?.text = resources.getString(R.string.completed) + " (${completedCount})"
                inProgressCountView?.text = resources.getString(R.string.coloring) + " (${inProgressCount})"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same progressObserver instance that onViewCreated registered, so events stop
        // reaching this fragment's views after they are gone.
        SharedEventSource.instance.removeObserver(progressObserver)
    }

    // 使用 Observer 监听 GalleryEvent 事件
    val progressObserver = GalleryEventObserver(this)

    /**
     * Reloads the header icon from the current theme, the same call onViewCreated makes on first
     * setup.
     */
    @Subscribe
    fun onEvent(event: ThemeChangedEvent){
        binding?.iconImage?.setImageResource(
            ThemeImageUrls.currentThemeResId()
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before updateLoginView runs at the end of this method, so the dot reflects the
        // stored flag.
        isLoginPending = !FenlaZoApp.instance.getBoolean("is_login_clicked", false)
        binding?.settingsBar?.tool2Icon?.setImageResource(R.drawable.ic_ach_home);
        val model = ViewModelProvider(this).get(MineViewModel::class.java)
        binding?.settingsBar?.tool2Icon?.visibility = View.VISIBLE
        // The !! operators throw if either font resource cannot be loaded.
        binding?.tabLayout?.configTabLayoutConfig(
            TabLayoutConfigurator(
                this,
                ResourcesCompat.getFont(requireContext(), R.font.extra_bold)!!,
                ResourcesCompat.getFont(requireContext(), R.font.medium)!!,
            )
        )

        // Three columns on tablets, two otherwise.
        val spanCount =
            if (App.isTabletDeviceType) {
                2 + 1
            } else {
                2
            }
        val layoutManager = ScrollSlowGridLayoutManager(spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType: Int = adapter.getItemViewType(position);
                // Items of this view type fill a whole row and all others take one column; with
                // spanCount 3, such an item spans 3 columns.
                if (itemViewType == 268436821) {
                    return spanCount
                } else {
                    return 1;
                }

            }
        }

        binding?.recyclerView?.layoutManager = layoutManager
        // The decoration gets the same spanCount as the layout manager so its spacing matches the
        // columns.
        binding?.recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                resources.getDimensionPixelSize(R.dimen.sw_10dp),
                true
            )
        )
        binding?.headerLayout?.setOnClickListener(EventPostClickListener())
        binding?.recyclerView?.adapter = adapter
        adapter.setOnItemClickListener(GalleryClickHandler(this, 0))
        // Must stay paired with removeObserver in onDestroyView.
        SharedEventSource.instance.observe(progressObserver)

        // Posting waits until rootLayout has been attached and laid out before the runnable runs.
        binding?.settingsBar?.rootLayout?.post(MineToolbarStatusBarRunnable(this))
        binding?.settingsBar?.titleText?.text = getString(R.string.my_work_title)
        binding?.settingsBar?.titleText?.visibility = View.VISIBLE
        // Clicks on both toolbar icons go through a 300 ms delay listener.
        binding?.settingsBar?.settingIcon?.setOnClickListenerWithDelay(300L, SettingsClickAction(this))
        binding?.settingsBar?.tool2Icon?.setOnClickListenerWithDelay(300L, AchievementClickAction(this))
        // The initial dot state comes from MainActivity.hasAchievement; later LoginVisibilityEvent
        // updates it.
        setSectionVisible(MainActivity.hasAchievement)

        binding?.iconImage?.setImageResource(
            ThemeImageUrls.currentThemeResId()
        )

        binding?.settingsBar?.settingIcon?.setImageResource(
            R.drawable.ic_settings
        )
        refreshProgressCount()
        updateLoginView()
    }

    @SuppressLint("SetTextI18n")
    fun setSectionVisible(visible: Boolean) {
        // Despite its name, this only shows or hides the dot on the second toolbar icon.
        if (visible) {
            binding?.settingsBar?.dotTool2View?.visibility = View.VISIBLE

        } else {
            binding?.settingsBar?.dotTool2View?.visibility = View.GONE

        }
    }

    @Subscribe
    fun reloadImageList(data: LoginStateEvent) {
        // A null or false isLogin is ignored. showCompleted is captured before launching, so the
        // load uses the value at the time of the event.
        if (data.isLogin == true) {
            val showCompleted: Boolean = showCompleted
            lifecycleScope.launch { loadGalleryProgress(this@MineFragment, showCompleted) }
            refreshProgressCount()
        }
    }

    @Subscribe
    fun onEvent(event: LoginClickEvent) {
        // Re-reads the stored flag so the settings dot disappears once it has been set.
        isLoginPending = !FenlaZoApp.instance.getBoolean("is_login_clicked", false)
        updateLoginView()
    }



    @Subscribe
    fun onEvent(event: LoginVisibilityEvent) {
        setSectionVisible(event.visible)
    }


    /**
     * False selects in-progress works and true selects completed ones; read by updateEmptyState,
     * refreshItem and reloadImageList.
     */
    var showCompleted: Boolean = false

}
