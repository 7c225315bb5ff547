/*
 * Shows the result screen after a picture is coloured, and replays the drawing before revealing
 * the finished image, collection progress and recommendations. onViewCreated records the finish in
 * preferences and analytics, sizes the result card, then loads the image record on a background
 * coroutine and wires the replay, emotion row and recommendation grid. The bitmaps and region data
 * live in a PaintViewModel scoped to the host activity, so this screen reads what the paint screen
 * left there and frees it when done. The exiting flag tells the lifecycle callbacks that openPaint
 * has already released resources, so they do not pause or release them a second time.
 */
package app.finish

import android.animation.Animator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.InterstitialAds
import app.ads.AdConfigManager
import app.base.BaseBindingFragment
import app.binding.ColoringResultBaseBinding
import app.coloring.PaintViewModel
import app.coloring2.AnalyticsTracker
import app.coloring2.InstallDays
import app.daily.DailyViewModel
import decoration.GridSpacingItemDecoration
import app.device.DateFormatUtils
import app.event.FinishExitEvent
import com.welmero.newcolor.bean.DailyChallengeFinishEvent
import events.OpenScoreEvent
import events.ShowDotEvent
import app.home.LibraryViewModel
import app.home.RecommendListCont
import app.media.MusicPlayer
import app.media.ResourceMusicPlayer
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.bean.LibraryBean
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.paint.ColorPageHelper
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import ui.util.ScreenUtils
import ui.util.setOnClickListenerWithDelay

class ColorDetailFragment : BaseBindingFragment<ColoringResultBaseBinding>() {

    /**
     * Starts null and is filled from the database inside the coroutine in onViewCreated; the
     * replay setup there asserts it is non-null.
     */
    var imgDetail: ImgDetailEntity? = null
    /**
     * Fetched from the activity's ViewModelStore, so it is the same instance other fragments of
     * this activity use, not one owned by this fragment.
     */
    var finishViewModel: PaintViewModel? = null
    /**
     * Set in onViewCreated and read only when the interstitial callback in onPrepare decides
     * whether to post OpenScoreEvent.
     */
    var showScoreDialog = false
    /**
     * Set to true by openPaint before it releases resources; while true, onStop and onDestroy skip
     * their own pause and release steps.
     */
    var exiting = false

    var relatedViewModel: LibraryViewModel? = null
    val adapter: RecommendAdapter by lazy { RecommendAdapter() }
    var shareDialog: ShareDialog? = null
    /**
     * Stays -1 until onEmotionClick stores a choice; the daily emotion row is hidden when this is
     * above 0.
     */
    var selectedEmotion = -1

    override fun getLayoutId(): Int = R.layout.fragment_finish

    /**
     * Pauses the resource music, then asks for the "img_exit" interstitial. The callback ignores
     * showAds. Only when isFirstRun is true does it post the daily-finish and exit events,
     * optionally the score event, and finish the activity.
     */
    override fun onPrepare() {
        activity?.let {
            ResourceMusicPlayer.getInstance().pause()

            InterstitialAds.InterstitialShower.showInterstitial(it, "img_exit", false) { showAds ->
                if (finishViewModel?.isFirstRun == true) {
                    EventBus.getDefault().post(DailyChallengeFinishEvent())
                    EventBus.getDefault().post(FinishExitEvent())
                    if (showScoreDialog) {
                        EventBus.getDefault().post(OpenScoreEvent())
                    }
                    it.finish()
                }
            }
        }
    }

    /**
     * Builds the ShareDialog once from the view model's artwork path, preview bitmap and group,
     * then reuses it; later calls only switch its mode.
     */
    fun showShareDialog(isResultSharing: Boolean) {
        if (shareDialog == null) {
            val activity = requireActivity()
            val artworkPath = finishViewModel?.artworkPath
            imgDetail?.compete_url
            shareDialog = ShareDialog(
                activity,
                artworkPath,
                finishViewModel?.previewBitmap,
                imgDetail,
                finishViewModel?.currentGroup
            ) { _, _ -> }
        }
        shareDialog?.showForMode(isResultSharing)
    }

