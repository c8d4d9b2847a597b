package cdp.android.events.data.ktorclient

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout

/** Builds the client for one CDP event request; the three timeouts are in seconds. */
object KtorClientFactory {
    fun createKtorClient(connectTimeout: Int, socketTimeout: Int, requestTimeout: Int): HttpClient =
        HttpClient(Android) {
            install(HttpTimeout) {
                connectTimeoutMillis = connectTimeout * 1000L
                socketTimeoutMillis = socketTimeout * 1000L
                requestTimeoutMillis = requestTimeout * 1000L
            }
        }
}
