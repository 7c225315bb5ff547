/*
 * Creates a fresh SharedEventSource on each call and serves as the lazy initializer of its
 * singleton.
 */
package app.coloring

object InstanceFactory : () -> SharedEventSource {
    override fun invoke(): SharedEventSource = SharedEventSource()
}
