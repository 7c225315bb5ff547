package app.coloring

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingFragment
import app.binding.PaintPageBindingBase
import app.event.RefreshEvent
import app.event.PaintClosedEvent
import app.fill.PaintListener
import app.model.ColorGroup
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.App
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.paint.ColorActivity
import com.welmero.newcolor.view.panel.WrapContentLinearLayoutManager2
import db.LoadingTextAnimator
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import ui.util.setOnClickListenerDefault

/**
 * The paint screen: loads the picture (InitSourceCoroutine), builds the canvas and palette
 * (DoInitCoroutine), follows the canvas's fills and hands the finished picture to the result
 * screen.
 */
class PaintFragment : BaseBindingFragment<PaintPageBindingBase>(), PaintListener {
    /** The activity's view model, holding what the opener passed. */
    val viewModel: PaintViewModel?
        get() = activity?.let { ViewModelProvider(it)[PaintViewModel::class.java] }
    val colorModel = ColorAdapter()
    var paintController: FillColorMediator? = null
    /** Fills this visit: the engagement a save adds. */
    var tapCount = 0
    var imageEnterCount = 0
    var isEnterStarted = false
    var isDataReady = false
    var isViewReady = false
    var enterAnimationDone = false
    var shouldFadeIn = false
    var showLoadingAnimation = true
    var isLoadingFinished = false
    /** Hints are free until this time, in ms. */
    var timestampArray2 = 0L
    var animator: ValueAnimator? = null
    var lottieDrawable: LottieDrawable? = null
    var loadingTextAnimator: LoadingTextAnimator? = null
    private var revealed = false
    private var finished = false

    override fun getLayoutId() = R.layout.fragment_paint

