package app.home

import com.welmero.newcolor.bean.CategoryData
import com.welmero.newcolor.bean.HttpResult
import app.net.base.ApiHolder

/**
 * Fetches the categories; with [onlyCache], from the stored answer when there is one.
 */
suspend fun getCategory(onlyCache: Boolean): HttpResult<CategoryData> = if (onlyCache) {
    // ResponseInterceptor answers "only-if-cached" from its store, else from the network.
    ApiHolder.getApi().getCategory(
        "only-if-cached",
    )
} else {
    // Without the argument the request may go to the network.
    ApiHolder.getApi().getCategory()
}
