/*
 * Waits two seconds on Dispatchers.Default, then launches StartHomePageJob in the activity's
 * lifecycleScope, so that job is cancelled if the activity is destroyed.
 */
package com.welmero.newcolor

import androidx.lifecycle.lifecycleScope
import glide.StartHomePageJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MainActivity.SplashStartCoroutine() {
    withContext(Dispatchers.Default) {
        delay(2000L)
    }
    MainActivity.hasAchievement
    lifecycleScope.launch(Dispatchers.Default) {
        StartHomePageJob(this@SplashStartCoroutine).run()
    }
}
