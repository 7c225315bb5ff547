package app.home

import com.welmero.newcolor.bean.HttpResult
import app.net.base.ApiHolder

/**
 * Fetches the categories, only from the HTTP cache when [onlyCache] is set.
 */
suspend fun getCategory(onlyCache: Boolean): HttpResult? = if (onlyCache) {
    // "only-if-cached" is the standard Cache-Control directive that allows no network fetch.
    ApiHolder.instance.getApi().getCategory2(
        "only-if-cached",
    )
} else {
    // Without the argument the request may go to the network.
    ApiHolder.instance.getApi().getCategory2()
}
