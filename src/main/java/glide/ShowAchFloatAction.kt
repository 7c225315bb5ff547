/*
 * Dismisses the home header's float view through MainActivity.dismissFloat. The cast throws if the
 * binding is not a HomeBinding.
 */
package glide

import com.welmero.newcolor.MainActivity
import app.binding.HomeBinding

class ShowAchFloatAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val hasAch = MainActivity.hasAchievement
        val binding = activity.binding as HomeBinding
        val floatLayout = binding.headerBinding.rootView
        MainActivity.dismissFloat(floatLayout, true)
    }
}
