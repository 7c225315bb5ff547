/*
 * Wraps a Waiter so it can be stored as a distinct object.
 */
package app.channels

import kotlinx.coroutines.Waiter

class WaiterHolder(@JvmField val waiter: Waiter) {
    override fun toString(): String = "WaiterEB($waiter)"
}
