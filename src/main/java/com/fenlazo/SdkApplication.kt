/*
 * An Application base that publishes itself to AppContext in attachBaseContext, before onCreate
 * runs, and holds the process-wide user id set during startup.
 */
package com.fenlazo

import android.app.Application
import android.content.Context
import androidx.annotation.CallSuper
import app.device.AppContext

open class SdkApplication : Application() {
    @CallSuper
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppContext.application = this
    }

    @CallSuper
    override fun onCreate() {
        super.onCreate()
    }

    companion object {
        lateinit var mUserId: String
    }
}
