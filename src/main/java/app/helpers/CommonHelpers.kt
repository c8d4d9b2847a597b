package app.helpers

import app.debug.DebugText
import app.remote2.WrappedResultResponse
import kotlinx.serialization.json.Json

/** Helpers of the request classes: they trace the step reached and hand back what the caller goes on with. */
object CommonHelpers {
    fun logPair(first: String, second: String) = DebugText.of(first, second)

    /** Traces the failure [e] of [step] and gives the request's start time, a millisecond count. */
    fun requestTime(e: Exception, tag: String, step: String, startTime: String): Long {
        DebugText.of(tag, step, e.toString())
        return startTime.toLong()
    }

    /** Traces the failure [e] of [step] and gives its message. */
    fun exceptionMessage(e: Exception, tag: String, step: String): String? {
        DebugText.of(tag, step, e.toString())
        return e.message
    }

    /** The payload of [response], which the caller has found to be there. */
    fun requireData(response: WrappedResultResponse, json: Json): String = response.data!!
}
