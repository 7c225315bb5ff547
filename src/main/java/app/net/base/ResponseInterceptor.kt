package app.net.base

import app.device.AppContext
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.ByteString.Companion.encodeUtf8
import java.io.File

/**
 * Serves MainApi's own cache headers. A request marked "Cache: true" keeps its last good answer in
 * the app's cache folder, one file per URL. With "CacheControl: only-if-cached" that answer is
 * returned without a request; when there is none yet, the request goes to the network like
 * "normal" does.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Cache") != "true") {
            return chain.proceed(request)
        }
        // Each URL, query included, gets its own file, named by the MD5 hex of the full URL.
        val file = File(AppContext.application.cacheDir, "api/" + request.url.toString().encodeUtf8().md5().hex())
        // A cached answer always claims 200 and JSON, whatever the original response said.
        if (request.header("CacheControl") == "only-if-cached" && file.exists()) {
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(file.readBytes().toResponseBody("application/json".toMediaType()))
                .build()
        }
        val response = chain.proceed(request)
        // A failed answer passes through and leaves the cached file as it was.
        if (!response.isSuccessful) {
            return response
        }
        val body = response.body!!
        val contentType = body.contentType()
        // The body can be read only once, so it is buffered, saved, and returned as a fresh body.
        val bytes = body.bytes()
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        return response.newBuilder().body(bytes.toResponseBody(contentType)).build()
    }
}
