/*
 * Asks the API for recommendations for one image id, sending the ids of completed works from the
 * image-detail table with type 3 as a JSON body, and passes non-null data to onSuccess on the main
 * thread. Any exception is swallowed, so on failure onSuccess never runs.
 */
package app.home

import app.net.base.ApiHolder
import com.google.gson.Gson
import com.welmero.newcolor.bean.LibraryData
import com.welmero.newcolor.bean.RecommendRequestBean
import com.welmero.newcolor.db.AppDatabase2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun RecommendListCont(
    id: String,
    onSuccess: (LibraryData) -> Unit){
    try {
        val array = AppDatabase2.getInstance().getDatabase().imgDetailDao().getCompletedIds()
        val type = 3
        val json = Gson().toJson(RecommendRequestBean(id, array, type))
        val requestBody: RequestBody =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), json)
        val result = ApiHolder.getApi().getRecommend(requestBody, true)
        withContext(Dispatchers.Main) {
            result?.data?.let {
                    list ->
                onSuccess(list)
            }
        }
    } catch (e: Exception) {
    }
}
