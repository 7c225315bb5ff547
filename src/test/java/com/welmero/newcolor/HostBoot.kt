package com.welmero.newcolor

import com.welmero.newcolor.provider.BootProvider

/**
 * Android creates the manifest's content providers before Application.onCreate; Robolectric, the
 * host here, creates them only when they are first queried (robolectric issue 8461). Tests and the
 * start command run with the Application created lazily and call this first, so the App starts
 * after its providers as on a device.
 */
object HostBoot {
    fun createProviders() {
        BootProvider().onCreate()
    }
}
