/*
 * Wraps the adapter's shakeView call for one view and handler in a Runnable.
 */
package app.daily

import android.os.Handler
import android.view.View

class ShakeRunnable(
    private val owner: DailyAdapter,
    private val view: View,
    private val handler: Handler
) : Runnable {
    override fun run() {
        owner.shakeView(view, handler)
    }
}
