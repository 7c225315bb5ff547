/*
 * Creates the MainApi Retrofit service once from the inherited Retrofit builder and returns that
 * cached instance afterward.
 */
package app.net.base

import android.text.TextUtils
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.net.MainApi
import app.debug.DebugConfig

object ApiHolder : NetworkBase() {
    private var api: MainApi? = null

    fun getApi(): MainApi {
        if (api == null) {
            // The URL is chosen only on the first call: in debug mode a non-empty stored
            // "debug_base_url" wins, otherwise the built-in default is used.
            val url = if (DebugConfig.enabled) {
                if (!TextUtils.isEmpty(FenlaZoApp.instance.getString("debug_base_url")))
                    FenlaZoApp.instance.getString("debug_base_url")
                else
                    "https://api.paintapp.example/"
            } else {
                "https://api.paintapp.example/"
            }
            api = mRetrofitBuilder.baseUrl(url).build().create(MainApi::class.java)
        }
        return api!!
    }
}
