/*
 * Reads the Android SDK level once by reflection; it stays null when the lookup fails or the value
 * is not a positive Int.
 */
package compat

import platform.CompatBase

class CompatSdk : CompatBase() {

    object SdkIntHolder {
        @kotlin.jvm.JvmField
        val sdkInt: Int? = runCatching {
            (Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int)
                ?.takeIf { it > 0 }
        }.getOrNull()
    }

}
