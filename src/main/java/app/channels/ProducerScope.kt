/*
 * Coroutine scope that can also send elements to its channel.
 */
package app.channels

import kotlinx.coroutines.CoroutineScope

interface ProducerScope<in E> : CoroutineScope, SendChannel<E>
