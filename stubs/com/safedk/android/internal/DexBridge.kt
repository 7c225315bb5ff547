// Stand-in for the SafeDK ad-monitoring SDK's start hook (not served): it has nothing to watch here.
package com.safedk.android.internal

import android.content.Context

object DexBridge {
    @JvmStatic
    fun appClassOnCreateBefore(context: Context) {
    }
}
