/*
 * Plain holder of startup values; the nested Counter starts retries at zero.
 */
package startup.model

class StartupFlags (
    val count: Int,
    val timestamp: Long,
    val enabled: Boolean?,
) {
    class Counter {
        var retries = 0
        val flag: Boolean? = true
    }
}
