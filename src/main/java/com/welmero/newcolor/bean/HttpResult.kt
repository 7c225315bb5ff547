/*
 * Pairs a payload of type T with a ResultStatus; whether data can be null depends on T.
 */
package com.welmero.newcolor.bean

data class HttpResult<T>(
    val data: T,
    val status: ResultStatus
)
