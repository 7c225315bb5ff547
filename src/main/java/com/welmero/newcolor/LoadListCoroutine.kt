/*
 * Passes the list from the image detail DAO's getAll to ImageRepository.upsertImages in one call.
 */
package com.welmero.newcolor

import com.welmero.newcolor.db.AppDatabase2
import sync.ImageRepository

object LoadListCoroutine {
    fun run() {
        val list = AppDatabase2.getInstance().getDatabase().imgDetailDao().getAll()
        ImageRepository.upsertImages(list) {
            // The result flag is ignored.
        }
    }
}
