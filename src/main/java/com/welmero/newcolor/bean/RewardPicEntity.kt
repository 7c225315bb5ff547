/*
 * Gson-mapped reward record holding a type, an image id, a count that defaults to 0, and an
 * optional LibraryBean image.
 */
package com.welmero.newcolor.bean

import com.google.gson.annotations.SerializedName

data class RewardPicEntity(
    @SerializedName("type")
    var type: String?,
    @SerializedName("image_id")
    var image_id: String?,
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("image")
    var image: LibraryBean?
)
