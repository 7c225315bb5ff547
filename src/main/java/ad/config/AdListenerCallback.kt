/*
 * Adapts a no-argument lambda into an AdListener, invoking it on completion.
 */
package ad.config

class AdListenerCallback(private val callback: () -> Unit) : AdListener {
    override fun onComplete() {
        callback.invoke()
    }

    override fun loadAd() {
    }
}
