/*
 * Downloads the image's zip into its project directory as color.zip, then transforms it into the
 * given video file and starts the dialog's export. run collects the download flow with
 * VideoDownloadCollector, which acts only on Success and leaves progress and error states
 * unhandled.
 */
package app.finish

import app.coloring2.ColorFlowFiles
import app.flow.FlowCollector
import app.flow.FlowFileCipher
import download.DownloadRepository
import download.DownloadState
import java.io.File

class SaveVideoTask(
    private val dialog: ShareDialog,
    private val videoFile: File
) {
    suspend fun run() {
        DownloadRepository.download(
            dialog.imgDetail?.zipUrl!!,
            File(ColorFlowFiles.projectDir(dialog.imagePath), "color.zip")
        ).collect(VideoDownloadCollector(dialog, videoFile))
    }

    class VideoDownloadCollector(
        private val dialog: ShareDialog,
        private val videoFile: File
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            when (value) {
                is DownloadState.InProgress -> {
                }
                is DownloadState.Success -> {
                    //开始解密和复制文件
                    FlowFileCipher.transform(value.file, videoFile.absolutePath, "ZIP_PASSWORD_PLACEHOLDER".toCharArray())

                    // The downloaded zip is deleted after the transform and before export starts,
                    // leaving only the output file.
                    value.file.delete()
                    dialog.startExport()
                }
                is DownloadState.Error -> {
                }
            }
        }

    }
}
