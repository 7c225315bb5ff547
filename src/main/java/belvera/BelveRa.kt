/*
 * When enabled, records each crashing object in a weakly held set and, if a further check passes,
 * logs the throwable and sends it as a crash-shield report; isTracked then answers membership.
 */
package belvera

import com.facebook.f0_2
import com.facebook.j_2
import com.facebook.y
import crashreport.CrashLogger
import crashreport.CrashReport
import crashreport.CrashReport.CrashReportType
import java.util.Collections
import java.util.WeakHashMap

object BelveRa {
    /**
     * Backed by a WeakHashMap, so membership never keeps an instance alive and entries drop once
     * it is otherwise unreachable.
     */
    @JvmField
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    @JvmField
    var enabled = false

    @JvmStatic
    fun reportCrash(instance: Any, throwable: Throwable?) {
        if (!enabled) return

        trackedObjects.add(instance)
        val keys: HashSet<y> = j_2.a_5
        if (f0_2.c()) {
            CrashLogger.log(throwable)
            CrashReport(throwable, CrashReportType.CrashShield).send()
        }
    }

    @JvmStatic
    fun isTracked(instance: Any): Boolean {
        return trackedObjects.contains(instance)
    }
}
