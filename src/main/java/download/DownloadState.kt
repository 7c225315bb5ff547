/*
 * The three outcomes a download reports: percentage progress, the finished file, or a failure.
 */
package download

import java.io.File

sealed class DownloadState {

  data class InProgress(val progress: Int) : DownloadState()

  data class Success(val file: File) : DownloadState()

  data class Error(val throwable: Throwable) : DownloadState()
}
