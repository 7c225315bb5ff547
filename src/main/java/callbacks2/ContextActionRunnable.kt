/*
 * Runs one of two actions on the held context: opcode 0 calls Rb.b, and every other value
 * initializes AppUtils.
 */
package callbacks2

import android.content.Context
import com.inmobi.media.Rb
import util.AppUtils

class ContextActionRunnable(
    val context: Context,
    val opcode: Int,
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> Rb.b(context)
            else -> AppUtils.initialize(context)
        }
    }
}
