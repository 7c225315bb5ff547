/*
 * Emits a single DownloadState.Error wrapping the given failure into the collector.
 */
package download

import kotlinx.coroutines.flow.FlowCollector

class DownloadErrorCoroutine {
  suspend operator fun invoke(flow: FlowCollector<DownloadState>, error: Throwable) {
    flow.emit(DownloadState.Error(error))
  }
}
