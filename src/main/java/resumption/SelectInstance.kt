package resumption

import context.ExecutionContext

/**
 * The context may be null, as ResumableContinuation's is.
 */
interface SelectInstance<in R> {

    /**
     * Returns a context for this select instance.
     */
    val context: ExecutionContext?

    /**
     * Tries to register the given clause object with this instance.
     */
    fun trySelect(clauseObject: Any?, result: Any?): Boolean
}
