package sync

import androidx.lifecycle.ViewModel

/**
 * The scope the remote image sync runs in (written from its callers, which launch in its
 * viewModelScope): a view model that is never cleared, so a remote delete outlives the screen
 * that starts it.
 */
object SyncManager : ViewModel()
