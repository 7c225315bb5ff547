/*
 * Handles the video share button in one of three ways, after resetting its icon and showing
 * progress. An existing rendered video is shared at once. If only the "origin" part file exists,
 * the fragment starts an export. Otherwise the project directory is created and SaveVideoTask runs
 * on a background dispatcher.
 */
package app.finish

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.ShareResultBaseBinding
import app.coloring2.ColorFlowFiles
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShareVideoClickListener(
    private val fragment: OverlayFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.binding as ShareResultBaseBinding).shareVideoButton.setImageResource(R.drawable.ic_video_share)
        // Progress is shown before branching, so each of the three paths begins with it visible.
        fragment.setProgressVisible(visible = true)
        val artworkPath: String = fragment.imagePath
        val videoFile = ColorFlowFiles.videoFile(artworkPath)
        if (videoFile.exists()) {
            fragment.shareFile(videoFile)
        } else {
            val originFile = ColorFlowFiles.partFile(artworkPath, "origin")
            if (originFile.exists()) {
                fragment.startExport()
            } else {
                val projectDir = ColorFlowFiles.ensureProjectDir(artworkPath)
                // The task is tied to the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed. Dispatchers.Default keeps the work off the main thread.
                fragment.activity.lifecycleScope.launch(
                    Dispatchers.Default,
                    block = SaveVideoTask(fragment, projectDir)
                )
            }
        }
    }
}
