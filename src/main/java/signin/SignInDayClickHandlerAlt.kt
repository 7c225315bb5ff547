/*
 * Click listener for a sign-in day cell that forwards a 1-based day number to the adapter's
 * onDayClick when that day is today and not yet signed.
 */
package signin

import android.view.View
import com.welmero.newcolor.db.bean.SignEntity
import kotlin.jvm.functions.Function1
import util.DateUtil
import viewholder.SignInViewHolder

class SignInDayClickHandlerAlt(
    private val dayEntity: SignEntity,
    private val statusEntity: SignEntity,
    private val adapter: SignInDayAdapter,
    private val holder: SignInViewHolder
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Date comes from dayEntity but signed state from statusEntity; holder position 0 reports
        // day 1.
        if (DateUtil.today() == dayEntity.getDayString() && !statusEntity.isSigned()) {
            adapter.onDayClick.invoke(holder.adapterPosition + 1)
        }
    }
}
