/*
 * Producing side of a channel: send, offer, close, close handlers.
 */
package app.channels

interface SendChannel<in E> {
    val isClosedForSend: Boolean
    suspend fun send(element: E)
    fun offer(element: E): Any?
    fun close(cause: Throwable?): Boolean
    fun invokeOnClose(handler: (Throwable?) -> Unit)
}
