@file:JvmName("AppContextUtil")

package app.context

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Service
import android.app.backup.BackupAgent
import android.content.Context
import android.content.ContextWrapper

/**
 * Holds a Context in a static field, so it must be assigned before first read or access throws an
 * uninitialized-property error.
 */
@SuppressLint("StaticFieldLeak")
lateinit var appContext: Context

/**
 * Recurses through ContextWrapper bases; a wrapper whose base is itself stops the walk instead of
 * looping.
 */
fun Context.isApplicationContext(): Boolean =
    when (this) {
        // If the given Context is an Application
        is Application -> false
        // If the given Context is an Activity, a Service or a BackupAgent
        is Activity, is Service, is BackupAgent -> true
        is ContextWrapper ->
            // Unwrap the base Context unless it is the wrapper itself.
            baseContext === this ||
                    baseContext.isApplicationContext()
        else -> applicationContext == null
    }
