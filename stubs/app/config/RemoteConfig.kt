package app.config

/**
 * Stand-in for the app's remote config (Firebase Remote Config, not served): nothing is fetched
 * here, so every flag has its default, false, unless a test sets it.
 */
class RemoteConfig private constructor() {
    private val values = HashMap<String, Boolean>()

    fun getBoolean(key: String): Boolean = values[key] ?: false

    fun setBoolean(key: String, value: Boolean) {
        values[key] = value
    }

    companion object {
        val instance by lazy { RemoteConfig() }
    }
}
