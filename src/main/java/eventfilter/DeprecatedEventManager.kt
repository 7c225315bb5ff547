/*
 * Keeps two tables built from the event restriction JSON in the app settings: names of events
 * dropped whole, and, for other listed events, their deprecated parameters. loadDeprecatedEvents
 * fills the tables. filterDeprecatedEvents removes matching events from a batch in place, consults
 * only the name set, and acts only after enabled is set to true. Both methods return at once when
 * BelveRa.isTracked reports true, and they catch errors raised inside their try blocks.
 */
package eventfilter

import androidx.annotation.RestrictTo
import com.facebook.appevents.d_2
import com.facebook.internal.e0_2
import com.facebook.internal.r_2
import com.facebook.j_2
import belvera.BelveRa
import org.json.JSONArray
import org.json.JSONObject

/**
 * Drops app events that the fetched app settings mark as deprecated.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DeprecatedEventManager {
    /**
     * This list is cleared before each successful parse, so it holds only the entries from the
     * latest load.
     */
    private val deprecatedEvents: MutableList<DeprecatedEvent> = mutableListOf()
    /**
     * This set is added to but not cleared here, so a name stays in it once it has been loaded.
     */
    private val deprecatedEventNames: MutableSet<String> = mutableSetOf()
    /**
     * Defaults to false, so filterDeprecatedEvents leaves batches untouched until a caller sets
     * it.
     */
    var enabled = false

    @Synchronized
    fun loadDeprecatedEvents() {
        // Once BelveRa tracks this object, loading is skipped and the previous contents stay.
        if (BelveRa.isTracked(this))
            return
        try {
            val application = j_2.c()
            // A null settings result ends the load and leaves both tables unchanged.
            val queryAppSettings = r_2.f(application, false) ?: return
            val eventsRestrictionConfig = queryAppSettings.m
            // A null or empty config leaves the tables as they were. Text that is not valid JSON
            // throws JSONException before the clear, and the Exception catch swallows it.
            if (eventsRestrictionConfig != null && eventsRestrictionConfig.isNotEmpty()) {
                val restrictiveEventJsonObject = JSONObject(eventsRestrictionConfig)
                deprecatedEvents.clear()
                val keys = restrictiveEventJsonObject.keys()
                while (keys.hasNext()) {
                    val eventKey: String = keys.next()
                    val restrictiveEvent =
                        restrictiveEventJsonObject.getJSONObject(eventKey) ?: continue
                    // For example,
                    // {"Purchase":{"is_deprecated_event":true},"Search":{"deprecated_param":["q"]}}
                    // puts Purchase in the name set and adds Search to the event list, with its
                    // array passed to e0_2.f.
                    if (restrictiveEvent.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(eventKey)
                    } else {
                        val deprecatedParams: JSONArray? =
                            restrictiveEvent.optJSONArray("deprecated_param")
                        // An event without a deprecated_param array keeps this empty list.
                        val deprecatedParamsList = mutableListOf<String>()
                        DeprecatedEvent(eventKey, deprecatedParamsList).apply {
                            if (deprecatedParams != null) {
                                this.deprecatedParams =
                                    e0_2.f(deprecatedParams)
                            }
                            deprecatedEvents.add(this)
                        }
                    }
                }
            }
        } catch (e: Exception) {

        } catch (e: Throwable) {
            // Only throwables that are not Exceptions, such as Errors, reach here; ordinary
            // exceptions are caught silently above.
            BelveRa.reportCrash(this, e)
        }
    }

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<d_2>) {
        if (BelveRa.isTracked(DeprecatedEventManager::class.java))
            return
        try {
            if (!enabled) {
                return
            }

            // Removal goes through the iterator, so the list can shrink during the walk without a
            // ConcurrentModificationException.
            val iter = events.iterator()
            while (iter.hasNext()) {
                if (deprecatedEventNames.contains(iter.next().f)) {
                    iter.remove()
                }
            }
        } catch (e: Throwable) {
            BelveRa.reportCrash(DeprecatedEventManager::class.java, e)
        }
    }

    /**
     * deprecatedParams is a var so that loadDeprecatedEvents can swap in the parsed list after
     * construction.
     */
    class DeprecatedEvent(val eventName: String, var deprecatedParams: List<String>)
}
