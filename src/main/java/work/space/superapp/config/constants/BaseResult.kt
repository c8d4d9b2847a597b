/*
 * Models an outcome as Success with response data or Error with a cached response; both expose it
 * as ApiResult's response.
 */
package work.space.superapp.config.constants

sealed class BaseResult<out T : Any, out U : Any> {
    data class Success<T : Any>(val responseData: T) : BaseResult<T, Nothing>(), ApiResult<T> { override val response get() = responseData }
    data class Error<U : Any>(val cacheResponse: U) : BaseResult<Nothing, U>(), ApiResult<U> { override val response get() = cacheResponse }
}
