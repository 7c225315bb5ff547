/*
 * Downloads a URL into a local file and reports through a flow collector. A failed HTTP status
 * emits Error, copying emits rising InProgress percentages, and completion emits Success with the
 * file. Network or file exceptions are not caught and propagate to the caller.
 */
package download

import com.welmero.newcolor.net.MainApi
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Retrofit
import java.io.File
import java.io.IOException

class DownloadFileCoroutine(private val url: String, private val file: File) {

  suspend operator fun invoke(flow: FlowCollector<DownloadState>) {
    // A new Retrofit client is built on every call, based on this URL's scheme and host; execute()
    // blocks until the response headers arrive.
    val response = Retrofit.Builder()
      .baseUrl(getUrlBase(url))
      .build()
      .create(MainApi::class.java)
      .download(url)
      .execute()

    if (!response.isSuccessful) {
      flow.emit(DownloadState.Error(IOException(response.toString())))
      return
    }

    val body = response.body()!!
    val contentLength = body.contentLength()
    // Bytes copied so far, and the last percentage that was emitted.
    var current = 0
    var preProgress = 0

    file.outputStream().use { output ->
      val input = body.byteStream()
      val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
      var bytesRead = input.read(buffer)
      while (bytesRead >= 0) {
        output.write(buffer, 0, bytesRead)

        current += bytesRead
        bytesRead = input.read(buffer)

        // current * 100L widens the product to Long; for contentLength 1000 and 15 bytes copied
        // this gives 1.
        val progress = (current * 100L / contentLength).toInt()
        // Emits only when the whole-number percentage rises, so copying 15 and then 19 of 1000
        // bytes yields just one InProgress(1).
        if (progress - preProgress > 0) {
          flow.emit(DownloadState.InProgress(progress))
          preProgress = progress
        }
      }
    }

    flow.emit(DownloadState.Success(file))
  }

  // Scheme (if any) plus everything up to and including the first '/' after it
  private fun getUrlBase(url: String): String {
    val schemeIndex = url.indexOf("://")
    var scheme = ""
    var rest = url
    if (schemeIndex != -1) {
      scheme = url.substring(0, schemeIndex + "://".length)
      rest = url.substring(schemeIndex + "://".length)
    }
    val slashIndex = rest.indexOf("/")
    if (slashIndex != -1) {
      rest = rest.substring(0, slashIndex + 1)
    }
    return scheme + rest
  }
}
