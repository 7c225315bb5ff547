/*
 * Consuming side of a channel: receive, select registration, iteration, cancellation.
 */
package app.channels

import java.util.concurrent.CancellationException
import selects.SelectInstance

interface ReceiveChannel<E> {
    fun receive(): Any?
    fun registerSelect(select: SelectInstance): Any?
    fun iterator(): ChannelIterator<E>
    fun cancel(cause: CancellationException)
}
