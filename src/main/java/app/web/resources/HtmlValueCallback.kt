/*
 * Caches a received value under the key's id; a non-String value throws ClassCastException at the
 * cast.
 */
package app.web.resources

import android.webkit.ValueCallback

class HtmlValueCallback<T>(
    private val cache: HtmlCache,
    private val key: HtmlCache.Key
) : ValueCallback<T> {
    override fun onReceiveValue(html: T) {
        html as String
        cache.values.put(key.id, html)
    }
}
