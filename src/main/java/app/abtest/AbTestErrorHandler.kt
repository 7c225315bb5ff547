/*
 * Logs every error it receives at level 5 under the abtest tag, and the shared INSTANCE lets
 * callers reuse one consumer.
 */
package app.abtest

import app.json.LogUtil
import io.reactivex.rxjava3.functions.Consumer

class AbTestErrorHandler : Consumer<Throwable> {
    // 配置读取失败时记录日志
    override fun accept(error: Throwable) {
        error as Throwable
        LogUtil.log(5, "abtest---", "config/test.json not found")
    }

    companion object {
        @JvmField
        val INSTANCE = AbTestErrorHandler()
    }
}
