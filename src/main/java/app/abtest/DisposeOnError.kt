/*
 * On any error, disposes the owner's disposable if it is set and still active. The error value
 * itself is not used.
 */
package app.abtest

import io.reactivex.rxjava3.functions.Consumer

// 出错时释放abTest的订阅
class DisposeOnError<T>(@JvmField val owner: AbTestManager) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error as Throwable
        val disposable = owner.disposable
        if (disposable != null && !disposable.isDisposed()) {
            owner.disposable!!.dispose()
        }
    }
}
