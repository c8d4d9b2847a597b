package app.home

import app.remote2.WrappedResponse
import remote.StatusResponse
import work.space.superapp.config.constants.BaseResult

/** The wrapped answer a request flow emitted (BaseResult.Success or .Error around a WrappedResponse), or null. */
internal fun wrappedAnswer(result: Any?): WrappedResponse<*>? = when (result) {
    is BaseResult.Success<*> -> result.responseData as? WrappedResponse<*>
    is BaseResult.Error<*> -> result.cacheResponse as? WrappedResponse<*>
    else -> null
}

/** The status of such an answer; no answer counts as an empty failure. */
internal fun statusOf(answer: WrappedResponse<*>?) = StatusResponse(answer?.responseCode, answer?.responseDesc)
