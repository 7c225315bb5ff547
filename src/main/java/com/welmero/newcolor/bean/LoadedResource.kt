/*
 * A Resource whose status is always Status.LOADED, with no throwable.
 */
package com.welmero.newcolor.bean

class LoadedResource : Resource(Status.LOADED, null)
