/*
 * Holds one shared instance in a volatile, thread-visible static field.
 */
package app.device

class SingletonHolder {
    companion object {
        @JvmField
        @Volatile
        var instance: SingletonHolder? = null
    }
}
