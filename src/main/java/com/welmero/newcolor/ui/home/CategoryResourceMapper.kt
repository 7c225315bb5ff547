/*
 * Wraps each category API result in a LibraryCategoryResource for the view model.
 */
package com.welmero.newcolor.ui.home

import com.welmero.newcolor.bean.CategoryData
import com.welmero.newcolor.bean.HttpResult

val CategoryResourceMapper = { it: HttpResult<CategoryData> ->
    CategoryResources.LibraryCategoryResource(it)
}
