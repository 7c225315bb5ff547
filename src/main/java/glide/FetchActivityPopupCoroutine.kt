/*
 * Fetches activity data from the API and stores its popup list in MainActivity.popupList. Any
 * exception, including a failed cast when data is null, is caught and dropped, which leaves
 * popupList unchanged.
 */
package glide

import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.bean.ActivityData
import com.welmero.newcolor.bean.HttpResult
import com.welmero.newcolor.net.MainApi
import app.net.base.ApiHolder

suspend fun fetchActivityPopup() {
    try {
        val api: MainApi = ApiHolder.getApi()
        val activity: HttpResult<ActivityData> = api.getActivity()
        val onResume: Boolean = MainActivity.hasAchievement
        MainActivity.popupList = (activity.data as ActivityData).popup
        activity.toString()
        val popup = (activity.data as ActivityData).popup
        popup?.toString()
    } catch (e: Exception) {
        e.message
    }
}
