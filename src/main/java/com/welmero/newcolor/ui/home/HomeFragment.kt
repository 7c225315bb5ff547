/*
 * Runs the home screen, which is a tab bar, a themed background, background video and music, and a
 * preview of the last unfinished drawing. onViewCreated reads a preference on the IO dispatcher
 * and then, on the main thread, builds the CategoryResources view model, observes its categories
 * and asks for cached data. The same block also applies insets, wires the icon click handlers,
 * starts music, posts PageReadyEvent and shows campaign popups. EventBus subscriber methods react
 * to theme, dot, login, last-draw and paint-closed events. BgmPlayer playback follows the
 * TextureView surface callbacks and the start, stop, hidden and visible callbacks. needReload and
 * popupShow are flags shared across those callbacks.
 */
package com.welmero.newcolor.ui.home

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingFragment
import com.fenlazo.FenlaZoApp
import com.bumptech.glide.Glide
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.bean.CategoryBean
import com.welmero.newcolor.bean.ErrorResource
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import app.binding.MainBindingBase
import app.device.DateFormatUtils
import app.dialog.RewardSignDialog
import app.dialog.SignDialog
import events.HideBottomEvent
import events.LastDrawEvent
import app.event.PaintClosedEvent
import events.LoginStateEvent
import events.LoginVisibilityEvent
import events.PageReadyEvent
import events.ShowDotEvent
import events.ThemeChangedEvent
import happy.color.number.zen.coloring.paint.art.R
import app.home.AppBarOffsetListener
import app.home.CloseNoticeClickHandler
import app.home.CompleteToastClickHandler
import app.home.EmptyAnimationListener
import app.home.HomeCategoryLoadCoroutine
import app.home.LayoutAdjuster
import app.home.PopupDateDialogTarget
import app.home.PopupDialogNoTagTarget
import app.home.PopupDialogTarget
import app.home.SettingsClickHandler
import app.home.TabSetupRunnable
import app.home.ThemeListClickHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.BgmPlayer
import app.media.MusicPlayer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.skin.ThemeImageUrls
import app.coloring2.ColorFlowFiles
import ui.util.ImageLoader
import ui.util.setOnClickListenerWithDelay
import ui.util.ScreenUtils
import java.text.SimpleDateFormat
import java.util.Random

class HomeFragment : BaseBindingFragment<MainBindingBase>(), TextureView.SurfaceTextureListener {
    /**
     * Null until the main-thread block in onViewCreated creates it through ViewModelProvider,
     * scoped to this fragment.
     */
    var homeViewModel: CategoryResources? = null

    /**
     * Filled from a LibraryCategoryResource. It stays null if no such resource has arrived.
     */
    var categoryList: MutableList<CategoryBean>? = null
    var selectedTab = DEFAULT_INDEX
    /**
     * Starts at -1, which no valid tab index can equal.
     */
    var lastPosition = -1

