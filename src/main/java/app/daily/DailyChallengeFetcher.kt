/*
 * Loads the daily challenge list from the API, merges in saved coloring progress from the local
 * database, and picks which image each bean should show. The finished data is then handed to the
 * callback on the main thread. Any exception along the way is swallowed, so in that case the
 * callback is never called.
 */
package app.daily

import android.util.ArrayMap
import app.coloring2.ColorFlowFiles
import com.welmero.newcolor.bean.ChallengeData
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.base.ApiHolder

class DailyChallengeFetcher(private val resultCallback: (ChallengeData) -> Unit) {
    suspend fun fetch() {
        try {
            val params = HashMap<String, Any>()
            params["skip"] = 0
            // A skip of 0 with a limit of 9999 asks for the whole list in one request.
            params["limit"] = 9999
            params["newSkeleton"] = true
            val api = ApiHolder.getApi()
            val result = api.getDailyChallenge("only-if-cached", params)

            // Indexing the saved entities by id turns each bean's progress lookup into a single
            // map hit.
            val progressMap = ArrayMap<String, ImgDetailEntity>()
            val dao = AppDatabase2.getInstance().getDatabase().imgDetailDao()
            val entities = dao.getAll()
            for (entity in entities) {
                progressMap[entity.id] = entity
            }
            result?.data?.apply {
                val list = challengeList ?: return@apply
                for (bean in list) {
                    if (bean.categories == null) {
                        bean.categories = ArrayList()
                    }
                    // The contains check keeps the tag from being added twice when the list
                    // already has it.
                    if (!bean.categories.contains("CHALLENGE")) {
                        bean.categories.add("CHALLENGE")
                    }
                    val entity = progressMap[bean.id]
                    if (entity != null) {
                        bean.progress = entity.progress
                    }
                    bean.showThumb = bean.thumbnail
                    // Examples: progress 0 keeps thumbnail. Progress 40 with a saved thumb file
                    // uses its path. Progress 100 with no file uses finished. Progress 40 with no
                    // file keeps thumbnail.
                    if (bean.progress > 0) {
                        val thumbFile = ColorFlowFiles.thumbFile(bean.id)
                        if (thumbFile.exists()) {
                            bean.showThumb = thumbFile.absolutePath
                        } else {
                            if (bean.progress >= 100) {
                                bean.showThumb = bean.finished
                            } else {
                                bean.showThumb = bean.thumbnail
                            }
                        }
                    }
                }
            }
            // The callback runs on the main thread.
            withContext(Dispatchers.Main) {
                resultCallback(result.data)
            }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
