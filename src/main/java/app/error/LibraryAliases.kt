package app.error

import io.ktor.client.plugins.HttpRequestTimeoutException

/** Ktor's request timeout under the name some callers import (they log it as "HttpRequestTimeoutException"). */
typealias RequestTimeoutException = HttpRequestTimeoutException