    /**
     * onSurfaceTextureAvailable starts playback only when this is true. onSurfaceTextureDestroyed
     * resets it to false.
     */
    var isSurfaceTextureAvailable = false
    /**
     * Set by ShowDotEvent and consumed once by the next onResume, which then opens the sign
     * dialog.
     */
    var needReload = false
    /**
     * True while the is_login_clicked preference is still false. updateSettingIcon reads it to
     * show the settings dot.
     */
    var showLoginIcon = false
    /**
     * Once set, further frequency 0 and 1 popups are skipped. Nothing in this class sets it back
     * to false.
     */
    var popupShow = false
    /**
     * The pending auto-hide for the last-draw preview, kept so that hideLastImage can cancel it.
     */
    var hideRunnable: Runnable? = null
    /**
     * Bound to the main looper, so delayed runnables touch views on the UI thread.
     */
    val mHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.fragment_home

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Only popups whose type is in means, which holds just 1, are considered. The frequency
         * decides the flag key: 0 uses "activity_dialog_tag" plus the id, and 1 appends today's
         * yyyyMMdd date, so one flag exists per day. For id 7, frequency 1 checks
         * "activity_dialog_tag7" followed by the date. Frequency 2 checks no flag and ignores
         * popupShow. Glide loads the cover into a target that receives the fragment and the bean.
         */
        fun showPopups(fragment: HomeFragment) {
            val means: List<Int> = listOf(1)
            if (MainActivity.popupList != null) {
                for (popupBean in MainActivity.popupList!!) {
                    if (means.contains(popupBean.type)) {
                        when (popupBean.frequency) {
                            // shown only once
                            0 -> if (!FenlaZoApp.instance
                                    .getBoolean("activity_dialog_tag" + popupBean.id, false)
                                && !fragment.popupShow)
                            {
                                // The flag is set before the asynchronous load starts, so later
                                // beans in the same loop do not start a second frequency 0 or 1
                                // load.
                                fragment.popupShow = true
                                val builder = Glide.with(fragment).load(popupBean.cover)
                                builder.into(PopupDialogTarget(fragment, popupBean))
                            }
                            // shown once per day
                            1 -> if (!FenlaZoApp.instance
                                    .getBoolean("activity_dialog_tag" + popupBean.id + DateFormatUtils
                                            .format(SimpleDateFormat("yyyyMMdd")), false)
                                && !fragment.popupShow)
                            {
                                fragment.popupShow = true
                                val builder = Glide.with(fragment).load(popupBean.cover)
                                builder.into(PopupDateDialogTarget(fragment, popupBean))
                            }
                            // shown every time
                            2 -> {
                                val builder = Glide.with(fragment).load(popupBean.cover)
                                builder.into(PopupDialogNoTagTarget(fragment, popupBean))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases BgmPlayer resources whenever the fragment is reported hidden.
     */
    override fun onHidden() {
        BgmPlayer.cleanResource()
    }

    /**
     * Resumes the video only if a player still exists and its state is not 1.
     */
    override fun onVisible() {
        if (BgmPlayer.mediaPlayer != null
            && BgmPlayer.state != 1
        ) {
            BgmPlayer.play()
        }
    }

    override fun onCreate(save: Bundle?) {
        super.onCreate(save)
    }

    fun updateSettingIcon() {
        if (showLoginIcon) {
            binding?.tabInclude?.dotSettingsView?.visibility = View.VISIBLE
        } else {
            binding?.tabInclude?.dotSettingsView?.visibility = View.GONE
        }
    }

    fun addCategoryTab(category: CategoryBean) {
        // Inflating with a null root drops the layout params of layout_tab's root. addView then
        // applies the tab layout's default params.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null)
        (view.findViewById<View>(R.id.tv_category) as TextView).text = category.name
        binding?.tabLayout?.addView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing if the activity is gone, finishing or destroyed, or if the preview is not
     * visible.
     */
    fun hideLastImage() {
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) return
        if (binding?.contentLayout?.visibility != View.VISIBLE) return
        if (hideRunnable != null) {
            // Cancelling the timer prevents a second exit animation from running after this one.
            mHandler.removeCallbacks(hideRunnable!!)
        }
        val anim = AnimationUtils.loadAnimation(activity, R.anim.anim_last_image_exit)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                run {
                    // The view becomes INVISIBLE only after the exit animation ends, so the
                    // animation is seen. It keeps its layout space.
                    binding?.contentLayout?.visibility = View.INVISIBLE
                }
            }
        })
        binding?.contentLayout?.startAnimation(anim)
    }

    @Subscribe
    fun onEvent(event: LoginVisibilityEvent) {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        if (needReload) {
            needReload = false
            // Posted to the settings icon, so the dialog opens after the current frame rather than
            // during resume.
            binding?.tabInclude?.settingIcon?.post { showPickerDialog(true) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Mirrors onVisible. onStop releases what this starts.
        if (BgmPlayer.mediaPlayer != null
            && BgmPlayer.state != 1
        ) {
            BgmPlayer.play()
        }
    }

    override fun onStop() {
        super.onStop()
        BgmPlayer.cleanResource()
    }

    @Subscribe
    fun onEvent(event: HideBottomEvent) {
        // Both the alpha and the visibility are changed, so the bar is transparent and also takes
        // no space.
        binding?.bottomLayout?.alpha = 0f
        binding?.bottomLayout?.visibility = View.GONE
    }

    var surfaceTexture: SurfaceTexture? = null
    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        // The SurfaceTexture is kept as a field, and a Surface wrapping it becomes BgmPlayer's
        // output.
        surfaceTexture = surface
        //将MediaPlayer的画面输出到TextureView
        BgmPlayer.surface = Surface(surface)
        if (isSurfaceTextureAvailable) {
            BgmPlayer.play()
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture, so nothing may render into
     * it after this call. For that reason the player is released here.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surfaceTexture = null
        isSurfaceTextureAvailable = false
        BgmPlayer.release()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    @Subscribe
    fun onEvent(event: ThemeChangedEvent) {
        // The back image follows the current theme's resource, and the theme tool icon is reset.
        binding?.backIcon?.setImageResource(ThemeImageUrls.currentThemeResId())
        binding?.tabInclude?.tool2Icon?.setImageResource(R.drawable.ic_theme)
    }

    @Subscribe
    fun onEvent(event: ShowDotEvent) {
        binding?.tabInclude?.dotTool2View?.visibility = View.VISIBLE
        // Besides showing the theme dot, this makes the next onResume open the sign dialog.
        needReload = true
    }

    @Subscribe
    fun onEvent(event: LoginStateEvent) {
        // Re-reads the preference, so the settings dot disappears once a login click has been
        // recorded.
        showLoginIcon = !FenlaZoApp.instance
            .getBoolean("is_login_clicked", false)
        updateSettingIcon()
    }

    @Subscribe
    fun onEvent(event: LastDrawEvent) {
        // Runs on the main dispatcher inside lifecycleScope, so the post is skipped once the
        // fragment's lifecycle is destroyed. TabSetupRunnable then runs after the tab layout's
        // pending layout.
        lifecycleScope.launch(Dispatchers.Main) { binding?.tabLayout?.post(TabSetupRunnable(this@HomeFragment)) }
    }

    @Subscribe
    fun onEvent(event: PaintClosedEvent) {
        // The preference read and the database lookup run on IO. An empty key skips the lookup,
        // and a null entity leaves the screen unchanged.
        lifecycleScope.launch(Dispatchers.IO) {
            val lastDraw = FenlaZoApp.instance
                .getString("last_unfinished_draw")
            val imgDetailEntity: ImgDetailEntity? = if (lastDraw.isNotEmpty()) {
                AppDatabase2.getInstance().getDatabase().imgDetailDao()
                    .getById(lastDraw)
            } else {
                null
            }
            withContext(Dispatchers.Main) {
                if (imgDetailEntity != null) {
                    // With progress above 0, the local thumbnail file from ColorFlowFiles for the
                    // entity id is shown. Otherwise the entity's thumbnail is used, or "" when
                    // that is null.
                    val path: String = if (imgDetailEntity.progress > 0) {
                        val file = ColorFlowFiles.thumbFile(imgDetailEntity.id)
                        file.absolutePath
                    } else {
                        imgDetailEntity.thumbnail ?: ""
                    }
                    binding?.catchImage?.let { Glide.with(this@HomeFragment).load(path).into(it) }
                    val ids = arrayListOf(
                        R.string.desc_last_draw_toast_1,
                        R.string.desc_last_draw_toast_2,
                        R.string.desc_last_draw_toast_3,
                        R.string.desc_last_draw_toast_4,
                        R.string.desc_last_draw_toast_5
                    )
                    // nextInt(5) returns 0 to 4, so one of the five toast strings is picked at
                    // random.
                    binding?.titleText?.text =
                        resources.getString(ids[Random().nextInt(5)])
                    val anim = AnimationUtils.loadAnimation(context, R.anim.anim_last_image_enter)
                    anim.setAnimationListener(EmptyAnimationListener())
                    binding?.contentLayout?.startAnimation(anim)
                    // The view is made visible immediately, so the enter animation plays on a
                    // shown view.
                    binding?.contentLayout?.visibility = View.VISIBLE
                    // hide the preview again after 4 seconds
                    hideRunnable =
                        Runnable { hideLastImage() }
                    // After 4000 ms, hideLastImage runs the exit animation unless a manual hide
                    // cancelled it first.
                    mHandler.postDelayed(hideRunnable!!, 4000)
                    // Clearing the key means the next PaintClosedEvent finds an empty value and
                    // shows no preview.
                    FenlaZoApp.instance.putString(
                        "last_unfinished_draw",
                        ""
                    )
                    app.coloring2.AnalyticsTracker.logSimpleEvent("complete_toast_show")
                    binding?.contentLayout?.let {
                        // A tap hands the entity and the resolved image path to
                        // CompleteToastClickHandler, using a 300 ms click delay.
                        it.setOnClickListenerWithDelay(300, CompleteToastClickHandler(this@HomeFragment, imgDetailEntity, path))
                    }
                }
            }
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Captured before the coroutine starts, because viewLifecycleOwner throws once the view is
        // gone. The observer then follows the view's lifecycle.
        val viewOwner = viewLifecycleOwner
        // Only the preference read runs on IO. All view work happens inside the Main context
        // below.
        lifecycleScope.launch(Dispatchers.IO) {
            showLoginIcon = !FenlaZoApp.instance
                .getBoolean("is_login_clicked", false)
            withContext(Dispatchers.Main) {
                updateSettingIcon()
                binding?.tabInclude?.settingIcon?.setImageResource(R.drawable.ic_settings)
                binding?.tabInclude?.tool2Icon?.setImageResource(R.drawable.ic_theme)
                binding?.tabInclude?.tool3Icon?.visibility = View.GONE
                // A ViewModel scoped to the fragment survives configuration changes, so its
                // LiveData can replay the last result.
                homeViewModel = ViewModelProvider(this@HomeFragment)[CategoryResources::class.java]
                binding?.tabInclude?.tool2Icon?.visibility = View.VISIBLE
                val resourceLiveData = homeViewModel?.liveData
                // The fragment view is the lifecycle owner, so this observer follows the fragment
                // view's lifecycle, not the activity's.
                resourceLiveData?.observe(viewOwner) {
                    when (it) {
                        is CategoryResources.LibraryCategoryResource -> {
                            // The loader coroutine starts on IO only when the nested category list
                            // is non-null.
                            categoryList = it.data.data.categoryList
                            categoryList?.let {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    HomeCategoryLoadCoroutine(this@HomeFragment).load()
                                }
                            }
                        }

                        is ErrorResource -> {
                            categoryList?.size
                            it.throwable?.message
                            lifecycleScope.launch(Dispatchers.Default) {
                                CategoryLoadCoroutine()
                            }
                        }
                    }
                }
                // Requests cached categories only. Results reach the observer registered above.
                homeViewModel?.fetchCategories(onlyCache = true)
                // The theme dot stays visible until the is_theme_entered preference becomes true.
                if (!FenlaZoApp.instance.getBoolean("is_theme_entered", false)) {
                    binding?.tabInclude?.dotTool2View?.visibility = View.VISIBLE
                } else {
                    binding?.tabInclude?.dotTool2View?.visibility = View.GONE
                }


                // This first access creates the lazy offsetListener.
                binding?.appBar?.addOnOffsetChangedListener(offsetListener)

                val activity = activity
                if (activity != null) {

                    binding?.coordinatorLayout?.let { layout ->
                        if (ScreenUtils.hasNotch(activity)) {
                            layout.apply {
                                setPadding(
                                    this.paddingLeft,
                                    paddingTop + ScreenUtils.getStatusBarHeight(context),
                                    paddingEnd,
                                    paddingBottom
                                )
                            }
                        }
                    }

                    binding?.tabInclude?.rootLayout?.let {
                        // The tab bar's top margin is set to the activity's top inset.
                        ImageLoader.setTopMargin(
                            ScreenUtils.getTopInset(activity),
                            it
                        )
                    }
                }


                binding?.tabInclude?.homeIcon?.visibility = View.VISIBLE

                binding?.tabInclude?.settingIcon?.let {
                    it.setOnClickListenerWithDelay(300, SettingsClickHandler(this@HomeFragment))
                }

                binding?.tabInclude?.tool2Icon?.let {
                    it.setOnClickListenerWithDelay(300, ThemeListClickHandler(this@HomeFragment))
                }

                binding?.tabInclude?.tool3Icon?.let {
                    it.setOnClickListenerWithDelay(300, CloseNoticeClickHandler(this@HomeFragment))
                }
                binding?.backIcon?.setImageResource(ThemeImageUrls.currentThemeResId())

                val width = ScreenUtils.getScreenWidth()
                // Posted so LayoutAdjuster runs after the back icon is laid out, using the screen
                // width.
                binding?.backIcon?.post(LayoutAdjuster(this@HomeFragment, width))
                val isSoundOpen =
                    FenlaZoApp.instance.getBoolean("theme_sound_status", true)

                // The raw bgm track plays only when theme_sound_status is true, and that
                // preference defaults to true.
                MusicPlayer.getInstance().rawResId = R.raw.bgm
                MusicPlayer.getInstance().active = isSoundOpen
                MusicPlayer.getInstance().play()

                // PageReadyEvent is posted only after the setup above, and popups are evaluated
                // after that.
                EventBus.getDefault().post(PageReadyEvent())
                showPopups(this@HomeFragment)
            }
        }
    }

    /**
     * MainActivity.isNewUserABTest decides which dialog opens. Each dialog's callback value,
     * needShowSuccess, the activity and this fragment are passed to the matching coroutine class,
     * which is constructed on the IO dispatcher. Nothing happens while the fragment is detached.
     */
    fun showPickerDialog(needShowSuccess: Boolean) {
        val activity = activity
        if (activity != null) {
            if (MainActivity.isNewUserABTest) {
                RewardSignDialog(activity) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        SignDialogCoroutine(activity, it, needShowSuccess, this@HomeFragment)
                    }
                }.show()
            } else {
                SignDialog(activity) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        SecondSignDialogCoroutine(activity, it, needShowSuccess, this@HomeFragment)
                    }
                }.show()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Created on first access with this fragment, so it is built only once the view setup adds it
     * to the app bar.
     */
    val offsetListener by lazy { AppBarOffsetListener(this) }
}

