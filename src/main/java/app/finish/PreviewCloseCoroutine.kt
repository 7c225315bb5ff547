package app.finish

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Dismisses the preview, waits briefly and then notifies the callback.
 */
internal suspend fun BottomSheetFragment.closePreview() {
    dismiss()

    withContext(Dispatchers.Default) {
        // The wait runs off the main thread, so onDismissed fires about 300 ms after dismiss.
        delay(300)
    }

    callback?.onDismissed()
}
