package am

/** ktor client's HttpRequestTimeoutException under its R8 name (am = io.ktor.client.plugins). */
typealias q0_2 = io.ktor.client.plugins.HttpRequestTimeoutException
