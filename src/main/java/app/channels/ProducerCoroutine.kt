/*
 * Ties a producer's lifetime to its channel: normal completion closes it without a cause, and
 * cancellation closes it with the cancellation cause.
 */
package app.channels

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: BufferedChannel<E>
) : ChannelCoroutine<E>(parentContext, channel), ProducerScope<E> {
    override val isActive: Boolean get() = super.isActive

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // If the channel was already closed and no one handled the cause, report it through the
        // context.
        if (!channel.close(cause) && !handled)
            handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Unit) {
        channel.close(null)
    }
}
