/*
 * Failure callback that drops the exception, while sign-out still reaches its completion listener.
 */
package app.settings

import com.google.android.gms.tasks.OnFailureListener

class IgnoreFailureListener : OnFailureListener {
    override fun onFailure(it: Exception) {
    }
}
