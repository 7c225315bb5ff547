/*
 * Defines the marker objects that ResumableContinuation compares as its registered, completed and
 * cancelled states, plus two small checks.
 */
package resumption

import concurrency.Marker
import reflection.PropertyInfo

@JvmField
val stateReg = Marker("STATE_REG")

@JvmField
val stateCompleted = Marker("STATE_COMPLETED")

@JvmField
val stateCancelled = Marker("STATE_CANCELLED")

fun PropertyInfo.hasNoGetter(): Boolean = getter == null

// Walks the class hierarchy and matches the exception class by its name
fun isProcessCanceled(e: Throwable): Boolean {
    var c = e.javaClass as Class<*>?
    while (true) {
        if (c!!.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        // Walking up to superclasses makes subclasses of the named exception match too, and
        // reaching the null superclass above Object returns false.
        c = c.superclass
        if (c == null) {
            return false
        }
    }
}
