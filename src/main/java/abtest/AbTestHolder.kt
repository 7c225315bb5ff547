package abtest

import base.AbTestBase
import com.fenlazo.abtest.net.TestApi

/**
 * Holds the TestApi, made on first use.
 */
class AbTestHolder() : AbTestBase() {
    var api: TestApi? = null
}
