/*
 * Requests the first page of the image list and drops the result. The request uses skip 0, up to
 * 21 items, an empty category id and the current guide label. Any Exception is printed and not
 * rethrown.
 */
package glide

import app.net.base.ApiHolder
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.net.MainApi

/**
 * 预加载图片列表数据
 */
class PreloadImageListJob {
    suspend fun run() {
        try {
            val hasAchievement = MainActivity.hasAchievement
            val totalStart = System.currentTimeMillis()
            // The empty category id is still sent as a parameter rather than left out.
            val firstTabCategoryId = ""
            val guideLabel = MainActivity.guideLabel

            // 限制21张
            val limit = 21

            val mainApi: MainApi = ApiHolder.getApi()
            val fakeResponse = mainApi.getImageList("normal", HashMap<String, Any>().apply {
                put("categoryId", firstTabCategoryId)
                put("label", guideLabel.toString())
                put("skip", 0)
                put("limit", limit)
                put("includeMystery", true)
                put("newSkeleton", true)
            })
            val apiEnd = System.currentTimeMillis()
            // 不处理数据，不写缓存，直接返回
        } catch (e: Exception) {
            val errorMessage = e.message
            e.printStackTrace()
        }
    }
}
