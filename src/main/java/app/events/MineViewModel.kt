package app.events

import androidx.lifecycle.ViewModel

/** The mine tab's view model; it holds nothing yet. */
class MineViewModel : ViewModel()
