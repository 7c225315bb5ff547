// Stand-in for the android-startup library's manager (not served by the registry): runs each
// startup once every startup it depends on has finished, on the main thread or a worker thread
// as the startup asks, and await() blocks until those that the main thread waits on are done.
package com.rousetime.android_startup

import android.content.Context
import android.os.Handler
import android.os.Looper
import startup.AppStartup
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<AppStartup<*>>
) {
    private val finished = HashMap<String, CountDownLatch>()
    private val mainWaits = CountDownLatch(startups.count { it.waitOnMainThread() })

    fun start(): StartupManager {
        startups.forEach { finished[it.javaClass.name] = CountDownLatch(1) }
        for (startup in startups) {
            val task = Runnable {
                // A dependency with no startup here is skipped. android-startup's own sort throws
                // on a missing or circular dependency; this stub has no such check.
                startup.dependenciesByName().orEmpty().forEach { finished[it]?.await() }
                try {
                    startup.create(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    finished.getValue(startup.javaClass.name).countDown()
                    if (startup.waitOnMainThread()) mainWaits.countDown()
                }
            }
            if (startup.callCreateOnMainThread()) Handler(Looper.getMainLooper()).post(task) else worker.execute(task)
        }
        return this
    }

    fun await() {
        mainWaits.await()
    }

    class Builder {
        private val startups = ArrayList<AppStartup<*>>()

        fun addStartup(startup: AppStartup<*>): Builder {
            startups.add(startup)
            return this
        }

        fun build(context: Context): StartupManager = StartupManager(context, startups)
    }

    companion object {
        private val worker = Executors.newCachedThreadPool()
    }
}
