/*
 * An open base class that pairs a Status with an optional throwable; LoadedResource and
 * LoadingResource extend it.
 */
package com.welmero.newcolor.bean

open class Resource(val status: Status, val throwable: Throwable?)
