/*
 * Sets the data-ready flag, then asks the fragment to persist progress.
 */
package app.coloring

class MarkDataReadyAction(val paintFragment: PaintFragment) : () -> Unit {
    override operator fun invoke() {
        paintFragment.isDataReady = true
        paintFragment.persistProgress()
    }
}
