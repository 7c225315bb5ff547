package com.welmero.newcolor

import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashFinishCoroutine(private val lottie: LottieDrawable) {
    /**
     * Waits 500 ms off the main thread, then calls lottie.playAnimation() back on the caller's
     * dispatcher.
     */
    suspend fun run() {
        withContext(Dispatchers.Default) {
            SplashDelayCoroutine().run()
        }
        lottie.playAnimation()
    }

    class SplashDelayCoroutine {
        suspend fun run() {
            delay(500)
        }
    }
}
