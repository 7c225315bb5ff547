/*
 * Adapts a task success to the callback, forwarding the task's result unchanged.
 */
package sync

import com.google.android.gms.tasks.OnSuccessListener

class RemoveSuccessListener(
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any?> {
    override fun onSuccess(o: Any?) {
        callback.invoke(o)
    }
}
