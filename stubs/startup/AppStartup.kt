// Stand-in for the android-startup library's startup task (not served by the registry).
// A startup creates one thing; the StartupManager runs it after the startups it names.
package startup

import android.content.Context

abstract class AppStartup<T> {
    abstract fun create(context: Context): T?

    /** On the main thread when true, else on a worker thread. */
    abstract fun callCreateOnMainThread(): Boolean

    /** Whether StartupManager.await() waits for this startup. */
    abstract fun waitOnMainThread(): Boolean

    /** Class names of the startups that must finish first. */
    open fun dependenciesByName(): List<String>? = null
}
