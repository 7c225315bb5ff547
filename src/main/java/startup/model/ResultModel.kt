/*
 * Generic holder for a single nullable result value of any type.
 */
package startup.model

data class ResultModel<T>(
    val result: T?,
)
