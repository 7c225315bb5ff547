/*
 * Hosts the three-tab home screen (library, daily, mine) and turns app-wide EventBus events into
 * tab switches, dialogs, the coloring page and achievement popups. onCreate reads stored flags and
 * A/B values on a background coroutine and writes several of them into companion fields. It then
 * switches to the main thread for CreateTabIcons, which starts preload and fetch jobs, wires the
 * tab click handlers and calls switchTab for the saved tab. switchTab keeps at most one instance
 * of each fragment, reuses tagged ones that were restored, and shows only the chosen one. Reached
 * but unannounced achievement stages appear as a header float on the mine tab or a footer float
 * elsewhere, and are then marked alerted and saved on the achievement executor.
 */
package com.welmero.newcolor

import app.abtest.AbTestManager
import app.achievement.doCheckUnReceiveIfAny
import app.ads.InterstitialAds
import adsdk.AdSdkInitEvent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import app.base.BaseBindingFragment
import app.billing.BillingManager
import app.binding.HomeBinding
import com.fenlazo.FenlaZoApp
import com.bumptech.glide.Glide
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.welmero.newcolor.bean.AchSubDetailEntity
import com.welmero.newcolor.bean.PopupBean
import com.welmero.newcolor.ui.ach.AchManager
import com.welmero.newcolor.ui.home.HomeFragment
import com.welmero.newcolor.ui.paint.ColorPageHelper
import ads.consent.ConsentFailureListener
import ads.consent.ConsentHolder
import ads.consent.ConsentUpdateSuccessListener
import app.daily.DailyFragment
import app.device.DateFormatUtils
import app.debug.DebugConfig
import app.dialog.ScoreDialog
import events.AchPopupEvent
import events.AchRefreshEvent
import events.DailyFeelingEvent
import events.LibraryEvent
import events.LoginVisibilityEvent
import events.OpenScoreEvent
import events.TabSwitchEvent
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import glide.ConsentResultHandler
import glide.DailyClickHandler
import glide.fetchActivityPopup
import glide.fetchIapInfo
import com.welmero.newcolor.InitSplashCoroutine
import glide.initUserData
import glide.MineClickHandler
import glide.PreloadDailyListJob
import glide.PreloadImageListJob
import glide.PreloadLaunchJob
import glide.PurchaseUpdateLogger
import glide.TabDrawables
import glide.ViewClickHandler
import app.media.BgmPlayer
import app.media.MusicPlayer
import app.events.MineFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.coloring2.InstallDays
import com.welmero.newcolor.ui.ach.SaveAlertedAchTask
import ui.util.ScreenUtils
import ui.util.ImageLoader
import java.text.SimpleDateFormat

/**
 * Binding-based activity inflated from activity_main, whose binding holds the three tab layouts,
 * the content container and the header and footer achievement floats.
 */
class MainActivity : BaseBindingActivity<HomeBinding>() {

    // === Achievement ===
    private var hasPendingAchPopup = false
    /**
     * Stage kept when an unlock happens off the mine tab; switchTab shows it the next time mine is
     * selected and then clears it along with hasPendingAchPopup.
     */
    private var pendingPopupStage: AchSubDetailEntity? = null

    // === State ===
    var isDailyFeelGuideShown = false
    /**
     * Loaded from today's is_daily_tag_clicked key; when it is false, CreateTabIcons makes the
     * divider visible.
     */
    var isDailyFolderShown = false
    /**
     * Guards the once-per-install promotion in onResume; it starts true when App.ready is set,
     * which skips the promotion entirely.
     */
    private var isVipCardShown = false
    /**
     * Keeps the stored value, or -1 if there is none, because the first-install write in onCreate
     * only goes to storage and not back into this field.
     */
    private var versionCodeWhenInstall: Int = -1

    // === Fragments ===
    private var fragmentLibrary: HomeFragment? = null
    private var fragmentDaily: DailyFragment? = null
    private var fragmentMine: MineFragment? = null
    /**
     * Fragment passed to ft.show at the end of switchTab; it is null only before the first switch.
     */
    private var currentFragment: BaseBindingFragment<*>? = null
    private var currentTab = 0 // 0=library, 1=daily, 2=mine

    override fun getLayoutId(): Int = R.layout.activity_main

    // ==================== Lifecycle ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Debug switch from stored settings
        try {
            // Any failure while reading the debug flag is swallowed, which leaves
            // DebugConfig.enabled unchanged.
            DebugConfig.enabled = FenlaZoApp.instance.getBoolean("debug_settings", false)
        } catch (_: Exception) {}

