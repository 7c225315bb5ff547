/*
 * Continuation for FillColorMediator's image save. On resume it stores the result, sets the sign
 * bit of stateFlags and re-enters the save routine with itself.
 */
package app.coloring

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SaveImgContinuation(
    val outerMediator: FillColorMediator,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var savedMediator: FillColorMediator? = null

    var savedResult: Any? = null

    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.savedResult = result
        // The sign bit marks that a result has arrived, so the re-entered routine resumes instead
        // of starting over.
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        return FillColorMediator.accessDoSaveImgEntity(outerMediator, this)
    }
}
