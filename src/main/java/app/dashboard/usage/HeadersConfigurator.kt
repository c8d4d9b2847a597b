/*
 * A function object for Ktor's headers block that appends fixed channel, language, device-id,
 * tenant, platform, transaction-token and Cookie values. RequestFetcher applies it to every
 * deeplink POST.
 */
package app.dashboard.usage

import io.ktor.http.HeadersBuilder

class HeadersConfigurator : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append("channel", "sc_flutter_web")
        headers.append("language", "en")
        headers.append("device-id", "1234")
        headers.append("tenant", "tec-ens")
        headers.append("platform", "web")
        headers.append("transaction-token", "test")
        headers.append("Cookie", "JSESSIONID=")
    }
}
