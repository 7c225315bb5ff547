package device

/** What kind of device this is: "tablet" or "mobile", set by BaseSdkStartup. */
object DeviceInfo {
    /**
     * Null before BaseSdkStartup has run, so readers must allow null.
     */
    var deviceType: String? = null
}
