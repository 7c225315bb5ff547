/*
 * Lists the four states a Resource can report; SuccessResource always passes SUCCESS.
 */
package com.welmero.newcolor.bean

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    LOADED
}
