/*
 * Calls getCategory once and discards the result. Any Exception is printed and not rethrown.
 */
package glide

import app.net.base.ApiHolder
import com.welmero.newcolor.net.MainApi

/**
 * 预加载启动数据
 */
class PreloadLaunchJob {
    suspend fun run() {
        try {
            val totalStart = System.currentTimeMillis()
            val mainApi: MainApi = ApiHolder.getApi()
            val fakeResponse = mainApi.getCategory()
            val apiEnd = System.currentTimeMillis()
            // 只拉取，不处理数据
        } catch (e: Exception) {
            val errorMessage = e.message
            e.printStackTrace()
        }
    }
}
