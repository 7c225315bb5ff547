package app.net.base

import com.welmero.newcolor.bean.SuccessResource

/**
 * Wraps a data-to-SuccessResource function as an object that delegates to it.
 */
class SuccessMapper<T>(private val mapper: (T) -> SuccessResource<T>) : (T) -> SuccessResource<T> {

    override operator fun invoke(data: T) = mapper(data)
}
