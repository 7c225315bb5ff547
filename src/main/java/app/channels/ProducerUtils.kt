/*
 * Suspends the producer until its channel closes, then runs block in finally, so it runs even when
 * cancelled.
 */
package app.channels

import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Only the producer's own Job passes this check.
    if (kotlin.coroutines.coroutineContext[Job] !== this)
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}
