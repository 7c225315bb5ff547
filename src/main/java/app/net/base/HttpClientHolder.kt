/*
 * Shared OkHttpClient, built by OkHttpClientFactory once on first access through a synchronized
 * lazy.
 */
package app.net.base

internal object HttpClientHolder {
    val okHttpClientLazy = lazy(OkHttpClientFactory)
}
