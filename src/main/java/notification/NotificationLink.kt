package notification

import app.analytics4.ClickToRouteModel
import app.analytics4.ClickToRouteNavigator
import app.home.HomeViewModel
import app.home.MatchingNotificationLambda
import app.offer.model.GetOfferDetailsModel
import app.remote2.AppSession
import app.screens3.DeepLinkRouter
import kotlin.jvm.internal.Ref
import notification.NotificationData as OffersScreenUtils

/**
 * The first commit's selection handler's step for the notification the app was opened with (its extras, which
 * UserActivity keeps in NotificationData): app.dashboard4.DashboardActionHandler runs it after a number is selected
 * (that file is not built yet; its lines are these). The built dashboard runs it once its menu is fetched
 * (HomeViewModel2.refreshMenu), that is on each dashboard load rather than on a number switch, so the last branch
 * clears the fields too, or every return to the dashboard would open the screen again.
 */
object NotificationLink {
    suspend fun open(homeViewModel: HomeViewModel) {
        val link = Ref.ObjectRef<String>()
        link.element = OffersScreenUtils.lastText
        val isClickToRoute = OffersScreenUtils.pendingText == "2"
        if (isClickToRoute) {
            val target = link.element
            ClickToRouteNavigator.routeClick(
                ClickToRouteModel(OffersScreenUtils.pendingText, "", "", target, OffersScreenUtils.defaultText, target, "", "")
            )
        } else if (link.element.contains("otherScreen=")) {
            // Link format: otherScreen=<route>/identifier=<id>/title=<title>/network::<network>
            val identifier = link.element.substringAfter("identifier=").substringBefore("/title=")
            val title = if (link.element.contains("title=")) link.element.substringAfter("title=").substringBefore("/network::") else ""
            val linkNetwork = if (link.element.contains("network::")) link.element.substringAfter("network::") else ""
            link.element = link.element.substringAfter("otherScreen=").substringBefore("/identifier=")
            if (linkNetwork.length > 0) {
                if (linkNetwork.contains(AppSession.getNetwork(), ignoreCase = true)) {
                    if (linkNetwork.contains("&:")) {
                        if (linkNetwork.contains(AppSession.getSubscriberType(), ignoreCase = true)) {
                            DeepLinkRouter.navigate(link.element, title, identifier)
                        }
                    } else {
                        DeepLinkRouter.navigate(link.element, title, identifier)
                    }
                }
            } else {
                DeepLinkRouter.navigate(link.element, title, identifier)
            }
        } else if (link.element.contains("offer_")) {
            val parts = link.element.split("_")
            val offerId = parts.last()
            val offerNetwork = parts.first()
            val subscriberTypeLower = AppSession.getSubscriberType().lowercase()
            if (offerNetwork.contains("bridavex", ignoreCase = true) && AppSession.getNetwork().equals("bridavex", ignoreCase = true) &&
                offerNetwork.contains(subscriberTypeLower, ignoreCase = true) && listOf("prepaid", "postpaid").contains(subscriberTypeLower)
            ) {
                DeepLinkRouter.navigate("offer_search_result_details", data = GetOfferDetailsModel(offerId, ""))
            }
            if (offerNetwork.contains("PTCL", ignoreCase = true) && AppSession.getNetwork().equals("PTCL", ignoreCase = true)) {
                DeepLinkRouter.navigate("offer_search_result_details", data = GetOfferDetailsModel(offerId, ""))
            }
            if (offerNetwork.contains("Charji", ignoreCase = true) && AppSession.getNetwork().equals("Charji", ignoreCase = true) &&
                offerNetwork.contains(subscriberTypeLower, ignoreCase = true) && listOf("prepaid", "postpaid").contains(subscriberTypeLower)
            ) {
                DeepLinkRouter.navigate("offer_search_result_details", data = GetOfferDetailsModel(offerId, ""))
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            MatchingNotificationLambda(homeViewModel, link as Ref.ObjectRef<String?>)()
        }
        OffersScreenUtils.pendingText = ""
        OffersScreenUtils.lastText = ""
        OffersScreenUtils.defaultText = ""
    }
}
