/*
 * Holds popup settings around a BannerBean; toString quotes cover and id, and prints data through
 * its own toString.
 */
package com.welmero.newcolor.bean

class PopupBean(
    val frequency: Int,
    val cover: String,
    val type: Int,
    val data: BannerBean,
    val id: String
) {
    override fun toString(): String {
        return "PopupBean(frequency=$frequency, cover='$cover', type=$type, data=$data, id='$id')"
    }
}
