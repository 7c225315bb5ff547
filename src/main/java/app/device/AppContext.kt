package app.device

import android.app.Application

/** The running Application, set in SdkApplication.attachBaseContext before anything reads it. */
object AppContext {
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var application: Application
}
