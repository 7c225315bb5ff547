/*
 * Banner fields, typing collection, magic and story as LibraryBean and data as another BannerBean.
 */
package com.welmero.newcolor.bean

class BannerBean(
    val id: String,
    val type: Int,
    val image: String,
    val url: String,
    val collection: LibraryBean,
    val data: BannerBean,
    val expire_in: Int,
    val key: String,
    val magic: LibraryBean,
    val story: LibraryBean,
    val sku: String
)
