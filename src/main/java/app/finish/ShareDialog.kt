package app.finish

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welmero.newcolor.App
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.ach.AchManager
import com.welmero.newcolor.util.MemoryUtil
import app.base.BaseBindingDialog
import app.binding.ShareResultBaseBinding
import app.coloring2.AnalyticsTracker
import app.coloring2.BitmapScaler
import app.coloring2.ColorFlowFiles
import app.coloring2.ShareIntents
import app.event.ShareDismissedEvent
import app.util.convertPtToPx
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import ui.util.ImageLoader
import happy.color.number.zen.coloring.paint.art.R
import java.io.File

/**
 * Dialog for sharing or saving a finished image as a video. It shows a blurred copy of the image
 * as the background and the export progress.
 */
class ShareDialog(
    mContext: FragmentActivity,
    val imagePath: String?,
    val bitmap: Bitmap?,
    private val imgDetail: ImgDetailEntity?,
    val sourceId: String?,
    private val startCallback: (Boolean, File?) -> Unit
) : BaseBindingDialog<ShareResultBaseBinding>(mContext) {
    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance. It is written in
         * initViews and by RemoveWatermarkAction.
         */
        var watermarkShown = false
    }

    val activity4: FragmentActivity = mContext

    var videoMode = false
    /**
     * Set on dismiss and cleared by showForMode, so an export that finishes after the dialog
     * closes does not share.
     */
    private var dismissed = false
    var watermarkRemoved = false

    /**
     * Becomes true only after the first fade-in ends. Until then, showForMode does not restart the
     * fade.
     */
    private var animationDone = false
    private val borderWidth by lazy {
        convertPtToPx(2.5)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_share
    }

    override fun initViews() {
        binding.llBottom.post(FitShareContentRunnable(this))
        val isLowEnd = MemoryUtil.isLowEndDevice()
        if (isLowEnd) {
            binding.bg.setBackgroundResource(R.color.colorPrimary)
        } else {
            // The image is scaled down to 360x360 before blurring to keep the blur cheap. Low-end
            // devices skip the blur and use a flat colour.
            Glide.with(activity)
                .asBitmap()
                .load(BitmapScaler.scaleBitmap(bitmap, 360, 360))
                .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 8)))
                .addListener(GlideLoadCallback(this))
                .into(binding.bg)
        }

        // Posted so that getHitRect reads the bounds after layout. Before layout the rect is
        // empty.
        binding.ivClose.post {
            binding.ivClose.apply {
                val rect = Rect()
                this.getHitRect(rect)
                val offset = convertPtToPx(25.0)
                rect.top += offset
                rect.bottom += offset
                rect.left += offset
                rect.right += offset
                this.touchDelegate = TouchDelegate(rect, this)
            }
        }
        // Set from the per-dialog flag first; the App.ready branch below can still clear it.
        watermarkShown = !watermarkRemoved
        // Deletes any earlier export of this image, so the next export is encoded again rather
        // than reused.
        activity4.lifecycleScope.launch(Dispatchers.IO) {
            val videoFile = ColorFlowFiles.videoFile(imagePath)
            if (videoFile.exists()) {
                videoFile.delete()
            }
        }
        binding.cvProgress.setBorder(borderWidth)
        binding.cvProgress.setPaintColor(ContextCompat.getColor(activity, R.color.white_alpha_0_3))
        binding.ivThumb.setImageBitmap(bitmap)
        binding.clImg.setOnClickListener(ImageShareClickListener(this))
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // When App.ready is true the watermark is removed outright and cannot be tapped.
        if (App.ready) {
            binding.ivRemoveWatermark.visibility = View.GONE
            watermarkRemoved = true
            watermarkShown = false
        }
        binding.ivRemoveWatermark.setOnClickListener(WatermarkClickListener(this))
        setupAnimation()
    }

    private fun setupAnimation() {
        ImageLoader.animateAlphaInterpolated(
            binding.rootLayout, 0f, 1f, 300,
            PathInterpolatorCompat.create(0.45f, 0f, 0.55f, 1f), {
                animationDone = true
            })
    }

    override fun dismiss() {
        super.dismiss()
        dismissed = true
        EventBus.getDefault().post(ShareDismissedEvent())
    }

    /**
     * Video mode shares straight away. Download mode first asks for media permissions, and
     * VideoSaveGrantCallback does the saving.
     */
    private fun shareFile(videoFile: File) {
        if (dismissed) return
        binding.ivVideoShare.setImageResource(R.drawable.ic_video_success_share)
        if (videoMode) {
            AnalyticsTracker.logImageEvent("video_share", imagePath, sourceId)
            ShareIntents.share(activity4, videoFile, "video/*")
            AchManager.AchBehaviorStore.submitCount("type_share")
            setProgressVisible(false)
            binding.ivVideoShare.setImageResource(R.drawable.ic_video_share)
        } else {
            XXPermissions.with(activity4).permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_AUDIO)
                .request(VideoSaveGrantCallback(this, videoFile))
            setProgressVisible(false)
        }
    }

    /**
     * Reopens the dialog in share or download mode. It clears the dismissed flag so this showing
     * can share again.
     */
    fun showForMode(videoMode: Boolean) {
        this.videoMode = videoMode
        dismissed = false
        show()
        // The views are updated only when binding is already set.
        if (_binding != null) {
            if (animationDone) {
                setupAnimation()
            }
            binding.tvType.text = if (videoMode) {
                activity4.resources.getString(R.string.share)
            } else {
                activity4.resources.getString(R.string.download)
            }
            setProgressVisible(false)
        }
    }

    /**
     * The progress ring and the regular controls are never visible at the same time.
     */
    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.cvProgress.visibility = View.VISIBLE
            binding.ivProgress.visibility = View.VISIBLE
            binding.tvType.visibility = View.GONE
            binding.llBottom.visibility = View.GONE

        } else {
            binding.cvProgress.visibility = View.GONE
            binding.ivProgress.visibility = View.GONE
            binding.tvType.visibility = View.VISIBLE
            binding.llBottom.visibility = View.VISIBLE
        }
    }
}
