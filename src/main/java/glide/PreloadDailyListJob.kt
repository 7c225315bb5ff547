/*
 * Requests the daily list for the current year and month and discards the response. Any Exception
 * is printed and not rethrown.
 */
package glide

import app.net.base.ApiHolder
import com.welmero.newcolor.net.MainApi
import java.util.Calendar

/**
 * 预加载每日模板列表数据
 */
class PreloadDailyListJob {
    suspend fun run() {
        try {
            val cal = Calendar.getInstance()
            val year = cal.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; for example, March reads as
            // 2 and is sent as 3.
            val month = cal.get(Calendar.MONTH) + 1
            val apiStart = System.currentTimeMillis()
            val mainApi: MainApi = ApiHolder.getApi()
            val fakeResponse = mainApi.getDailyList("normal", HashMap<String, Any>().apply {
                put("year", year)
                put("month", month)
                put("newSkeleton", true)
            })
            val apiEnd = System.currentTimeMillis()

            // 只拉取和丢弃（预取不需要真实数据）
        } catch (e: Exception) {
            val errorMessage = e.message
            e.printStackTrace()
        }
    }
}
