package app.channels

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

/**
 * Waiter that passes cancellation on to the continuation awaiting a [ChannelResult].
 */
class ChannelWaiter<E>(@JvmField val continuation: CancellableContinuationImpl<ChannelResult<E>>) : Waiter {
    /**
     * Passes the segment and slot index unchanged to the continuation.
     */
    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
        continuation.invokeOnCancellation(segment, index)
    }
}
