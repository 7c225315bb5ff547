package app.abtest

// 出错时释放abTest的订阅
class DisposeOnError<T>(@JvmField val owner: AbTestManager) : ud.f_2 {
    override fun accept(error: Any) {
        error as Throwable
        // Same guarded dispose as Disposer.run. It skips an absent or already disposed
        // subscription.
        val disposable = owner.disposable
        if (disposable != null && !disposable.isDisposed()) {
            owner.disposable!!.dispose()
        }
    }
}
