/*
 * Screen keys kept as compile-time string constants, inlined at each use site and usable as
 * when-branch labels. Several values share a prefix (SHOP, SHOP_CONNECTION and SHOP_DEVICE; CDR
 * and CDR_CLOSE; WEB_VIEW and WEB_VIEW_OPEN), so only exact equality tells them apart. The values
 * "packages", "recharge", "shop", "rewards" and "vas" also appear in DashboardMenu.
 */
package work.space.superapp.presentation.common

object AdMobScreen {

    const val DASHBOARD = "dashboard"
    const val MANGE_FAMILY = "manage_family"
    const val SUBSCRIPTION = "subscriptions"
    const val LOCATION_BASED_OFFER = "location_based_offer"
    const val HELP_AND_SUPPORT = "help_and_support"
    const val HELP_AND_SUPPORT_BRIDAVEX = "help_and_support_bridavex"
    const val TAX_CERTIFICATE = "tax_certificate"
    const val SHOP_CONNECTION = "shop_connection"
    const val SHOP_DEVICE = "shop_device"
    const val SHOP = "shop"
    const val CDR = "cdr"
    const val LOGIN = "login"
    const val WEB_VIEW = "web_view"
    const val WEB_VIEW_OPEN = "web_view_open"
    const val CDR_CLOSE = "cdr_close"
    const val FAVORITES = "favorites"
    const val REWARDS = "rewards"
    const val PACKAGES = "packages"
    const val VAS_LISTING = "vas_listing"
    const val OFFER_SUBSCRIBE = "offer_subscribe"
    const val RECHARGE = "recharge"
    const val VAS = "vas"
    const val SUPER_FIVE = "super_five"
    const val LOYALTY_POINTS = "loyalty_points"
    const val EXCLUSIVE_FOR_U = "exclusive_for_u"
}
