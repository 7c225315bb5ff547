package callback

/** A screen that re-applies the skin to its own views; as a [SkinHost] it does so on refresh. */
interface SkinRefreshable : SkinHost {
    fun refreshSkin()

    /**
     * Refreshing means re-applying the skin, so implementers write only refreshSkin.
     */
    override fun refresh() = refreshSkin()
}
