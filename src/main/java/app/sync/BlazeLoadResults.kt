package app.sync

import androidx.compose.runtime.MutableState
import app.remote2.WrappedResponse
import work.space.superapp.config.constants.BaseResult

// LoadBlazeLambda's reads of a request's result (another version's names, declared nowhere): a success's payload, a
// failure's answer and its message, and the balance line's set.

val <T : Any> BaseResult.Success<WrappedResponse<T>>.data: T? get() = responseData.data

val <T : Any> BaseResult.Error<WrappedResponse<T>>.error: WrappedResponse<T> get() = cacheResponse

val WrappedResponse<*>.description: String get() = responseDesc ?: responseCode.orEmpty()

fun <T> MutableState<T>.set(value: T) {
    this.value = value
}
