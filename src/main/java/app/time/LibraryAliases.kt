package app.time

import java.util.Calendar

// CoreUtils.nowMillis (app/util3/CoreUtils.kt: the calendar's current time in ms, after rethrowing the exception of
// a failed coroutine result) under the top-level names these callers import.

fun nowMillis(): Long = Calendar.getInstance().timeInMillis

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun nowMillis(result: Any?): Long {
    if (result is Result.Failure) throw result.exception
    return nowMillis()
}

@JvmName("nowMillisOf")
fun Any?.nowMillis(): Long = nowMillis(this)
