/*
 * Click routing data with every field a nullable String; redirectionType picks the branch
 * ClickToRouteNavigator.routeClick takes.
 */
package app.analytics4

data class ClickToRouteModel(
    val redirectionType: String?,
    val isZeroRated: String?,
    val pageTitle: String?,
    val deeplinkUrl: String?,
    val title: String?,
    val deeplinkIdentifier: String?,
    val dialerCode: String?,
    val deeplinkParams: String?,
)
