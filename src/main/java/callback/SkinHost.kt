package callback

/** A screen that shows the skin and redraws when it changes. */
interface SkinHost {
    /**
     * Called when the skin changes; the screen redraws in it.
     */
    fun refresh()
}
