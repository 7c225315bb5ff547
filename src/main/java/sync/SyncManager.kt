package sync

import androidx.lifecycle.ViewModel

/**
 * The app-wide scope of the cloud sync calls (viewModelScope), so a delete or restart outlives the
 * dialog that started it. Never cleared.
 */
object SyncManager : ViewModel()
