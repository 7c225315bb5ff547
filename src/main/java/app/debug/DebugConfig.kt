package app.debug

/** Debug switches; all off in a release build. */
object DebugConfig {
    /** Debug mode: ad test devices and the attribution sandbox. */
    @JvmField
    var enabled = false

    /** Test mode (debug builds only): library lists skip the cache and every theme is open. */
    @JvmField
    var testMode = false
}
