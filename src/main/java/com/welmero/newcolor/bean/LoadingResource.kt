/*
 * A Resource whose status is always Status.LOADING, with no throwable.
 */
package com.welmero.newcolor.bean

class LoadingResource : Resource(Status.LOADING, null)
