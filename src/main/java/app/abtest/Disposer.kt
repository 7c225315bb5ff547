/*
 * Casts its target to AbTestManager and disposes that manager's disposable if still active. A
 * target of any other type throws ClassCastException.
 */
package app.abtest

import io.reactivex.rxjava3.functions.Action

// 释放AbTestManager的订阅
class Disposer(@JvmField val target: Any) : Action {
    override fun run() {
        val manager = target as AbTestManager
        val disposable = manager.disposable
        if (disposable != null && !disposable.isDisposed()) {
            manager.disposable!!.dispose()
        }
    }
}
