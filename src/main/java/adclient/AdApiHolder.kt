package adclient

import base.AbTestBase
import com.fenlazo.ad.net.ADApi

/** Holds the ad-config service, made on first use. */
class AdApiHolder : AbTestBase() {
    /**
     * Null until a caller creates the service and stores it here.
     */
    var api: ADApi? = null
}
