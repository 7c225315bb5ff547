package download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File

/**
 * The download and its error mapping both sit upstream of flowOn, so both run on IO.
 */
object DownloadRepository {
    /**
     * Downloads url into file on the IO dispatcher: InProgress percentages, then Success(file), or
     * Error when the request or the write fails.
     */
    fun download(url: String, file: File): Flow<DownloadState> =
        flow { DownloadFileCoroutine(url, file)(this) }
            .catch { DownloadErrorCoroutine()(this, it) }
            .flowOn(Dispatchers.IO)
}
