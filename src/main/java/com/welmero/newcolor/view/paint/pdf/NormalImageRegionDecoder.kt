/*
 * Opens an image named by a Uri as a region decoder and cuts scaled bitmaps of rectangles out of
 * it. init must run first: it picks the source by Uri prefix (android.resource, bundled asset,
 * file path, or else the content resolver), stores the decoder and returns the full image size.
 * decodeRegion, isReady and recycle are synchronized on the instance and share the decoder field;
 * after recycle, decodeRegion returns null and isReady returns false.
 */
package com.welmero.newcolor.view.paint.pdf

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import java.io.InputStream

@androidx.annotation.Keep
class NormalImageRegionDecoder(private val uri: Uri) {
    companion object DecoderCompanion {

        private const val FILE_PREFIX = "file://"
        private const val ASSET_PREFIX = "file:///android_asset/"
        private const val RESOURCE_PREFIX = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
    }

    /**
     * RGB_565 stores two bytes per pixel and no alpha, so regions take half the memory of
     * ARGB_8888 but lose transparency.
     */
    private val bitmapConfig = Bitmap.Config.RGB_565

    /**
     * Null until init succeeds; recycle does not clear it, so the recycled flag marks a closed
     * decoder.
     */
    private var decoder: BitmapRegionDecoder? = null

    @Synchronized
    fun decodeRegion(sRect: RectF, sampleSize: Int): Bitmap? {
        // Returns null instead of throwing when init has not run or the decoder was recycled.
        if (decoder == null || decoder?.isRecycled == true) {
            return null
        }
        val options = BitmapFactory.Options()
        // The sample size shrinks the output; e.g. 4 decodes a 400x400 region into a 100x100
        // bitmap.
        options.inSampleSize = sampleSize
        options.inPreferredConfig = bitmapConfig
        // Float edges are truncated toward zero, not rounded, so 10.9 becomes 10.
        val rect = Rect(
                sRect.left.toInt(),
                sRect.top.toInt(),
                sRect.right.toInt(),
                sRect.bottom.toInt()
        )
        return decoder?.decodeRegion(rect, options)
    }

    /**
     * Not synchronized, so it should finish before other threads use the synchronized methods; any
     * failure to open or decode propagates to the caller.
     */
    @Throws(Exception::class)
    fun init(context: Context): Point {
        val uriString = uri.toString()
        // For android.resource URIs the authority names the package whose resources are read.
        if (uriString.startsWith(RESOURCE_PREFIX)) {
            var res: Resources? = null
            val packageName = uri.authority
            if (context.packageName == packageName) {
                res = context.resources
            } else {
                val pm = context.packageManager
                // Another app's resources come from the package manager, which throws
                // NameNotFoundException if that package is not installed.
                res = pm.getResourcesForApplication(packageName!!)
            }
            var id = 0
            val segments = uri.pathSegments
            val segmentCount = segments.size
            // Two path forms are accepted: drawable/name, looked up by name, or a single numeric
            // segment taken as the id, e.g. /drawable/page1 or /123; any other shape leaves id at
            // 0, which openRawResource rejects.
            if (segmentCount == 2 && segments[0] == "drawable") {
                val resName = segments[1]
                id = res!!.getIdentifier(resName, "drawable", packageName)
            } else if (segmentCount == 1 && TextUtils.isDigitsOnly(segments[0])) {
                try {
                    // isDigitsOnly can pass numbers beyond Int range; that parse failure is
                    // swallowed and id stays 0.
                    id = segments[0].toInt()
                } catch (ignored: NumberFormatException) {
                }

            }
            decoder = BitmapRegionDecoder.newInstance(res!!.openRawResource(id), false)
        } else if (uriString.startsWith(ASSET_PREFIX)) {
            val assetName = uriString.substring(ASSET_PREFIX.length)
            val assetStream = context.assets.open(assetName, AssetManager.ACCESS_RANDOM)
            decoder = BitmapRegionDecoder.newInstance(assetStream, false)
        } else if (uriString.startsWith(FILE_PREFIX)) {
            decoder = BitmapRegionDecoder.newInstance(uriString.substring(FILE_PREFIX.length), false)
        } else {
            // Every other scheme goes through the content resolver, and a null stream is turned
            // into an exception.
            var inputStream: InputStream? = null
            try {
                val contentResolver = context.contentResolver
                inputStream = contentResolver.openInputStream(this.uri)
                inputStream
                        ?: throw Exception("Content resolver returned null stream. Unable to initialise with uri.")

                decoder = BitmapRegionDecoder.newInstance(inputStream, false)
            } finally {
                // Runs whether or not decoding threw, and close errors are dropped so they cannot
                // replace the original exception.
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                    /* Ignore */
                }

            }
        }
        // Full image size in pixels before any sampling; every branch above either set decoder or
        // threw.
        return Point(decoder!!.width, decoder!!.height)
    }

    @Synchronized
    fun isReady(): Boolean {
        return decoder != null && !decoder!!.isRecycled
    }

    @Synchronized
    fun recycle() {
        // The field keeps the recycled decoder, which isReady then reports as not ready.
        decoder?.recycle()
    }
}
