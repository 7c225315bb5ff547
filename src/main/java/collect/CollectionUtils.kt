/*
 * Small collection helpers, plus an attribute array holding the resize_mode attribute.
 */
package collect

import java.util.Collections.singletonList
import happy.color.number.zen.coloring.paint.art.R
import java.util.AbstractCollection

/**
 * 集合工具
 */
object CollectionUtils {
    @JvmField
    val resizeModeAttrs: IntArray = intArrayOf(
        R.attr.resize_mode
    )

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun addIfNotNull(o: Any?, list: AbstractCollection<Any?>?) {
        if (o != null) {
            list!!.add(o)
        }
    }

    @JvmStatic
    fun compactList(list: ArrayList<Any?>): List<Any?> {
        // Only lists of two or more come back as the same trimmed instance. Sizes 0 and 1 return
        // new unmodifiable lists, so later changes to the input do not show in the result.
        return when (list.size) {
            0 -> {
                emptyList<Any?>()
            }

            1 -> {
                singletonList(list.first())
            }

            else -> {
                list.trimToSize()
                list
            }
        }
    }
}
