/*
 * Adapts a task failure to the callback, passing false and dropping the exception.
 */
package sync

import com.google.android.gms.tasks.OnFailureListener

class UpdateFailureListener(
    private val callback: (Any?) -> Unit
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        callback.invoke(false)
    }
}
