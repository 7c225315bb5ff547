/*
 * Handles a consent result by starting SubsStateCoroutine().run() on Dispatchers.Default inside
 * the activity's lifecycle scope, whatever value canRequestAds has.
 */
package glide

import androidx.lifecycle.lifecycleScope
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.SubsStateCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConsentResultHandler(private val activity: MainActivity) : (Boolean) -> Unit {

    override fun invoke(canRequestAds: Boolean) {
        val lifecycleScope = activity.lifecycleScope
        // Because the launch is tied to lifecycleScope, it is cancelled once the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            SubsStateCoroutine().run()
        }
    }
}
