package syncer

/** Told by the login sync (sync.onLogin) when it has brought the pictures up to date. */
interface Syncer {
    /**
     * LoginSyncer posts DataChangedEvent here, so the picture lists redraw.
     */
    fun onDataChanged()
}
