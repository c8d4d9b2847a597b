/*
 * A suspending action that routes a click for one carousel item. It builds a ClickToRouteModel
 * from the item's redirection type, deeplink fields, title and dialer code, with empty strings in
 * the second and third slots.
 */
package app.ui5

import app.carousel2.GetCarousalItemListResponse as CarousalItem
import app.analytics4.ClickToRouteModel
import app.analytics4.ClickToRouteNavigator

class ReportSendLambda(private val tab: CarousalItem) : suspend () -> Unit {

    override suspend fun invoke() {
        ClickToRouteNavigator.routeClick(
            ClickToRouteModel(
                tab.redirectionType,
                "",
                "",
                tab.deeplinkUrl,
                tab.title,
                tab.deeplinkIdentifier,
                tab.dialerCode,
                tab.deeplinkParams,
            )
        )
    }
}
