package ci

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Collects [flow] into the given collector for as long as [transform] returns `true`.
 */
class z_2<T>(
    private val flow: Flow<T>,
    private val transform: suspend FlowCollector<T>.(value: T) -> Boolean,
) {
    /**
     * Each call builds its own collector, so the abort it raises can be told apart from aborts
     * raised by other collectors.
     */
    suspend operator fun invoke(collector: FlowCollector<T>) {
        val whileCollector = a(transform, collector)
        try {
            flow.collect(whileCollector)
        } catch (e: AbortFlowException) {
            // Only the abort raised by this collector ends the collection quietly
            if (e.owner != whileCollector) throw e
        }
    }

    /**
     * FlowCollector which hands each value to [transform] and aborts the flow once it returns `false`.
     */
    class a<T>(
        private val transform: suspend FlowCollector<T>.(value: T) -> Boolean,
        private val downstream: FlowCollector<T>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Returning false stops upstream by throwing. invoke swallows the exception only when
            // this instance is its owner.
            if (!downstream.transform(value)) throw AbortFlowException(this)
        }
    }
}
