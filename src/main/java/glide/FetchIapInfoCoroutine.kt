/*
 * Requests IAP info of type normal from the API, discarding both the result and any exception.
 */
package glide

import com.welmero.newcolor.net.MainApi
import app.net.base.ApiHolder

suspend fun fetchIapInfo() {
    try {
        val api: MainApi = ApiHolder.getApi()
        api.getIap("normal")
    } catch (e: Exception) {
        e.message
    }
}
