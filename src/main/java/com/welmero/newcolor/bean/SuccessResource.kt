/*
 * Resource subtype that carries typed successData, with its status fixed to SUCCESS and null as
 * the second argument.
 */
package com.welmero.newcolor.bean

open class SuccessResource<T>(val successData: T) : Resource(
    Status.SUCCESS,
    null
)
