/*
 * Orders color groups so that unfinished ones come before finished ones. Both arguments must be
 * ColorGroup objects.
 */
package app.coloring

import app.model.ColorGroup

class ZOrderComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        // Finished groups sort after unfinished ones
        fun isFinished(cg: ColorGroup) = cg.filledCount >= cg.totalCount
        val fa = isFinished(a as ColorGroup)
        val fb = isFinished(b as ColorGroup)
        // Unfinished maps to 0 and finished to 1, so unfinished against finished gives -1. Two
        // groups with the same status compare as 0, which leaves their order unchanged.
        return Integer.compare(if (fa) 1 else 0, if (fb) 1 else 0)
    }
}
