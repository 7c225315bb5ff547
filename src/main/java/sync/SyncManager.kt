package sync

import androidx.lifecycle.ViewModel

/**
 * The cloud sync's own scope (viewModelScope), which no screen owns, so a dialog or activity that
 * closes cannot cancel a sync it started (ResetClickListener, DeleteClickListener, onLogin).
 */
object SyncManager : ViewModel()

/** The name onLogin gives the same scope. */
typealias SyncDateModel = SyncManager
