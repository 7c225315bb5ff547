/*
 * Supplies the sw_10dp dimension as a whole pixel offset.
 */
package app.finish

import happy.color.number.zen.coloring.paint.art.R

internal class ToolbarOffsetLambda(private val fragment: ShareDialog) : () -> Int {
    /**
     * The resource is read again on every call, using the dialog's current context and
     * configuration.
     */
    override fun invoke(): Int =
        fragment.context.resources.getDimensionPixelOffset(R.dimen.sw_10dp)
}
