/*
 * Shows an image preview in a dialog whose content is a bottom sheet. The sheet starts hidden, and
 * a runnable is posted after show. Closing goes through dismiss(): the first call slides the sheet
 * to hidden, and the sheet callback then calls dismiss() again, which closes the dialog.
 * PreviewDismissListener then frees the bitmap. The loading flag chooses between a single continue
 * button and a row of action buttons. The feeling card is filled from imageDetail, and sharing
 * goes through one ShareDialog that is created lazily.
 */
package app.finish

import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingDialog
import app.binding.ShareCardBindingBase
import app.dialog.DialogClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.db.bean.ImgDetailEntity
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.launch
import java.io.File

class BottomSheetFragment(
    private val activity5: FragmentActivity,
    val imageId: String,
    private val loading: Boolean,
    private val imagePath: String?,
    val imageDetail: ImgDetailEntity?,
) : BaseBindingDialog<ShareCardBindingBase>(activity5) {
    companion object {
        const val defaultMode = 0
    }

    /**
     * Gets onDismissed from closePreview after the continue button's dismiss and its delay have
     * finished.
     */
    var callback: PreviewDialogCallback? = null

    /**
     * Created on the first shareImage call and reused after that.
     */
    var shareDialog: ShareDialog? = null
    lateinit var behavior: BottomSheetBehavior<ConstraintLayout>

    // Released when the dialog is dismissed unless keepBitmap is set
    var previewBitmap: Bitmap? = null
    var keepBitmap = false

    /**
     * Set on every dismiss() call, including the first one, which only starts the slide-out, so
     * true does not mean the window has closed yet.
     */
    var dismissed = false

    /** The activity the sheet shows on; reset and delete run in its scope. */
    val lifecycleOwner: LifecycleOwner get() = activity5

    override fun getLayoutId() = R.layout.dialog_preview

    override fun show() {
        super.show()
        if (_binding != null) {
            // Posted so it runs on a later turn of the main thread's queue, after show() returns.
            // It is skipped when no binding was created.
            binding.root.post(ExpandSheetRunnable(this))
        }
    }

    /**
     * For example, with the sheet expanded, a tap on close sets the state to HIDDEN.
     * onStateChanged then gets STATE_HIDDEN and calls dismiss() again, and that call reaches
     * super.dismiss(). Before initViews assigns behavior, the dialog closes at once.
     */
    override fun dismiss() {
        if (this::behavior.isInitialized) {
            // Slide the sheet out first; the dialog itself closes once it is hidden
            if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                super.dismiss()
            } else {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        } else {
            super.dismiss()
        }
        dismissed = true
    }

    override fun initViews() {
        // In loading mode only btnContinue shows; otherwise only the llButton row shows.
        if (loading) {
            binding.btnContinue.visibility = View.VISIBLE
            binding.llButton.visibility = View.GONE
        } else {
            binding.btnContinue.visibility = View.GONE
            binding.llButton.visibility = View.VISIBLE
        }

        // Show the feeling card when the image has a recorded feeling, hide it otherwise.
        clFeeling()

        behavior = BottomSheetBehavior.from(binding.bottomContent)
        // Because the sheet starts hidden, a dismiss() that comes before the sheet moves out of
        // HIDDEN closes the dialog at once.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Finishes the two-step close started in dismiss(). A drag that hides the sheet
                // also ends here and closes the dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // When hiding from expanded, the sheet goes straight to hidden and does not stop at the
        // collapsed height.
        behavior.skipCollapsed = true

        // Uses the activity's lifecycleScope, so this is cancelled when the activity is destroyed,
        // not when the dialog closes.
        activity5.lifecycleScope.launch { initPreview() }

        // Clicks that reach the root view start the slide-out close.
        binding.root.setOnClickListener(DismissClickListener2(this))

        binding.ivClose.setOnClickListener(SwitchClickListener2(this, 0))

        setOnDismissListener(PreviewDismissListener(this))

        // closePreview dismisses the sheet, waits 300 ms on Dispatchers.Default, then calls
        // callback?.onDismissed(). The activity scope lets this finish after the dialog has
        // closed.
        binding.btnContinue.setOnClickListener { activity5.lifecycleScope.launch { closePreview() } }

        binding.ivReset.setOnClickListener(PreviewConfirmClickListener(this, 1))
        binding.ivDelete.setOnClickListener(PreviewConfirmClickListener(this, 2))

        binding.clSave.setOnClickListener(ShareClickListener(this))

        binding.clShare.setOnClickListener(DialogClickListener(this, 1))
    }

    /**
     * The first call passes the previewBitmap and other values current at that moment. Later calls
     * reuse that dialog, so a previewBitmap set afterwards is not handed to it.
     */
    fun shareImage(isVideo: Boolean) {
        if (shareDialog == null) {
            shareDialog = ShareDialog(
                activity5, imageId, previewBitmap, imageDetail, imagePath, NoOpFileCallback)
        }
        shareDialog?.showForMode(isVideo)
    }

    /**
     * Result callback that ignores both the flag and the file.
     */
    object NoOpFileCallback : (Boolean, File?) -> Unit { override fun invoke(p1: Boolean, p2: File?) {} }

    /**
     * Populates the feeling card with the emoji and date of the image.
     * Hidden when the image has no recorded feeling or the feeling flag is off.
     */
    private fun clFeeling() {
        // A null imageDetail or feeling gives 0, which hides the card.
        val emotion = imageDetail?.feeling ?: (if (MainActivity.newStyle2) 0 else 0)
        if (MainActivity.newStyle2 && emotion > 0) {
            // Values 1 to 5 each pick an emoji, and any other positive value falls back to
            // ic_content. For example, 4 gives ic_gloomy and 9 gives ic_content.
            binding.ivEmoji?.setImageResource(
                when (emotion) {
                    1 -> R.drawable.ic_ecstatic
                    2 -> R.drawable.ic_content
                    3 -> R.drawable.ic_neutral
                    4 -> R.drawable.ic_gloomy
                    5 -> R.drawable.ic_sad
                    else -> R.drawable.ic_content
                }
            )
            // Date caption from the image's update time
            val pStamp = imageDetail?.u_time ?: 0L
            // The date texts are filled only when activity is non-null; the card is shown either
            // way.
            activity?.let {
                // The three parts of the result are used as month, day and time in that order, and
                // a null u_time gives 0L.
                val d = app.util.buildDateItem(pStamp, it)
                binding.tvMonth?.text = d.first
                binding.tvDay?.text = d.second
                binding.tvTime?.text = d.third
            }
            binding.clFeeling.visibility = View.VISIBLE
        } else {
            binding.clFeeling.visibility = View.GONE
        }
    }

    /**
     * onDismissed is called by closePreview after its delay.
     */
    interface PreviewDialogCallback {
        fun onResult(imagePath: String)
        fun onDismissed()
    }
}
