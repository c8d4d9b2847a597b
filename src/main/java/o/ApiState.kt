package o

import app.biometric3.ErrorState
import work.space.superapp.data.common.network.ResponseState

/** State of one API request as collected by lunchApiRequest: loading, a success with its response state, or an error. */
sealed class ApiState<out T> {
    object Loading : ApiState<Nothing>()
    data class Success<out T>(val data: T, val responseState: ResponseState) : ApiState<T>()
    data class Error<out T>(val data: T, private val error: ErrorState? = null) : ApiState<T>() {
        fun error(): ErrorState? = error
    }
}
