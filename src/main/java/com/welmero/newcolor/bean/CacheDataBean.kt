/*
 * Wraps a single value of any type; equality and hashing follow that value's own.
 */
package com.welmero.newcolor.bean

data class CacheDataBean(val data: Any)