    /**
     * Frees the replay view and recycles both bitmaps held by the shared view model, then nulls
     * its colour and region collections. Any other screen that reads these fields afterwards gets
     * null.
     */
    fun releaseBitmaps() {
        binding?.replayImage?.release()
        finishViewModel?.let {
            it.thumbnailBitmap?.recycle()
            it.thumbnailBitmap = null
            it.previewBitmap?.recycle()
            it.previewBitmap = null
            it.colorInfoMap = null
            it.colorInfoList = null
            it.regionList = null
            it.selectedRegions = null
        }

        ResourceMusicPlayer.getInstance().release()
    }

    /**
     * Both ad placements used by this screen are destroyed on every exit, but bitmaps and the
     * background music are handled here only when openPaint has not already done so.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdConfigManager.getInstance().destroy("img_exit")
        AdConfigManager.getInstance().destroy("img_finished")
        if (!exiting) {
            releaseBitmaps()
            MusicPlayer.getInstance().pause()
        }
    }

    override fun onResume() {
        super.onResume()
        ResourceMusicPlayer.getInstance().play()
    }

    /**
     * When openPaint is leaving, the music has already been paused and released, so it is not
     * paused again here.
     */
    override fun onStop() {
        super.onStop()
        if (!exiting) {
            ResourceMusicPlayer.getInstance().pause()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        relatedViewModel = ViewModelProvider(this).get(LibraryViewModel::class.java)
        finishViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(PaintViewModel::class.java)
        ViewModelProvider(this).get(DailyViewModel::class.java)

        // Reads the imgDetail field as it stands at this point, before the coroutine below loads
        // it from the database.
        val isDaily = imgDetail?.categories?.contains("DAILY") == true
        // Logs one "image_finish" event only when the view model still holds an image detail.
        finishViewModel?.imgDetail?.let {
            val artworkPath = finishViewModel?.artworkPath
            val currentGroup = finishViewModel?.currentGroup
            val hintCount = FenlaZoApp.instance
                .getInt("new_user_hint_count_used", 0)
            // Remaining hints are the 5 starter hints minus those used, plus earned ones; for
            // example, 2 used and 3 earned gives 5 - 2 + 3 = 6.
            val remain_count = (5 - hintCount) + FenlaZoApp.instance
                .getInt("hint_count", 0)

            val bundle = Bundle()
            bundle.putString("remote_source", finishViewModel?.note ?: "")
            bundle.putString("image_id", artworkPath)
            bundle.putString("source", currentGroup)
            bundle.putInt("engagement", it.engagement)
            bundle.putInt("remain_hint", remain_count)
            // Reported as 1 when the view model's label is non-empty, otherwise 0.
            bundle.putInt("is_collection", if (finishViewModel?.label.isNullOrEmpty()) 0 else 1)
            bundle.putString("category_key", finishViewModel?.prefix ?: "")
            bundle.putInt("is_new", if (finishViewModel?.isPainting == true) 1 else 0)
            bundle.putInt("is_default_category", if (finishViewModel?.isEditing == true) 1 else 0)
            bundle.putInt("daily", if (isDaily) 1 else 0)
            AnalyticsTracker.logEvent(bundle, "image_finish")
        }

        val colorDetailDataShowCount = FenlaZoApp.instance
            .getInt("score_dialog_show_count", 0)
        var finishedCount = FenlaZoApp.instance
            .getInt("finished_count_total", 0)

        // The stored total is incremented before anything else reads it, so the first finish ever
        // is counted as 1 in the checks below.
        FenlaZoApp.instance.putInt("finished_count_total", ++finishedCount)

        when (finishedCount) {
            1 -> {
                AnalyticsTracker.logSimpleEvent("aeo_image_finish_1")
            }
            2 -> {
                AnalyticsTracker.logSimpleEvent("aeo_image_finish_2")
            }
            3 -> {
                AnalyticsTracker.logSimpleEvent("aeo_image_finish_3")
            }
        }

        // These extra events fire only for the second or third finish made within two days of
        // install.
        if (InstallDays.daysSinceInstall() <= 2) {
            when (finishedCount) {
                2 -> {
                    AnalyticsTracker.logSimpleEvent("aeo_image_finish_2_day_3")
                }
                3 -> {
                    AnalyticsTracker.logSimpleEvent("aeo_image_finish_3_day_3")
                }
            }
        }

        // Unlock a theme at 5, 10 and 15 finished images
        if (finishedCount == 5 || finishedCount == 10 || finishedCount == 15) {
            // Dividing by 5 maps 5, 10 and 15 finishes to keys ending in 1, 2 and 3. The
            // theme-entered flag is reset and ShowDotEvent is posted so a badge can appear.
            FenlaZoApp.instance.putBoolean("theme_unlocked_id" + (finishedCount / 5), true)
            FenlaZoApp.instance.putBoolean("is_theme_entered", false)
            EventBus.getDefault().post(ShowDotEvent())
        }

        //弹出评分
        if (colorDetailDataShowCount == 0 && finishedCount >= 2) {
            showScoreDialog = true
        }


        // Places the result card so a square image of screen width still fits. A worked case:
        // screen 1000×2000, status 60, bottom 150 gives blank 1000, usable 790, card 750; 790 ≥
        // 750, so the top margin is 210 and there are no side margins.
        binding?.cardLayout?.let { layout ->

            val params: ViewGroup.MarginLayoutParams =
                layout.layoutParams as ViewGroup.MarginLayoutParams

            var marginLeft: Int = 0
            var marginTop: Int = 0

            activity?.let {
                val screenHeight = ScreenUtils.getScreenHeight()
                val screenWidth = ScreenUtils.getScreenWidth()

                val statusHeight = ScreenUtils.getStatusBarHeight(it)
                val bottomHeight = it.resources.getDimension(R.dimen.sw_65dp)

                var topBottomHeight = statusHeight + bottomHeight

                var topBlankAreaHeight = screenHeight - screenWidth

                var resultRectWidth = screenWidth * 0.75

                ScreenUtils.getScreenWidth()

                var validSpaceHeight = (topBlankAreaHeight - topBottomHeight).toDouble()

                // Not enough room above the image: add side margins and clamp the top margin
                if (validSpaceHeight < resultRectWidth) {

                    // A worked case: screen 1000×1800 gives blank 800 and usable 590 < 750. Each
                    // side margin is (750 - 590) / 2 = 80, and the top margin is the larger of 800
                    // - 750 = 50 and the sw_45dp size in pixels.
                    val initTopMargin = topBlankAreaHeight - resultRectWidth

                    val moreLayoutWidth =
                        it.resources.getDimension(R.dimen.sw_45dp)

                    marginLeft = ((resultRectWidth - validSpaceHeight) / 2).toInt()
                    marginTop = maxOf(initTopMargin, moreLayoutWidth.toDouble()).toInt()
                } else {
                    marginTop = topBottomHeight.toInt()
                }

                // Side margins are written only when shrinking was needed; otherwise the layout's
                // own left and right margins stay as they are.
                if (marginLeft > 0) {
                    params.leftMargin = marginLeft
                    params.rightMargin = marginLeft
                }
            }

            val top = marginTop

            // The top margin is always written, and it stays 0 when there is no activity to
            // measure against.
            params.topMargin = top

            layout.layoutParams = params
        }

        // Without a preview bitmap the whole screen is abandoned. The activity finishes and the
        // return skips the replay coroutine and all the click listeners below.
        finishViewModel?.previewBitmap ?: kotlin.run {
            activity?.finish()
            return
        }

        // Only for a collection: counts images at 100% progress or more and shows them against the
        // total, for example 3 of 8 finished images gives "(3/8)".
        finishViewModel?.collectionDetail?.let {
            var finishCount = 0
            for (cdi in it.images) {
                val finish = cdi.progress >= 100f
                if (finish) {
                    finishCount++
                }
            }

            binding?.descText?.text = "($finishCount/${it.images.size})"

            binding?.countText?.setOnClickListenerWithDelay(300L, DismissClickAction(this))
            binding?.resultLayout?.setOnClickListenerWithDelay(300L, CollectionOpenHandler(this))
        }

        binding?.startLight?.setImageBitmap(finishViewModel?.previewBitmap)

        // Load the image detail, then replay the drawing and set up the result views
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {

                imgDetail =
                    AppDatabase2
                        .getInstance()
                        .getDatabase()
                        .imgDetailDao()
                        .getById(finishViewModel?.artworkPath!!)

                // Waits two seconds after loading the record before setting up the replay.
                delay(2000)

                // When the replay animation ends, the animated view is reset and hidden in favour
                // of the static preview. The share row gives way to the progress layout, and
                // showCollectionInfo fills in the collection or reward area.
                binding?.replayImage?.setAnimEenCallback {
                    binding?.replayImage?.reset()
                    binding?.replayImage?.visibility = View.GONE
                    binding?.startLight?.visibility = View.VISIBLE
                    binding?.shareLayout?.visibility = View.GONE
                    binding?.progressLayout?.visibility = View.VISIBLE
                    showCollectionInfo()
                }

                binding?.replayImage?.setup(
                    finishViewModel?.artworkPath ?: "",
                    imgDetail!!,
                    requireActivity(),
                    finishViewModel
                ) {
                    // Once setup reports back, the replay start is posted to the replay view's
                    // message queue.
                    binding?.replayImage?.post(StartReplayRunnable(this@ColorDetailFragment))
                }

                withContext(Dispatchers.Main) {
                    binding?.shareLayout?.visibility = View.VISIBLE
                    // The emotion picker is offered only in the newStyle2 layout and for images
                    // whose group keys include DAILY. Each of the five items gets its own handler
                    // with a 300 ms click delay.
                    if (MainActivity.newStyle2) {
                        if (finishViewModel?.groupKeys?.contains("DAILY") == true) {
                            if (selectedEmotion > 0) {
                                binding?.shareItemBinding?.rootView?.visibility = View.GONE
                            } else {
                                binding?.shareItemBinding?.rootView?.visibility = View.VISIBLE
                            }

                            binding?.shareItemBinding?.feelingItem1?.setOnClickListenerWithDelay(
                                300L,
                                FeelingItemSelect1(this@ColorDetailFragment)
                            )

                            binding?.shareItemBinding?.feelingItem2?.setOnClickListenerWithDelay(
                                300L,
                                FeelingItemSelect2(this@ColorDetailFragment)
                            )

                            binding?.shareItemBinding?.feelingItem3?.setOnClickListenerWithDelay(
                                300L,
                                FeelingItemSelect3(this@ColorDetailFragment)
                            )

                            binding?.shareItemBinding?.feelingItem4?.setOnClickListenerWithDelay(
                                300L,
                                GloomyFeelingSelected(this@ColorDetailFragment)
                            )

                            binding?.shareItemBinding?.feelingItem5?.setOnClickListenerWithDelay(
                                300L,
                                SadFeelingSelected(this@ColorDetailFragment)
                            )
                        }
                    }

                    binding?.recyclerView?.let {
                        // Three columns with sw_15dp spacing; nested scrolling is turned off.
                        it.layoutManager = GridLayoutManager(context, 3)
                        it.addItemDecoration(
                            GridSpacingItemDecoration(
                                3,
                                resources.getDimensionPixelSize(R.dimen.sw_15dp),
                                false
                            )
                        )
                        it.isNestedScrollingEnabled = false
                        it.adapter = adapter
                    }

                    // Three beans with empty fields and id -1 fill the grid's three slots before
                    // ImageListUpdateLambda receives the recommendation result.
                    val dataList = listOf(
                        LibraryBean(
                            "",
                            -1,
                            "",
                            "",
                            "",
                            false,
                            false,
                            "",
                            "",
                            "",
                            ArrayList<String>(),
                            -1
                        ),
                        LibraryBean(
                            "",
                            -1,
                            "",
                            "",
                            "",
                            false,
                            false,
                            "",
                            "",
                            "",
                            ArrayList<String>(),
                            -1
                        ),
                        LibraryBean(
                            "",
                            -1,
                            "",
                            "",
                            "",
                            false,
                            false,
                            "",
                            "",
                            "",
                            ArrayList<String>(),
                            -1
                        )
                    )
                    adapter.submitList(dataList)
                    adapter.setOnItemClickListener(RecommendClickListener(this@ColorDetailFragment))

                    //获取更多推荐
                    relatedViewModel?.let { viewModel ->
                        val artworkPath = finishViewModel?.artworkPath ?: ""
                        val onRecommendLoaded = ImageListUpdateLambda(this@ColorDetailFragment)
                        // Launched in the LibraryViewModel's own scope, so the request follows
                        // that view model's lifetime rather than this coroutine's.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            RecommendListCont(artworkPath, onRecommendLoaded)
                        }
                    }
                }
            }
        }

