/*
 * Fills the bottom sheet's thumbnail and then starts its replay view. Decoding runs on the IO
 * dispatcher, and thumbnail updates switch to Main. A local thumbnail file, if one exists, is
 * decoded into previewBitmap. Otherwise Glide loads a remote URL, and its listener stores the
 * delivered bitmap and sets keepBitmap. After a one-second pause the replay view is set up and
 * played, unless the sheet was dismissed in the meantime.
 */
package app.finish

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.coloring2.ColorFlowFiles
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

suspend fun BottomSheetFragment.initPreview() {
    withContext(Dispatchers.IO) {
        val file = ColorFlowFiles.thumbFile(imageId)
        if (file.exists()) {
            val option = BitmapFactory.Options()
            // RGB_565 stores two bytes per pixel instead of four, which halves the preview's
            // memory. inMutable yields a bitmap whose pixels can be changed later.
            option.inPreferredConfig = Bitmap.Config.RGB_565
            option.inMutable = true
            option.inPremultiplied = true
            // decodeFile returns null when the file cannot be decoded, and the thumbnail is then
            // set to a null bitmap.
            previewBitmap = BitmapFactory.decodeFile(file.absolutePath, option)
            val width = previewBitmap?.width
            withContext(Dispatchers.Main) {
                binding.ivThumb.setImageBitmap(previewBitmap)
            }
        } else {
            imageDetail?.compete_url
            var completeUrl = imageDetail?.compete_url
            // The elvis applies before the comparison. A missing detail or progress counts as 0,
            // so progress 60 or null picks the thumbnail URL, while progress 100 keeps the
            // completed image URL.
            if (imageDetail?.progress ?: 0f < 100f) {
                completeUrl = imageDetail?.thumbnail
            }
            withContext(Dispatchers.Main) {
                Glide.with(activity).load(completeUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            e?.message
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            if (resource is BitmapDrawable) {
                                val bitmap = resource.bitmap
                                if (!bitmap.isRecycled) {
                                    // keepBitmap records that previewBitmap now refers to the
                                    // bitmap Glide delivered, not one decoded here.
                                    keepBitmap = true
                                    previewBitmap = bitmap
                                    binding.ivThumb.setImageDrawable(resource)
                                }
                            }
                            // Returning true tells Glide the result was handled here. That is why
                            // the drawable is set by hand above, and nothing is shown if the
                            // resource is not a live BitmapDrawable.
                            return true
                        }

                    }).into(binding.ivThumb)
            }
        }
        // The one-second wait comes before starting the replay, and dismissed is checked
        // afterwards because the sheet can close during the wait.
        delay(1 * 1000L)
        if (dismissed.not()) {
            imageDetail?.let {
                binding.ivReplay.setup(imageId, it, activity, null) {
                    binding.ivReplay.play()
                }
            }
        }
    }
}
