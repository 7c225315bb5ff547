/*
 * Fetches one image detail record by a fixed id and passes it to ImageRepository.upsertImage.
 */
package com.welmero.newcolor

import com.welmero.newcolor.db.AppDatabase2
import sync.ImageRepository

object LoadEntityCoroutine {
    fun run() {
        val entity = AppDatabase2.getInstance()
            .getDatabase()
            .imgDetailDao()
            .getById("68415ea83b80e5a7a4fe8f88")

        // When no record matches, nothing is sent.
        if (entity != null) {
            ImageRepository.upsertImage(entity) {
                // The result flag is ignored.
            }
        }
    }
}
