/*
 * Queries images through ImageRepository.queryImages and, when the result is non-empty, stores
 * them in the local database through TestImageInsertCoroutine.
 */
package com.welmero.newcolor

import androidx.lifecycle.lifecycleScope
import com.welmero.newcolor.db.bean.ImgDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sync.ImageRepository

class TestActivityInitCoroutine(private val activity: TestActivity) {
    suspend fun run() {
        ImageRepository.queryImages(TestLoadCallback(activity))
    }

    class TestLoadCallback(private val activity: TestActivity) :
        Function1<List<ImgDetailEntity>?, Unit> {
        override fun invoke(p1: List<ImgDetailEntity>?) {
            if (p1 == null) {
                Thread.currentThread().name
            } else {
                p1.size
                Thread.currentThread().name
                // Null and empty results stop here. Otherwise the insert runs on Dispatchers.IO
                // inside the activity's lifecycle scope and is cancelled along with that scope.
                if (!p1.isEmpty()) {
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        TestImageInsertCoroutine(
                            p1
                        ).run()
                    }
                }
            }
        }
    }
}
