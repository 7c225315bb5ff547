package com.welmero.newcolor.ui.home

import app.home.getCategory
import app.net.base.BaseViewModel
import com.welmero.newcolor.bean.CategoryData
import com.welmero.newcolor.bean.HttpResult
import com.welmero.newcolor.bean.SuccessResource

/**
 * Holds the success wrapper type that the category HTTP result is mapped into.
 */
class CategoryResources : BaseViewModel() {
    /** Categories from the API (its cached answer first when onlyCache), posted to liveData. */
    fun fetchCategories(onlyCache: Boolean) = launchData({ getCategory(onlyCache) }, CategoryResourceMapper)

    /**
     * 数据层需要的模型
     */
    data class LibraryCategoryResource(val data : HttpResult<CategoryData>) : SuccessResource<HttpResult<CategoryData>>(data)
}
