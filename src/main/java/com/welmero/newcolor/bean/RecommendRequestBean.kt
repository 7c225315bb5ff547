/*
 * Carries an image id, a list of exception strings and an Int limit.
 */
package com.welmero.newcolor.bean

class RecommendRequestBean(
    val imageId: String,
    val exception: List<String>,
    val limit: Int
)
