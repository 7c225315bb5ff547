/*
 * Builds a Resource with error status from a throwable by passing both to the Resource
 * constructor.
 */
package com.welmero.newcolor.bean

class ErrorResource(error: Throwable) : Resource(Status.ERROR, error)
