package abtest

import base.AbTestBase
import com.fenlazo.abtest.net.TestApi

/**
 * Holds a TestApi that is assigned after construction; reading testApi before that throws
 * UninitializedPropertyAccessException.
 */
class AbTestHolder() : AbTestBase() {
    internal lateinit var testApi: TestApi
}
