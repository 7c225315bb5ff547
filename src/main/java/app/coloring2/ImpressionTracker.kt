package app.coloring2

import android.os.Bundle
import com.welmero.newcolor.bean.LibraryBean

/** Logs each picture of a list the first time it shows, once per tracker; [source] names the list. */
class ImpressionTracker(private val source: String) {
    /**
     * Ids already logged. The set lives as long as the tracker, so a new tracker logs them again.
     */
    private val shownIds = HashSet<String>()

    /** Logs the pictures at positions [first] to [last] of [list] that have not shown yet. */
    fun trackRange(list: List<LibraryBean>, first: Int, last: Int) {
        // The range is clamped to the list; an empty list gives 0..-1, which runs no iterations.
        for (i in maxOf(first, 0)..minOf(last, list.size - 1)) {
            val id = list[i].id
            // add is false for an id already seen, so repeated ranges on every scroll log nothing
            // new.
            if (shownIds.add(id)) {
                val bundle = Bundle()
                bundle.putString("id", id)
                bundle.putString("source", source)
                AnalyticsTracker.logEvent(bundle, "image_show")
            }
        }
    }
}
