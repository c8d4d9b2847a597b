/*
 * Reads named parameters from a deep-link event and, by type, navigates to a menu item, a URL, an
 * offer's details or an identifier route. Each branch checks its required value plus optional
 * network and subscriber-type filters against AppSession, then clears StringFormatter's pending
 * flag and value before navigating. Types 1 and 6 run inside CoroutineLauncher.launchTask with
 * this scope's context; types 2 and 5 act at once.
 */
package app.dashboard2

import app.analytics4.ClickToRouteModel
import app.analytics4.ClickToRouteNavigator
import kotlinx.coroutines.CoroutineScope
import app.launcher.CoroutineLauncher
import app.offer.model.GetOfferDetailsModel
import app.remote2.AppSession
import app.screens3.DeepLinkRouter
import app.text.StringFormatter
import work.space.superapp.data.remote.dto.deeplink.DeeplinkResponse as DeepLinkEvent

// Routes a deep link by its "type" parameter.
internal fun CoroutineScope.DeepLinkHandler(
    event: DeepLinkEvent,
    owner: DashboardRepository,
) {
    // A missing data block gives an empty list, so every lookup below yields null and no branch
    // acts.
    val data = event.data?.parameters ?: emptyList()
    // With firstOrNull the first entry for a key wins over duplicates, and null entries are
    // skipped by the safe call.
    val type = data.firstOrNull { it?.parameterKey == "type" }?.parameterValue
    val network = data.firstOrNull { it?.parameterKey == "network" }?.parameterValue
    val title = data.firstOrNull { it?.parameterKey == "title" }?.parameterValue
    val identifier = data.firstOrNull { it?.parameterKey == "identifier" }?.parameterValue
    val url = data.firstOrNull { it?.parameterKey == "url" }?.parameterValue
    val offerId = data.firstOrNull { it?.parameterKey == "offerId" }?.parameterValue
    val subscriberType = data.firstOrNull { it?.parameterKey == "subscriberType" }?.parameterValue
    val paramData = data.firstOrNull { it?.parameterKey == "paramData" }?.parameterValue

    // A null or unrecognised type matches no branch, so the event is dropped silently.
    when (type) {
        "1" -> {
            // An absent or empty network matches any session; otherwise it must equal
            // AppSession.network, ignoring case.
            if (!identifier.isNullOrEmpty() &&
                (network.isNullOrEmpty() || network.equals(AppSession.network, true))
            ) {
                CoroutineLauncher.launchTask(coroutineContext) {
                    val listSystemMenu = owner.fetchWidgetMenu()?.list ?: emptyList()
                    // Matches a top-level item or any of its children; when nothing matches, no
                    // state is cleared and no navigation happens.
                    listSystemMenu.firstOrNull {
                        it.identifier == identifier || it.childMenu?.any { s -> s.identifier == identifier } == true
                    }?.let {

                        StringFormatter.pendingFlag = false
                        StringFormatter.pendingValue = ""

                        DeepLinkRouter.navigate(identifier)
                    }
                }
            }
        }

        "2" -> {
            if (!url.isNullOrEmpty() &&
                (network.isNullOrEmpty() || network.equals(AppSession.network, true))
            ) {
                StringFormatter.pendingFlag = false
                StringFormatter.pendingValue = ""

                ClickToRouteNavigator.routeClick(
                    ClickToRouteModel("2", "", title, url, title, "", "", "")
                )

            }
        }

        "5" -> {
            // Example: type=5, offerId=42 and no network or subscriberType pass this check and
            // open offer_search_result_details for offer 42.
            if (!offerId.isNullOrEmpty() &&
                (network.isNullOrEmpty() || network.equals(AppSession.network, true)) &&
                (subscriberType.isNullOrEmpty() || subscriberType.equals(
                    AppSession.subscriberType,
                    true
                ))
            ) {
                StringFormatter.pendingFlag = false
                StringFormatter.pendingValue = ""

                DeepLinkRouter.navigate(
                    "offer_search_result_details",
                    data = GetOfferDetailsModel(offerId, ""),
                )
            }
        }

        "6" -> {
            if (!identifier.isNullOrEmpty() &&
                (network.isNullOrEmpty() || network.equals(AppSession.network, true)) &&
                (subscriberType.isNullOrEmpty() || subscriberType.equals(
                    AppSession.subscriberType,
                    true
                ))
            ) {
                CoroutineLauncher.launchTask(coroutineContext) {
                    StringFormatter.pendingFlag = false
                    StringFormatter.pendingValue = ""

                    // A missing title becomes an empty string, while paramData is passed on even
                    // when null.
                    DeepLinkRouter.navigate(identifier, title ?: "", paramData)
                }

            }
        }
    }
}
