package sync

import androidx.lifecycle.ViewModel

/**
 * The picture sync's own scope (`SyncManager.viewModelScope`): remote work started from a screen
 * runs here, so closing the screen does not cancel it.
 */
object SyncManager : ViewModel()
