/*
 * Adds a fixed header map plus a JSON Content-Type to every outgoing request before passing it
 * down the OkHttp chain.
 */
package app.net.base

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头拦截器
 */
class HeaderInterceptor(
    headers: HashMap<String, String>
) :
    Interceptor {
    /**
     * Holds the caller's map by reference, not a copy.
     */
    private var headers: HashMap<String, String>?
    private var queryParams: HashMap<String, String>? = null

    init {
        this.headers = headers
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        // set headers
        if (headers != null && headers!!.isNotEmpty()) {
            // addHeader appends, so a header already on the request keeps its value and gains a
            // second entry.
            for ((key, value) in headers!!) {
                builder.addHeader(key, value)
            }
        }
        builder.addHeader("Content-Type", "application/json;charset=UTF-8")
        //set query params
        if (queryParams != null && queryParams!!.isNotEmpty()) {
            val newBuilder = originalRequest.url.newBuilder()
            if (queryParams != null) {
                for ((key, value) in queryParams!!) {
                    newBuilder.addQueryParameter(key, value)
                }
            }
            builder.url(newBuilder.build())
        }
        val request = builder.build()
        // Rebuilds the downstream response through newBuilder and returns that equivalent copy.
        return chain.proceed(request).newBuilder().build()
    }

}
