/*
 * A no-op function object for any place that needs a () -> Unit callback.
 */
package app.fill

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }

}
