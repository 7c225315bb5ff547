/*
 * Provides shared helpers for startup and event flushing, with no state of its own. One helper
 * merges collections into an insertion-ordered set, another builds a string key from a class name,
 * and another filters startup items into an ObjectSet. The object also acts as the
 * FeatureManager.Callback: when a feature check reports it is enabled and BelveRa does not block
 * FlushScheduler, it hands FlushTasks.instance to the Facebook SDK executor.
 */
package app.util

import android.text.TextUtils
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import belvera.BelveRa
import events.FlushScheduler
import events.FlushTasks
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import sets.ObjectSet
import startup.StartupItem

object CommonUtils : FeatureManager.Callback {

    /**
     * An empty collection returns existing as is, even when existing is null. An existing
     * LinkedHashSet is changed in place, and any other collection is copied into a new one, so
     * duplicates drop and first-seen order stays: existing [a, b] plus [b, c] gives {a, b, c}.
     */
    fun <T> mergeCollections(existing: Collection<T>?, collection: Collection<T>): Collection<T>? {
        if (collection.isEmpty()) {
            return existing
        }
        if (existing == null) {
            return collection
        }
        if (existing is LinkedHashSet<T>) {
            existing.addAll(collection)
            return existing
        }
        val merged = LinkedHashSet(existing)
        merged.addAll(collection)
        return merged
    }

    fun getUniqueKey(clazz: Class<*>): String {
        return "com.rousetime.android_startup.defaultKey:" + clazz.name
    }

    fun filterValid(originList: ArrayList<Any>): ObjectSet<Any> {
        val objectSet = ObjectSet<Any>()
        originList.forEach {
            // The cast throws ClassCastException for any non-null element that is not a
            // StartupItem. Nulls and the shared placeholder, matched by identity, are skipped.
            val startup = it as StartupItem?
            if (startup != null && startup !== StartupItem.Placeholder.instance) {
                objectSet.add(it)
            }
        }
        return objectSet
    }

    /**
     * Schedules the flush only when enabled and FlushScheduler is not blocked by BelveRa.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            if (!BelveRa.isBlocked(FlushScheduler::class.java)) {
                // The inner catch swallows every Exception, so only Throwables that are not
                // Exceptions, such as Errors, reach the outer catch and BelveRa.report.
                try {
                    try {
                        FacebookSdk.getExecutor().execute(FlushTasks.instance)
                    } catch (e: Exception) {
                        // scheduling failures are ignored
                    }
                } catch (e: Throwable) {
                    BelveRa.report(FlushScheduler::class.java, e)
                }
            }
        }
    }
}
