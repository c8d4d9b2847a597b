package app.carousel2

import app.analytics4.ClickToRouteModel
import app.analytics4.ClickToRouteNavigator

/**
 * Follows a carousel entry (the banner card's tap and arrow in `app/ui5/ItemViews.kt`, the launch link in
 * `app/ui/screens5/IxviVanNavigation.kt`; declared in no file): its link fields go to ClickToRouteNavigator, as a menu
 * tile's do (VasListingViewModel.onItemClick).
 */
fun openCarousalItem(item: GetCarousalItemListResponse) {
    ClickToRouteNavigator.routeClick(ClickToRouteModel(item.redirectionType, item.isZeroRated, item.pageTitle, item.webUrl, item.title, item.deeplinkIdentifier, item.dialerCode, item.deeplinkParams))
}
