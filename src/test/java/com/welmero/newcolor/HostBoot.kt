package com.welmero.newcolor

import app.debug.DebugConfig
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.provider.BootProvider
import contentserver.ContentServer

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

    /**
     * The content server stand-in (stubs/contentserver). One serves the whole run: ApiHolder keeps
     * the MainApi it built first, so the server keeps its port, also across a stop and start.
     */
    private var contentServer: ContentServer? = null
    private var contentPort = 0

    /**
     * Starts the content server unless it runs and points the app's hosts at it through the code's
     * own settings: KV debug_base_url, honoured by ApiHolder while DebugConfig.enabled, which
     * MainActivity.onCreate sets from KV debug_settings (set here too, for runs without it). Call
     * once the Application is created (App.onCreate opens the KV store and clears
     * DebugConfig.enabled). Returns the server's base URL.
     */
    fun startContentServer(): String {
        val server = contentServer ?: ContentServer().also {
            it.start(contentPort)
            contentPort = it.port
            contentServer = it
        }
        FenlaZoApp.instance.putBoolean("debug_settings", true)
        FenlaZoApp.instance.putString("debug_base_url", server.url)
        DebugConfig.enabled = FenlaZoApp.instance.getBoolean("debug_settings", false)
        return server.url
    }

    /** Stops the content server, so the app meets its hosts down; startContentServer starts it again. */
    fun stopContentServer() {
        contentServer?.shutdown()
        contentServer = null
    }
}
