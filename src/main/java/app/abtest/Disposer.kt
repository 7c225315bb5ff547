package app.abtest

import android.view.View
import io.bidmachine.ads.networks.gam_dynamic.x_2
import io.bidmachine.analytics.utils.Consumer
import io.bidmachine.utils.lazy.LazyValue

// 合并的回调：加入View集合、取值、释放AbTestManager的订阅
class Disposer(@JvmField val target: Any) : ud.a_2, LazyValue<Any?>, Consumer<Any?> {
    override fun accept(value: Any?) {
        (target as MutableSet<View>).add(value as View)
    }

    override fun get(): Any? {
        return x_2.d(target as x_2)
    }

    /**
     * Disposes only when a subscription exists and is not yet disposed, so calling this twice is
     * harmless. The target must be an AbTestManager.
     */
    override fun run() {
        val manager = target as AbTestManager
        val disposable = manager.disposable
        if (disposable != null && !disposable.isDisposed()) {
            manager.disposable!!.dispose()
        }
    }
}
