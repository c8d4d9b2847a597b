package app.time

/** The clock reads of the session activity jobs (nowMillis of this package). */
object TimeUtils {
    /** The current time in ms; a failed coroutine result is rethrown first. */
    fun timestamp(result: Any?): Long = nowMillis(result)
}
