/*
 * Sets the view-ready flag, then asks the fragment to persist progress.
 */
package app.coloring

class MarkViewReadyAction(val paintFragment: PaintFragment) : () -> Unit {
    override operator fun invoke() {
        paintFragment.isViewReady = true
        paintFragment.persistProgress()
    }
}
