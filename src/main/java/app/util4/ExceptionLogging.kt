package app.util4

import app.helpers.CommonHelpers

// The request classes' catch-block traces as extensions of the caught exception: each traces the
// failed [step] under [tag] and gives the message, or the request's start time (a millisecond count).

fun Exception.logError(tag: String, step: String): String? = CommonHelpers.exceptionMessage(this, tag, step)

fun Exception.logTimeout(tag: String, step: String, startTime: String): Long = CommonHelpers.requestTime(this, tag, step, startTime)

fun Exception.logSocketTimeout(tag: String, step: String, startTime: String): Long = CommonHelpers.requestTime(this, tag, step, startTime)

fun Exception.logConnectError(tag: String, step: String, startTime: String): Long = CommonHelpers.requestTime(this, tag, step, startTime)