        // Registration also delivers any sticky AdSdkInitEvent already posted; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        BgmPlayer.initialize()

        if (savedInstanceState != null) {
            // Restores the tab shown before recreation; CreateTabIcons maps 1 to daily, 2 to mine
            // and every other value to library.
            currentTab = savedInstanceState.getInt("current_tab_index", 0)
        }

        // Storage reads and A/B lookups run off the main thread, and CreateTabIcons runs only at
        // the end, so it sees the flags and sessionIndex set here.
        lifecycleScope.launch(Dispatchers.Default) {
            // The key appends a date string formatted with yyyyMMdd, so each day uses a fresh key
            // whose flag starts false.
            val todayFolderKey = "is_daily_tag_clicked" + DateFormatUtils.format(SimpleDateFormat("yyyyMMdd"))
            isDailyFolderShown = FenlaZoApp.instance.getBoolean(todayFolderKey, false)
            lastLaunchTime = System.currentTimeMillis()

            sessionIndex = InstallDays.daysSinceInstall()

            // Inverted: true means the daily feeling guide has not yet been recorded as seen.
            isDailyFeelGuideShown = !FenlaZoApp.instance.getBoolean("daily_feeling_guide", false)

            versionCodeWhenInstall = FenlaZoApp.instance.getInt("version_code_first_install", -1)
            // When no positive version was stored, the current versionCode is saved for later
            // launches.
            if (versionCodeWhenInstall <= 0) {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                FenlaZoApp.instance.putInt("version_code_first_install", packageInfo.versionCode)
            }

            isVipCardShown = if (App.ready) true else FenlaZoApp.instance.getBoolean("is_vip_promotion_displayed", false)
            FenlaZoApp.instance.getInt("app_open_count", 0)

            try {
                AbTestManager.getInstance()
                // Remote values arrive as Double and are truncated, so 1.0 becomes 1; a missing or
                // differently typed value throws, is caught, and the default 0 stays.
                guideLabel = (AbTestManager.getTestValue("guide_label_1") as Double).toInt()
            } catch (e: Exception) { e.message }

            try {
                AbTestManager.getInstance()
                appOpenAdType = (AbTestManager.getTestValue("app_oepn_ad_type") as Double).toInt()
            } catch (e: Exception) { e.message }

            try {
                AbTestManager.getInstance()
                // A value that is not a Boolean throws here and is caught, which keeps newStyle2
                // false.
                newStyle2 = AbTestManager.getTestValue("daily_feeling_2") as Boolean
            } catch (e: Exception) { e.message }

            // True for installs first recorded at version 90 or later, and for any launch where no
            // positive version was stored, including the very first launch.
            if (versionCodeWhenInstall <= 0 || versionCodeWhenInstall >= 90) {
                isNewUserABTest = true
            }

            withContext(Dispatchers.Main) {
                CreateTabIcons()
            }
        }
        // Inserted at the front of the callback list rather than appended.
        BillingManager.purchaseCallbacks.add(0, PurchaseUpdateLogger())
        BillingManager.startConnection(this, lifecycleScope, ConsentResultHandler(this))
    }

    /**
     * Runs on the main thread after onCreate's background reads. Besides setting the icons, it
     * starts the preload and fetch jobs, installs the tab click handlers and performs the first
     * tab switch.
     */
    private fun CreateTabIcons() {
        lifecycleScope.launch(Dispatchers.IO) { PreloadLaunchJob().run() }
        lifecycleScope.launch(Dispatchers.IO) { PreloadImageListJob().run() }
        lifecycleScope.launch(Dispatchers.IO) { PreloadDailyListJob().run() }
        // Selector drawables follow the selected state that switchTab sets on the enclosing tab
        // layouts, and ViewGroup.setSelected passes that state down to the icons.
        binding?.dropIcon?.setImageDrawable(TabDrawables.createSelectorDrawable(this@MainActivity, R.drawable.ic_main_library))
        binding?.settingsIcon?.setImageDrawable(TabDrawables.createSelectorDrawable(this@MainActivity, R.drawable.ic_main_daily))
        binding?.closeIcon?.setImageDrawable(TabDrawables.createSelectorDrawable(this@MainActivity, R.drawable.ic_main_mine))

        // descLayout, titleLayout and buttonLayout are the library, daily and mine tab buttons,
        // matching the layouts that switchTab selects.
        ImageLoader.setOnClickListenerDefault(binding.descLayout, ViewClickHandler(this))
        ImageLoader.setOnClickListenerDefault(binding.titleLayout, DailyClickHandler(this))
        ImageLoader.setOnClickListenerDefault(binding.buttonLayout, MineClickHandler(this))

        lifecycleScope.launch(Dispatchers.IO) { initUserData() }
        lifecycleScope.launch { InitSplashCoroutine(this@MainActivity).run() }

        // Popups are fetched only when InstallDays.daysSinceInstall() returned a positive value.
        if (sessionIndex > 0) {
            lifecycleScope.launch(Dispatchers.IO) { fetchActivityPopup() }
        }

        lifecycleScope.launch(Dispatchers.IO) { fetchIapInfo() }
        lifecycleScope.launch(Dispatchers.IO) { glide.PackageStateReporter().run() }

        if (!isDailyFolderShown) {
            // 0 is View.VISIBLE and 8 is View.GONE, here and throughout this class.
            binding.divider.visibility = 0
        } else {
            binding.divider.visibility = 8
        }

        when (currentTab) {
            1 -> switchTab(R.id.tab_daily)
            2 -> switchTab(R.id.tab_mine)
            else -> switchTab(R.id.tab_library)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared MediaPlayer is stopped and released only if one exists, and its reference and
        // current track are set to null afterward.
        EventBus.getDefault().unregister(this)
        val player = MusicPlayer.getInstance()
        val mediaPlayer: MediaPlayer? = player.mediaPlayer
        if (mediaPlayer != null) {
            mediaPlayer.stop()
            player.mediaPlayer?.release()
            player.mediaPlayer = null
            player.currentTrack = null
        }
    }

    override fun onPause() { super.onPause() }

    override fun onResume() {
        super.onResume()
        if (!isVipCardShown) {
            // The promotion is posted at most once per install. The flag is persisted before
            // posting, and it requires at least two interstitial shows (InterstitialAds.interstitialCount).
            if (InterstitialAds.interstitialCount >= 2) {
                isVipCardShown = true
                FenlaZoApp.instance.putBoolean("is_vip_promotion_displayed", true)
                val rootView: View? = binding?.root
                // Posted to the root view so the dialog opens on a later main-loop pass instead of
                // inside onResume.
                rootView?.post(ShowActivityDialogRunnable(this))
            }
        }
    }

    /**
     * Back always finishes the activity, whichever tab is showing.
     */
    override fun onBackPressed() { finish() }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("current_tab_index", currentTab)
    }

    override fun onStart() { super.onStart() }

    // ==================== Tab Navigation ====================

    fun switchTab(tabId: Int) {
        // Every existing fragment is hidden and its tab layout deselected first, so only the
        // chosen tab ends up shown and selected in this one transaction.
        val ft = supportFragmentManager.beginTransaction()
        fragmentLibrary?.let { ft.hide(it); binding.descLayout.setSelected(false) }
        fragmentMine?.let { ft.hide(it); binding.buttonLayout.setSelected(false) }
        fragmentDaily?.let { ft.hide(it); binding.titleLayout.setSelected(false) }

        when (tabId) {
            R.id.tab_daily -> {
                if (fragmentDaily == null) {
                    // After recreation the FragmentManager restores fragments, so this tag lookup
                    // reuses the restored one instead of adding a second fragment under the same
                    // tag.
                    val existingFragment = supportFragmentManager.findFragmentByTag("daily")
                    if (existingFragment != null && existingFragment is DailyFragment) {
                        fragmentDaily = existingFragment
                    } else {
                        fragmentDaily = DailyFragment()
                        ft.add(R.id.content_view, fragmentDaily!!, "daily")
                    }
                }
                binding.titleLayout.setSelected(true)
                currentFragment = fragmentDaily
                currentTab = 1
                // Switching to daily or library hides the achievement header float at once,
                // without animation.
                if (binding.headerBinding.rootView.visibility == 0) {
                    binding.headerBinding.rootView.clearAnimation()
                    binding.headerBinding.rootView.visibility = 8
                }
            }
            R.id.tab_library -> {
                if (fragmentLibrary == null) {
                    val existingFragment = supportFragmentManager.findFragmentByTag("library")
                    if (existingFragment != null && existingFragment is HomeFragment) {
                        fragmentLibrary = existingFragment
                    } else {
                        fragmentLibrary = HomeFragment()
                        ft.add(R.id.content_view, fragmentLibrary!!, "library")
                    }
                }
                currentFragment = fragmentLibrary
                binding.descLayout.setSelected(true)
                currentTab = 0
                if (binding.headerBinding.rootView.visibility == 0) {
                    binding.headerBinding.rootView.clearAnimation()
                    binding.headerBinding.rootView.visibility = 8
                }
            }
            R.id.tab_mine -> {
                if (fragmentMine == null) {
                    val existingFragment = supportFragmentManager.findFragmentByTag("mine")
                    if (existingFragment != null && existingFragment is MineFragment) {
                        fragmentMine = existingFragment
                    } else {
                        fragmentMine = MineFragment()
                        ft.add(R.id.content_view, fragmentMine!!, "mine")
                    }
                }
                binding.buttonLayout.setSelected(true)
                currentFragment = fragmentMine
                currentTab = 2
                // Entering mine hides the footer float immediately, because dismissFloat with
                // animate false skips the animation.
                if (binding.footerBinding.rootView.visibility == 0) {
                    val footerContainer = binding.footerBinding.rootView
                    dismissFloat(footerContainer, false)
                }
                // A stage deferred by showAchUnlockedPopup is now shown in the header float, and
                // the pending state is cleared so it appears only once.
                if (hasPendingAchPopup) {
                    val stage = pendingPopupStage
                    if (stage != null) {
                        hasPendingAchPopup = false
                        showAchStage(stage)
                        binding.headerBinding.rootView.post(AchFloatRunnable(this))
                        pendingPopupStage = null
                    }
                }
            }
        }
        // An unrecognised tabId leaves currentFragment unchanged, so the previous fragment is
        // shown again with no tab selected; if no fragment was ever chosen, nothing is committed.
        val fragment = currentFragment ?: return
        ft.show(fragment)
        ft.commit()
    }

    fun showAchStage(stage: AchSubDetailEntity) {
        // Glide is skipped once the activity is finishing or destroyed, because Glide rejects
        // loads for a destroyed activity.
        binding.headerBinding.labelText.text = stage.name
        // Load medal image
        if (!isFinishing && !isDestroyed) {
            Glide.with(this).load(stage.medal).into(binding.headerBinding.iconView)
        }
    }

    // ==================== Event Handlers ====================

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAdSdkInitComplete(event: AdSdkInitEvent) {
        // Sticky subscription, so an init event posted before registration still arrives. This
        // callback goes to both consent listeners, and its Boolean argument is ignored.
        val onRequestComplete: (Boolean) -> Unit = { _ ->
            lifecycleScope.launch(Dispatchers.Default) { AdSdkInitCoroutine(this@MainActivity).run() }
        }
        val requestParameters = ConsentRequestParameters.Builder().build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        ConsentHolder.consentInformation = consentInformation

        consentInformation.requestConsentInfoUpdate(
            this@MainActivity, requestParameters,
            ConsentUpdateSuccessListener(this, onRequestComplete),
            ConsentFailureListener(onRequestComplete)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginVisibilityEvent) { }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AchRefreshEvent) {
        // Announces newly reached stages first, then recomputes hasAchievement in the background.
        showAchUnlockedPopup()
        refreshAchData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DailyFeelingEvent) { }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenScoreEvent) {
        // launchWhenResumed holds the coroutine while the activity is not resumed, so the score
        // dialog opens about 500 ms after the event, or later if the activity is in the
        // background.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                delay(500L)
            }
            ScoreDialog(this@MainActivity).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AchPopupEvent) { refreshAchData() }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabSwitchEvent) {
        // Tab 1 opens daily, 2 opens mine, and null or any other value falls back to library.
        val targetTab = event.tab
        if (targetTab == null || targetTab != 1) {
            if (targetTab == null || targetTab != 2) {
                switchTab(R.id.tab_library)
            } else {
                switchTab(R.id.tab_mine)
            }
        } else {
            switchTab(R.id.tab_daily)
        }
    }

    /**
     * With no threadMode given, EventBus runs this on the posting thread, and the coloring page is
     * started from that thread.
     */
    @Subscribe
    fun onEvent(event: LibraryEvent) {
        val bean = event.bean
        // A null or empty date becomes 0L instead of being parsed.
        val dateValue = if (TextUtils.isEmpty(bean.date)) 0L else DateFormatUtils.parseDate(bean.date)
        ColorPageHelper.start(
            this, bean.progress, bean.id, bean.resource,
            bean.showThumb, bean.finished, bean.type,
            event.source, dateValue, bean.categories, true,
            null, null, false, false, null, bean.newSkeleton
        )
    }

    // ==================== Achievement Logic ====================

    fun showAchUnlockedPopup() {
        // applyUserBehavior is called before achData is read, so the scan below sees its effect.
        val manager = AchManager.AchManagerAccessor.getInstance()
        manager.applyUserBehavior()

        // Stages reached but not yet announced to the user
        val unreceivedAchievements = ArrayList<AchSubDetailEntity>()
        val achData = manager.achData

        if (achData != null) {
            for (category in achData) {
                for (achievement in category.achievements) {
                    val stages = achievement.stages
                    if (stages != null) {
                        for (stage in stages) {
                            // A stage qualifies only when alerted is still false and reachTime is
                            // set; achievements with a null stage list are skipped.
                            if (!stage.alerted) {
                                if (stage.reachTime != null) {
                                    unreceivedAchievements.add(stage)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only the first qualifying stage is displayed, but every qualifying stage is marked
        // alerted below. On the mine tab it appears in the header at once; on other tabs a footer
        // float appears and the same stage is kept for when mine opens.
        if (unreceivedAchievements.size > 0) {
            if (currentTab == 2) {
                showAchStage(unreceivedAchievements[0])
                binding.headerBinding.rootView.post(AchFloatRunnable(this))
            } else {
                hasPendingAchPopup = true
                pendingPopupStage = unreceivedAchievements[0]
                val stage = unreceivedAchievements[0]
                binding.footerBinding.label.text = stage.name
                if (!isFinishing && !isDestroyed) {
                    Glide.with(this).load(stage.medal).into(binding.footerBinding.icon)
                }
                binding.footerBinding.rootView.post(PopAchFloatBottomRunnable(this))
            }

            AchManager.AchManagerAccessor.getInstance()

            val idList = ArrayList<String>()
            for (stage in unreceivedAchievements) {
                // Flags are set in memory first, so a repeated scan skips these stages even before
                // the save task runs; stages with a null id are flagged but not saved.
                stage.alerted = true
                val id = stage.id
                if (id != null) {
                    idList.add(id)
                }
            }
            // Saved on the achievement executor, the same one refreshAchData dispatches its check
            // to.
            AchManager.AchBehaviorStore.getExecutor().submit(SaveAlertedAchTask(idList))
        }
    }

    /**
     * Companion fields live as long as the process and outlast any single activity instance;
     * onCreate writes several of them on each creation.
     */
    companion object {
        // === Achievement cached flag ===
        @JvmField
        var hasAchievement: Boolean = false

        // === Session ===
        var adShown = false
        var guideLabel = 0
        var sessionIndex: Int = 0
        var popupList: List<PopupBean>? = null
        val cache: LinkedHashMap<Any, Any> = LinkedHashMap()
        /**
         * Wall-clock time recorded during the latest onCreate of this activity.
         */
        var lastLaunchTime: Long = 0

        var isNewUserABTest: Boolean = false
        var newStyle2: Boolean = false
        var appOpenAdType = 0

        /**
         * Runs in GlobalScope, so the check can finish after this activity is gone. Its result
         * updates hasAchievement and is broadcast as LoginVisibilityEvent.
         */
        fun refreshAchData() {
            // The manager is fetched on the caller's thread, while onChecked fetches the instance
            // again when it runs on the executor.
            val manager = AchManager.AchManagerAccessor.getInstance()
            val onChecked: () -> Unit = {
                val hasUnreceived = AchManager.AchManagerAccessor.getInstance().dataVersion > 0
                hasAchievement = hasUnreceived
                EventBus.getDefault().post(LoginVisibilityEvent(hasUnreceived))
            }
            // On the achievements' worker, after the claims and stamps submitted before it.
            GlobalScope.launch(AchManager.AchBehaviorStore.getExecutor().asCoroutineDispatcher()) { doCheckUnReceiveIfAny(manager, onChecked) }
        }

        /**
         * Hides the float immediately, cancelling any running animation, when animate is false or
         * the view is detached. Otherwise the view stays visible for 5000 ms, then shrinks over
         * 400 ms and is set to GONE. A view that is not VISIBLE is left untouched.
         */
        fun dismissFloat(view: ConstraintLayout, animate: Boolean) {
            if (view.visibility == 0) {
                if (!view.isAttachedToWindow || !animate) {
                    val animation = view.animation
                    animation?.cancel()
                    view.clearAnimation()
                    view.visibility = 8
                    return
                }
                val duration: Long = 5000L
                val handler = ScreenUtils.handler
                // Ease curve with control points (0.5, 0) and (0.4, 1).
                val interpolator = PathInterpolatorCompat.create(0.5f, 0f, 0.4f, 1f)
                // startOffset receives the 5000 ms delay, so the 400 ms shrink begins only after
                // it; endFunc sets GONE once the animation finishes.
                ImageLoader.animateScale(
                    view, 1f, 0f, 1f, 0f,
                    0.67f, 0f, startOffset = duration, duration = 400L, interpolator = interpolator,
                    endFunc = { view.visibility = 8 }
                )
            }
        }
    }
}
