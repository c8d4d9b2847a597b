/*
 * Reads a deeplink response's parameters and, by the type value, passes the matching ones to one
 * DashboardUseCase open method; other types do nothing.
 */
package work.space.superapp.domain.usecases.dashboard

import kotlinx.coroutines.CoroutineScope
import work.space.superapp.data.remote.dto.deeplink.DeeplinkResponse

internal class DeeplinkHandler(private val response: DeeplinkResponse, private val useCase: DashboardUseCase) {

    suspend fun invokeScope(scope: CoroutineScope) {
        // Null data or parameters become an empty list, so each lookup then yields null.
        val parameters = response.data?.parameters ?: emptyList()

        // The first entry with the key wins, so duplicates keep the earliest value.
        fun paramValue(key: String): String? = parameters.firstOrNull { it?.parameterKey == key }?.parameterValue

        val deeplinkType = paramValue("type")
        val network = paramValue("network")
        val title = paramValue("title")
        val identifier = paramValue("identifier")
        val url = paramValue("url")
        val offerId = paramValue("offerId")
        val subscriberType = paramValue("subscriberType")
        val paramData = paramValue("paramData")

        // Example: type "2" with title and url but no network calls openWebView(null, title, url).
        when (deeplinkType) {
            "1" -> {
                useCase.openIdentifier(network, identifier)
            }

            "2" -> {
                useCase.openWebView(network, title, url)
            }

            "5" -> {
                useCase.openOffer(network, subscriberType, offerId)
            }

            "6" -> {
                useCase.openParam(
                    network, identifier, paramData, title,
                    subscriberType
                )
            }

            else -> {}
        }
    }
}
