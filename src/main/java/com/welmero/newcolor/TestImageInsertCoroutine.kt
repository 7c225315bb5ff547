/*
 * Inserts the given images through AppDatabase2's imgDetailDao, then switches to the main
 * dispatcher for a follow-up step.
 */
package com.welmero.newcolor

import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TestImageInsertCoroutine(private val images: List<ImgDetailEntity>) {
    suspend fun run() {
        AppDatabase2.getInstance().getDatabase().imgDetailDao().insertAll(images)
        // The main-dispatcher step runs only after insertAll has returned.
        withContext(Dispatchers.Main) {
            ThreadLogCoroutine().run()
        }
    }

    class ThreadLogCoroutine {
        suspend fun run() {
            Thread.currentThread().name
        }
    }
}
