/*
 * Forwards PixelCopy's result code, with the two values captured at construction, to m9.a.
 */
package callbacks2

import android.view.PixelCopy
import com.inmobi.media.m9
import kotlin.jvm.internal.c0_2

class PixelCopyListener(
    val bitmap: c0_2,
    val callback: m9,
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(result: Int) {
        m9.a(bitmap, callback, result)
    }
}
