/*
 * Pairs an ImgDetailEntity with mutable click, delete and thumbnail state; alpha is declared in
 * the body, so equals, hashCode and copy ignore it.
 */
package com.welmero.newcolor.bean

import com.welmero.newcolor.db.bean.ImgDetailEntity

data class GalleryEntity(
    var click: Boolean = false,
    val imgEntity: ImgDetailEntity,
    var delete: Boolean = false,
    var showThumb: String? = null
) {
    var alpha: Float = 1f
}
