package app.util4

import app.crypto.CryptoUtil

// The request set-up helpers of EndpointUrlBuilder's branches (timeout, user_key header).

/**
 * The same value goes to the request, connect and socket timeouts, in that order.
 */
public inline fun dispatchLong(value: Long, sink: io.ktor.client.plugins.HttpTimeoutConfig) {
    val boxed = value
    sink.requestTimeoutMillis = boxed
    sink.connectTimeoutMillis = boxed
    sink.socketTimeoutMillis = boxed
}

public inline fun setEncodedParam(request: io.ktor.http.HeadersBuilder, key: String, encodedValue: String, param: String) {
    request.append(param, CryptoUtil.decryptTrimmed(encodedValue))
}
