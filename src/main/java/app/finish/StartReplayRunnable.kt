package app.finish

import android.view.View

/**
 * Shows the replay image, hides the pattern and starts the replay.
 */
class StartReplayRunnable(val fragment: ColorDetailFragment) : Runnable {
    override fun run() {
        // Shows the replay image and hides the pattern before starting playback; a null
        // binding makes this do nothing.
        fragment.binding?.replayImage?.visibility = View.VISIBLE
        // GONE rather than INVISIBLE, so the pattern also gives up its layout space.
        fragment.binding?.patternImage?.visibility = View.GONE
        fragment.binding?.replayImage?.play()
    }
}
