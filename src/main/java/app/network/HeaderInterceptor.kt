/*
 * Rewrites each outgoing OkHttp request with the given headers, a JSON Content-Type and any query
 * parameters, then forwards it. A failure anywhere on this path becomes a synthetic response
 * instead of an exception, so callers must check the status code.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 请求头拦截器 - 用于设置HTTP请求头和查询参数
 */
class HeaderInterceptor(
    /** HTTP请求头映射表，键为请求头名称，值为请求头值 */
    val headers: HashMap<String, String>?
) : Interceptor {

    /** URL查询参数映射表，键为查询参数名称，值为查询参数值 */
    val queryParams: HashMap<String, String>? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        val request = chain.request()
        var builder: Request.Builder? = null
        try {
            builder = request.newBuilder()
            // 设置请求头
            headers?.entries?.forEach { entry ->
                builder.addHeader(entry.key, entry.value)
            }

            // 默认添加 JSON 格式的 Content-Type 请求头
            builder.addHeader("Content-Type", "application/json;charset=UTF-8")

            // 设置查询参数
            if (!queryParams.isNullOrEmpty()) {
                // 构建新的URL并添加查询参数
                val urlBuilder = request.url.newBuilder()
                // addQueryParameter appends, so a name already present in the URL ends up twice
                // rather than being replaced.
                queryParams.forEach { (key, value) ->
                    urlBuilder.addQueryParameter(key, value)
                }
                builder.url(urlBuilder.build())
            }

            // An exception thrown by later interceptors or by the network call lands in the catch
            // below, so the caller gets the code-666 response instead of the exception.
            response = chain.proceed(builder.build())
            response = response.newBuilder().build()
        } catch (ex: Exception) {
            // 出错时返回状态码 666、内容为 "{}" 的替代响应
            response = Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(666)
                .message("RequestInterceptor-SetHeaders-error -url --" + chain.request().url)
                .body(ResponseBody.create(null, "{}"))
                .build()
        }

        return response
    }
}
