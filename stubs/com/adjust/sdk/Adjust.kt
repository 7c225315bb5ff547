// Stand-in for the Adjust attribution SDK (not served): it keeps the configuration and session
// parameters it is given and tracks whether the app is in the foreground; it sends nothing.
package com.adjust.sdk

object Adjust {
    private val sessionCallbackParameters = LinkedHashMap<String, String>()
    private var config: AdjustConfig? = null
    private var resumed = false

    @JvmStatic
    fun addSessionCallbackParameter(key: String, value: String) {
        sessionCallbackParameters[key] = value
    }

    @JvmStatic
    fun onCreate(config: AdjustConfig) {
        this.config = config
    }

    @JvmStatic
    fun onResume() {
        resumed = true
    }

    @JvmStatic
    fun onPause() {
        resumed = false
    }
}
