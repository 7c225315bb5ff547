package com.welmero.newcolor

import dispatch.d0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashFinishCoroutine(private val lottie: d0_2) {
    /**
     * Waits 500 ms off the main thread, then calls lottie.i() back on the caller's dispatcher.
     */
    suspend fun run() {
        withContext(Dispatchers.Default) {
            SplashDelayCoroutine().run()
        }
        lottie.i()
    }

    class SplashDelayCoroutine {
        suspend fun run() {
            delay(500)
        }
    }
}
