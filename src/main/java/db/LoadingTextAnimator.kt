package db

import android.os.Handler
import android.os.Looper
import android.widget.TextView

/**
 * The paint screen's loading caption: the text followed by one to three dots, one more every
 * 400 ms, until running is cleared and the pending tick removed.
 */
class LoadingTextAnimator(private val textView: TextView?, private val text: String?) {
    /**
     * Cleared only from outside; a tick that sees it false ends the chain and posts no further
     * tick.
     */
    var running = false
    val handler = Handler(Looper.getMainLooper())
    private var dots = 0
    val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!running) return
            // Cycles 1, 2, 3, 1, …; the first tick after start shows one dot.
            dots = dots % 3 + 1
            textView?.text = (text ?: "") + ".".repeat(dots)
            handler.postDelayed(this, 400L)
        }
    }

    fun start() {
        running = true
        // Drops a pending tick so a second start does not run two chains at once.
        handler.removeCallbacks(tickRunnable)
        tickRunnable.run()
    }
}
