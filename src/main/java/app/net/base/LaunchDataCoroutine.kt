/*
 * Wraps a suspend block as an object whose invoke runs it.
 */
package app.net.base

class LaunchDataCoroutine<T>(private val block: suspend () -> T?) : suspend () -> T? {
    override suspend fun invoke(): T? {
        return block()
    }
}
