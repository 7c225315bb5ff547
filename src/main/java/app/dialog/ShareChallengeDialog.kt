/*
 * Shows the reward picture for a completed daily challenge together with the completion date that
 * ChallengeImageDialog stored under "challenge_finished_time" plus the image id. initViews fills
 * the visible dialog and also a separately inflated share layout, held in view, that copies the
 * same picture and texts. Tapping the action button renders that off-screen layout to a bitmap and
 * writes it as share.png under the pictures storage path. It then offers the file through a send
 * chooser before dismissing. The close button only dismisses.
 */
package app.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.base.BaseBindingDialog
import app.binding.BaseTextPanelBinding
import app.coloring2.AnalyticsTracker
import app.device.StorageUtils
import ui.util.setOnClickListenerDefault
import com.fenlazo.FenlaZoApp
import com.bumptech.glide.Glide
import com.welmero.newcolor.ui.daily.DailyChallengeImageActivity
import happy.color.number.zen.coloring.paint.art.R
import java.io.File
import java.io.FileOutputStream

class ShareChallengeDialog(
    hostActivity: FragmentActivity,
    val imageId: String,
    val imageUrl: String?,
    val callback: DailyChallengeImageActivity.NoopBeanCallback
) :
    BaseBindingDialog<BaseTextPanelBinding>(hostActivity) {

    override val hostActivity: FragmentActivity = hostActivity
    val bitmap: Bitmap? = null
    var view: View? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_challenge_image_share
    }

    override fun initViews() {
        val url = imageUrl
        if (bitmap == null) {
            Glide.with(activity)
                .load(url)
                .into(binding.ivStart);
        } else {
            Glide.with(activity)
                .load(bitmap)
                .into(binding.ivStart);
        }
        // The key format here must match the one ChallengeImageDialog writes, so the ids must
        // agree for the date to show.
        val time = FenlaZoApp.instance.getString("challenge_finished_time"+imageId)
        binding.tvTop.text = "I completed the challenge for $time, and this special picture is my reward."
        binding.tvBottom.text = time
        // The layout is inflated with no parent, so it is never attached to a window; it exists
        // only to be measured and drawn into a bitmap when sharing.
        val layout = LayoutInflater.from(activity).inflate(R.layout.layout_share_challenge_image, null)
        view = layout
        view?.apply {
            // The !! asserts that the share layout contains these ids, so a missing one throws
            // while the dialog initializes.
            val iv_challenge: ImageView = findViewById<ImageView>(R.id.iv_challenge)!!
            val tv_desc: TextView = findViewById<TextView>(R.id.tv_desc)!!
            val tv_month: TextView = findViewById<TextView>(R.id.tv_month)!!

            if (bitmap == null) {
                Glide.with(activity)
                    .load(imageUrl)
                    .into(iv_challenge);
            } else {
                Glide.with(activity)
                    .load(bitmap)
                    .into(iv_challenge);
            }
            // The texts are copied from the visible dialog so that the shared image matches what
            // the user sees.
            tv_desc.text = binding.tvTop.text
            tv_month.text = binding.tvBottom.text
        }
        binding.ivEnd.setOnClickListener {
            dismiss()
        }
        binding.tvAction.setOnClickListenerDefault {
            view?.apply {
                val dm1 = DisplayMetrics()
                hostActivity.windowManager.defaultDisplay.getMetrics(dm1)
                val widthPixels: Int = dm1.widthPixels
                setLayerType(View.LAYER_TYPE_HARDWARE, null)

                // render the share layout off-screen at screen width, height fixed to 1.78 times the width
                measure(
                    MeasureSpec.makeMeasureSpec(widthPixels, MeasureSpec.EXACTLY), //width
                    MeasureSpec.makeMeasureSpec((widthPixels * 1.78f).toInt(), MeasureSpec.EXACTLY)
                )
                // layout must follow measure so the children get positions before the drawing
                // cache is built. For example, a 1080 px wide screen gives a 1080 by 1922 px
                // bitmap, because 1922.4 is truncated.
                this.layout(0, 0, measuredWidth, measuredHeight)
                isDrawingCacheEnabled = true
                buildDrawingCache()
                val bitmap = getDrawingCache()
                val mSaveFile =
                    File(
                        StorageUtils.getStoragePath(
                            hostActivity,
                            Environment.DIRECTORY_PICTURES,
                            true
                        ) + "/share.png"
                    )
                // Each share overwrites the same share.png. PNG is lossless, so the quality value
                // of 100 has no effect on the output.
                val fos = FileOutputStream(mSaveFile)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
                // From API 24 onward, file URIs cannot be handed to other apps, so a FileProvider
                // content URI under the package's .fileprovider authority is used; older versions
                // fall back to the plain file URI.
                val imgUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //大于等于版本24(7.0)的场合
                    FileProvider.getUriForFile(
                        hostActivity, hostActivity.getPackageName() + ".fileprovider",
                        mSaveFile
                    )
                } else {
                    Uri.fromFile(mSaveFile)
                }
                val builder = ShareCompat.IntentBuilder(hostActivity)
                builder.setType("image/*")
                builder.setText(hostActivity.resources.getString(happy.color.number.zen.coloring.paint.art.R.string.app_name))
                builder.setStream(imgUri)

                // The stream and text are set again on the built intent, along with URI grant
                // flags, so the receiving app can read the content URI.
                val mIntent = builder.intent.apply {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION  or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, imgUri)
                    putExtra("android.intent.extra.TEXT",hostActivity.resources.getString(happy.color.number.zen.coloring.paint.art.R.string.app_name))
                }
                // The chooser starts, with request code 100, only if some activity can handle the
                // send intent; the analytics event and dismiss run either way.
                if (mIntent.resolveActivity(hostActivity.packageManager) != null) {
                    hostActivity.startActivityForResult(
                        Intent.createChooser(mIntent, "share"),
                        100
                    )
                }
                AnalyticsTracker.logSimpleEvent("daily_challenge_image_share")
            }
            dismiss()
        }

    }
}
