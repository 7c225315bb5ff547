/*
 * Dismisses the home footer's float view through MainActivity.dismissFloat. The cast throws if the
 * binding is not a HomeBinding.
 */
package glide

import com.welmero.newcolor.MainActivity
import app.binding.HomeBinding

class ShowAchFloatBottomAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val hasAch = MainActivity.hasAchievement
        val binding = activity.binding as HomeBinding
        val floatLayout = binding.footerBinding.rootView
        MainActivity.dismissFloat(floatLayout, true)
    }
}
