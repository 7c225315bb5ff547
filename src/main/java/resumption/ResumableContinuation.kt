/*
 * Holds a select registration state in one volatile field that changes only by compare-and-set
 * through stateUpdater. The stateReg marker becomes a list of clause objects as clauses are added,
 * while stateCompleted, a Handle or stateCancelled end registration. trySelect succeeds only when
 * tryComplete adds the clause. cancel, also reached through invoke, moves any state other than
 * stateCompleted to stateCancelled.
 */
package resumption

import app.util.singletonListOf
import concurrency.ResumeTarget
import context.ExecutionContext
import coroutines.CancelHandler
import coroutines.PendingContinuation
import coroutines.Registration
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ResumableContinuation<R> : CancelHandler(), SelectInstance<R>, Registration {

    @kotlin.jvm.Volatile
    private var state: Any? = null

    override val context: ExecutionContext?
        get() = null

    override fun dispatchResume(target: ResumeTarget<*>, index: Int) {

    }

    override fun trySelect(clauseObject: Any?, result: Any?): Boolean {
        return tryComplete(clauseObject) == 1
    }

    inner class Handle

    // Returns 1 when the clause was added, 2 when cancelled, 3 when already completed.
    fun tryComplete(update: Any?): Int {
        while (true) { // lock-free loop
            val state = stateUpdater.get(this) // atomic read
            when {
                // A PendingContinuation state makes the loop spin and re-read until another thread
                // replaces it.
                state is PendingContinuation -> continue
                state == stateCompleted || state is ResumableContinuation<*>.Handle -> return 3
                state == stateCancelled -> return 2
                state == stateReg -> {
                    val list = singletonListOf(update) // start with a single element
                    // A failed compare-and-set means another thread changed the state, so the loop
                    // re-reads and tries again.
                    if (stateUpdater.compareAndSet(this, state, list)) return 1
                }
                // New clauses go to the front: registering a and then b leaves the state as [b,
                // a].
                state is List<*> -> { // multiple alternative clauses, need a list
                    val list = buildList<Any?> {
                        add(update)
                        addAll(state as Collection<Any?>)
                    }
                    if (stateUpdater.compareAndSet(this, state, list)) return 1
                }
                else -> error("Unexpected state: $state")
            }
        }
    }

    override fun invoke(cause: Throwable?) { cancel(cause) }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<ResumableContinuation<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(ResumableContinuation::class.java, Any::class.java, "state")
    }

    override fun cancel(cause: Throwable?) {
        while (true) {
            val state = stateUpdater.get(this)
            if (state === stateCompleted) return // already complete
            // Retries until its swap wins, so a completion seen on a later pass still stops the
            // cancel.
            if (stateUpdater.compareAndSet(this, state, stateCancelled)) return
        }
    }
}
