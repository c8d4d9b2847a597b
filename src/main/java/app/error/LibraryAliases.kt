package app.error

import io.ktor.client.plugins.HttpRequestTimeoutException

/** Ktor's request timeout under its R8 name; the callers catch it before ConnectException and SocketTimeoutException. */
typealias q0_2 = HttpRequestTimeoutException

/** The same under the name other callers import (they log it as "HttpRequestTimeoutException"). */
typealias RequestTimeoutException = HttpRequestTimeoutException