    override fun initData() {
        // Nothing is wired until the view exists.
        val binding = binding ?: return
        binding.colorGroupList.layoutManager = WrapContentLinearLayoutManager2()
        colorModel.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener<ColorGroup> { adapter, _, position ->
            adapter.getItem(position)?.let { paintController?.selectRegion(it.colorIndex, true, true) }
        })
        binding.fillColorLayout.mColorFillListener = this
        binding.fillColorLayout.setOnLongClickListener(FillColorLongClickListener(this))
        binding.loadingBackImage.setOnClickListenerDefault(CloseAction(this))
        binding.backContainer.setOnClickListenerDefault { onPrepare() }
        binding.bgmContainer.setOnClickListenerDefault(SoundToggleAction(this))
        binding.hintContainer.setOnClickListenerDefault(HintClickHandler(this))
        binding.hintAdContainer.setOnClickListenerDefault(OverlayTapHandler(this))
        binding.resetScaleButton.setOnClickListenerDefault(AnimateAction(this))
        updateSoundIcon(this)
        // The picture loads off the main thread. The later steps are reached from the loading
        // code.
        lifecycleScope.launch(Dispatchers.IO) { InitSourceCoroutine(this@PaintFragment).run() }
    }

    /** The picture's files are in place: the canvas and palette are built from them. */
    suspend fun onSourceReady(entity: ImgDetailEntity?) {
        // A null entity leaves the canvas and palette unbuilt.
        if (entity != null) DoInitCoroutine(entity, this).run()
    }

    /** Shows the hints left: the new-user ones plus the earned ones. */
    fun loadInitSource() {
        val store = FenlaZoApp.instance
        // 5 new-user hints, minus those used, plus those earned. For example, 2 used and 3 earned
        // gives 6; 7 used and 0 earned gives -2, which is shown as 0.
        val left = 5 - store.getInt("new_user_hint_count_used", 0) + store.getInt("hint_count", 0)
        binding?.hintCountText?.text = left.coerceAtLeast(0).toString()
        // The ad entry shows only when no hints are left.
        binding?.hintAdContainer?.visibility = if (left > 0) View.GONE else View.VISIBLE
    }

    fun progressPercent(): Int {
        val layout = binding?.fillColorLayout ?: return 0
        val total = layout.getTotalCount()
        // The integer division truncates: 33 of 40 gives 82. A zero total gives 0 instead of
        // dividing by zero.
        return if (total == 0) 0 else layout.getFinishCount() * 100 / total
    }

    /** No region of the selected colour is left for a hint: the next unfinished colour is selected. */
    fun showHintFallback() {
        val controller = paintController ?: return
        // The search starts at the first palette position.
        controller.findNextItem(0)?.let { controller.selectRegion(it.colorIndex, false, true) }
    }

    /** The entry interstitial; no ad shows here, so the canvas's data counts as ready at once. */
    fun showEntryAd() {
        MarkDataReadyAction(this)()
    }

    fun onLoadingProgress(animation: ValueAnimator) {
        // Only the final frame counts; earlier updates return here.
        if (animation.animatedFraction < 1f) return
        isLoadingFinished = true
        // Loading and the enter animation can finish in either order, so each one checks the other
        // before starting.
        if (enterAnimationDone) tryStartPaint()
    }

    fun onEnterAnimationDone() {
        if (isLoadingFinished) tryStartPaint()
    }

    fun tryStartPaint() {
        MarkViewReadyAction(this)()
    }

    fun onPaintContainerLaidOut() {
        // Hidden until the reveal fades it in.
        binding?.clPaint?.alpha = 0f
    }

    fun onOverlayClicked() {
        binding?.hintContainer?.let { HintClickHandler(this)(it) }
    }

    /** Once both the canvas's data and the loading screen are done, the canvas fades in. */
    fun persistProgress() {
        // The reveal needs both flags and is posted only once.
        if (!isDataReady || !isViewReady || revealed) return
        revealed = true
        // Posted to the view's queue instead of running now.
        binding?.clPaint?.post(RevealPaintRunnable(this))
    }

    /** Back: the progress is saved and the screen closes. */
    override fun onPrepare() {
        // Saved as unfinished, with this visit's fills.
        paintController?.saveImgDetailAndRefresh(tapCount, false)
        EventBus.getDefault().post(PaintClosedEvent())
        activity?.finish()
    }

    /** A region of colour colorIndex was filled. */
    override fun onRegionChanged(width: Int, height: Int) {
        // The first parameter carries the colour index; the second is unused.
        val colorIndex = width
        // Counted even when no controller exists yet.
        tapCount++
        val controller = paintController ?: return
        controller.fillCount++
        val position = colorModel.items.indexOfFirst { it.colorIndex == colorIndex }
        // A colour not found in the palette stops here, and its progress is not saved.
        if (position < 0) return
        colorModel.notifyItemChanged(position)
        if (controller.vibrate == true) {
            VibratorHelper.INSTANCE.mainHandler.post(VibrateRunnable(VibratorHelper.INSTANCE, 1))
        }
        val group = colorModel.items[position]
        // The fill that completes the colour's last region plays the sound and may move on to the
        // next colour.
        if (group.filledCount >= group.totalCount) {
            if (controller.beep) {
                // Created on first need and kept in its companion, which requires App.instance to
                // be set.
                val sounds = SoundManager.instance ?: SoundManager(App.instance!!).also { SoundManager.instance = it }
                // Full left and right volume, priority 1, no loop, normal rate.
                sounds.soundPool.play(sounds.getColorGroupSoundId(), 1f, 1f, 1, 0, 1f)
            }
            if (controller.colorSwitch == true) {
                controller.findNextItem(position)?.let { controller.selectRegion(it.colorIndex, false, true) }
            }
        }
        // Progress is saved after every fill that reaches the palette.
        controller.saveColorProgress()
        controller.scheduleHint()
    }

    /** Every region is filled: progress 100 is saved and the result screen takes over. */
    override fun onFinish() {
        val controller = paintController ?: return
        // Fills ending together can each see the picture complete; it completes once.
        if (finished) return
        finished = true
        // Saved as finished. The result screen is set up only after the save calls back.
        controller.saveImgDetailAndRefresh(tapCount, true) {
            EventBus.getDefault().post(RefreshEvent())
            val layout = binding?.fillColorLayout
            viewModel?.apply {
                isFirstRun = true
                imgDetail = layout?.imgDetail
                previewBitmap = layout?.paintBitmap
                colorInfoMap = layout?.cellMap
                colorInfoList = layout?.colorGroupBeanList
                regionList = layout?.mRegionInfoList
                selectedRegions = layout?.imgDetail?.coloredNumbers
                // The collection loaded when the picture opened sees it finished, as the result
                // screen counts the collection's finished pictures.
                collectionDetail?.images?.find { it.id == imgDetail?.id }?.progress = 100f
            }
            (activity as? ColorActivity)?.showResult()
        }
    }

    /** The debug fill-all filled everything: the zoom goes back. */
    override fun onReset() {
        // Reuses the zoom button's action, so the reset looks the same as a tap on it.
        binding?.resetScaleButton?.let { AnimateAction(this)(it) }
    }

    /** The canvas reports no mode changes. */
    override fun onModeChanged(mode: Int) {
    }

    companion object {
        /** The music button shows the stored sound setting. */
        fun updateSoundIcon(f: PaintFragment) {
            // Sound counts as on until the user turns it off.
            val on = FenlaZoApp.instance.getBoolean("theme_sound_status", true)
            f.binding?.bgmStateImage?.alpha = if (on) 1f else 0.4f
        }
    }
}