        binding?.shareLayout?.setOnClickListener(ReplayClickListener(this, 0))
        binding?.rootLayout?.setOnClickListener(ViewStateClickListener(this, 0))
        binding?.hintText?.setOnClickListener(InfoClickListener(this, 0))
        binding?.thumbImage?.setOnClickListener(NativeClickListener(this, 0))
        binding?.starLayout?.setOnClickListener(DismissClickListener(this))
        binding?.bottomLayout?.setOnClickListener(SwitchClickListener(this))

    }

    /**
     * Called from the replay's end callback. It shows the collection title and colour area when a
     * collection is present, or the reward area otherwise, and always hides the emotion row.
     */
    fun showCollectionInfo() {

        binding?.thumbImage?.visibility = View.VISIBLE

        if (finishViewModel?.collectionDetail != null) {
            binding?.titleText?.visibility = View.VISIBLE
            binding?.colorLayout?.visibility = View.VISIBLE

            binding?.run {
                titleText?.text = finishViewModel?.collectionDetail?.name
            }
        } else {
            binding?.rewardLayout?.visibility = View.VISIBLE
        }

        binding?.shareItemBinding?.rootView?.visibility = View.GONE
    }

    /**
     * Marks the screen as exiting before pausing and releasing, so the onStop and onDestroy that
     * follow it() finishing do not repeat the work. It then opens the paint page for the chosen
     * bean through ColorPageHelper.
     */
    fun openPaint(
        it: FragmentActivity,
        bean: LibraryBean,
        parentCategory: String? = null,
        key: String? = null
    ) {
        exiting = true
        ResourceMusicPlayer.getInstance().pause()
        releaseBitmaps()
        it.finish()

        // An empty date becomes 0L; any other value is handed to DateFormatUtils.parseDate.
        val folderCreateTime = if (TextUtils.isEmpty(bean.date)) 0L else {
            DateFormatUtils.parseDate(bean.date)
        }

        ColorPageHelper.start(
            it,
            bean.progress,
            bean.id,
            bean.resource,
            bean.thumbnail,
            bean.finished,
            bean.type,
            parentCategory,
            folderCreateTime,
            bean.categories,
            false,
            key,
            newSkeleton = bean.newSkeleton
        )
    }

    /**
     * Logs the chosen style and keeps it in the field at once, then saves it through
     * SaveFeelingValueCoroutine on the IO dispatcher. The confirmation toast is shown only after
     * that call returns, switching back to the main thread.
     */
    fun onEmotionClick(selectedEmotion: Int) {
        val bundle = Bundle()
        bundle.putInt("style", selectedEmotion)
        AnalyticsTracker.logEvent(bundle, "resultpage_emotion_click")
        this.selectedEmotion = selectedEmotion

        lifecycleScope.launch(Dispatchers.IO) {
            SaveFeelingValueCoroutine(selectedEmotion, this@ColorDetailFragment).invoke()
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.finished_emotion_change_tips),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Implements all four animator callbacks as no-ops, so an instance can be passed wherever a
     * listener is required without reacting to any event.
     */
    class EmptyAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }
}
