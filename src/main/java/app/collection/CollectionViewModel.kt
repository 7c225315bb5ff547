/*
 * Loads a collection's detail data and, when asked, merges locally saved coloring progress into
 * each image. The result goes to the caller on the main thread. The work runs on the IO dispatcher
 * in viewModelScope. Any exception is printed, and the callback is then never called.
 */
package app.collection

import android.util.ArrayMap
import androidx.lifecycle.viewModelScope
import app.coloring2.ColorFlowFiles
import app.net.base.ApiHolder
import app.net.base.BaseViewModel
import com.welmero.newcolor.bean.CollectionDetailData
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectionViewModel : BaseViewModel() {

    /**
     * isFirst picks the cache mode sent with the request: "normal" for the first load and
     * "only-if-cached" after that. needLocalProgress turns on the database merge.
     */
    fun getCollectionDetails(collectionId: String, isFirst: Boolean, needLocalProgress: Boolean, callback: (CollectionDetailData) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = if (isFirst) {
                    ApiHolder.getApi().getCollectionDetails("normal", collectionId, true)
                } else {
                    ApiHolder.getApi().getCollectionDetails("only-if-cached", collectionId, true)
                }
                if (needLocalProgress) {
                    val imgDetailEntities = AppDatabase2.getInstance().getDatabase().imgDetailDao().getAll()
                    // Indexing the saved entities by id makes each image's lookup a map access
                    // rather than a list scan; a duplicate id keeps the last entity read.
                    val dbMap = ArrayMap<String, ImgDetailEntity>()
                    for (d in imgDetailEntities) {
                        dbMap[d.id] = d
                    }
                    val images = result.data.images
                    if (images != null) {
                        for (item in images) {
                            val entity = dbMap[item.id]
                            // Without a saved entity the image keeps the progress it came with.
                            if (entity != null) {
                                item.progress = entity.progress
                            }
                            // showThumb is resolved in order: the remote thumbnail by default,
                            // then for started images the local thumb file if it exists, otherwise
                            // finished. For example, progress 0 gives thumbnail, and progress 40
                            // with no thumb file gives finished.
                            item.showThumb = item.thumbnail
                            if (item.progress > 0) {
                                val thumb = ColorFlowFiles.thumbFile(item.id)
                                if (thumb.exists()) {
                                    item.showThumb = thumb.absolutePath
                                } else {
                                    item.showThumb = item.finished
                                }
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    callback(result.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
