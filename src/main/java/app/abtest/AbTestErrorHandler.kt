package app.abtest

import app.json.LogUtil
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed

class AbTestErrorHandler : ud.f_2 {
    // 配置读取失败时记录日志
    override fun accept(error: Any) {
        error as Throwable
        // Every error is logged with the same missing-file message, whatever its cause.
        LogUtil.log(5, "abtest---", "config/test.json not found")
    }

    companion object {
        @JvmField
        var sharedInstance: ij.i_2? = null

        @JvmField
        val INSTANCE = AbTestErrorHandler()

        @JvmField
        val NO_OWNER = ei.x_2("NO_OWNER")

        @JvmStatic
        fun createLock(): hi.d_2 = hi.d_2(false)

        // 依次交给已注册的处理器，最后交给当前线程的UncaughtExceptionHandler
        @JvmStatic
        fun handleUncaught(context: af.f_2, exception: Throwable) {
            // Handlers run in order. ExceptionSuccessfullyProcessed ends all reporting. Any other
            // failure from a handler goes to the thread's handler, and the loop then continues.
            for (handler in ei.e_2.a) {
                try {
                    handler.handleException(context, exception)
                } catch (processed: ExceptionSuccessfullyProcessed) {
                    return
                } catch (t: Throwable) {
                    // A handler that rethrows the same exception is reported as is. Otherwise the
                    // exception is wrapped, with the original attached as suppressed.
                    val error = if (exception === t) {
                        exception
                    } else {
                        RuntimeException("Exception while trying to handle coroutine exception", t).also {
                            it.addSuppressed(exception)
                        }
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, error)
                }
            }
            try {
                // The context is attached for diagnostics. If attaching fails, the original
                // exception is still reported.
                exception.addSuppressed(DiagnosticCoroutineContextException(context))
            } catch (t: Throwable) {
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        fun putBoolean(builder: z.u0, key: String?, value: Boolean?) {
            // A null value still writes the key, using mi.v_2.b instead of skipping it.
            builder.c(key, if (value == null) mi.v_2.b else mi.s_2(value, false))
        }

        @JvmStatic
        fun putString(builder: z.u0, key: String, value: String?) {
            builder.c(key, t0.b_2.b(value))
        }
    }
}
