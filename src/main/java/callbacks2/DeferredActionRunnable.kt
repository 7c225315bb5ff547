/*
 * Runs one of four deferred actions chosen by opcode, casting target per branch; opcode 2 opens an
 * ActivityDialog over MainActivity, and any other unlisted opcode treats target as a Context for
 * the PubMatic preference helper.
 */
package callbacks2

import android.content.Context
import com.inmobi.media.C9
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.welmero.newcolor.MainActivity
import com.pubmatic.sdk.common.utility.POBSharedPreferenceUtil
import app.dialog.ActivityDialog

class DeferredActionRunnable(
    val target: Any?,
    val opcode: Int,
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> C9.a(target as C9)
            1 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            2 -> {
                val activity = target as MainActivity
                ActivityDialog(activity).show()
            }
            else -> POBSharedPreferenceUtil.b(target as Context)
        }
    }
}
