/*
 * Passed by HintClickHandler to showRewarded; it adds one to the stored hint_count, then calls the
 * fragment's loadInitSource.
 */
package app.coloring

import com.fenlazo.FenlaZoApp

class HintRewardAction(private val fragment: PaintFragment) : () -> Unit {
    override fun invoke() {
        val store = FenlaZoApp.instance
        store.getInt("new_user_hint_count_used", 0)
        val count = store.getInt("hint_count", 0)
        store.putInt("hint_count", count + 1)
        fragment.loadInitSource()
    }
}
