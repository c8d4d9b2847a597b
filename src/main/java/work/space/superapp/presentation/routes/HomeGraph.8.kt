package work.space.superapp.presentation.routes

import navigation.ParentRouteProvider

import work.space.superapp.presentation.base.BaseRoute

/**
 * Sealed, so every destination is declared in this file and a `when` over HomeGraph can be
 * exhaustive without an else branch.
 */
sealed class HomeGraph(val route: BaseRoute) {

    /**
     * Every entry pairs the Home parent route with its own screen name. Keep the names distinct so
     * no two entries build the same route. The literals are used exactly as written, so editing
     * one changes that route.
     */
    data object TrackOrderGuestScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "track_order_guest_screen") )
    data object TrackIdOrderScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "trackId_order_screen") )
    data object TroubleShootFeedBackScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "trouble_shoot_feed_back_screen") )
    data object Troubleshooting: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "troubleshooting") )
    data object TroubleshootingChooseNumber: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "troubleshooting_choose_number") )
    data object FamilyMainScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "u_family_main_screen") )
    data object FamilyPackagesDetails: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "u_family_packages_details") )
    data object CheckoutCityListForm: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "bridavex_checkout_city_list_form") )
    data object CheckoutConfirmationForm: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "bridavex_checkout_confromation_form") )
    data object CheckoutDetailForm: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "bridavex_checkout_detail_form") )
    data object ConnectionScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "bridavex_connection_screen") )
    data object PaymentSuccessScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "bridavex_payment_success_screen") )
    data object WalletDetailsScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "ixrorix_details_screen") )
    /**
     * The apply block runs once, when this singleton is first initialized. It registers
     * "identifier" on the BaseRoute instance before the constructor receives it.
     */
    data object UpgradeCreditLimit: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "upgrade_credit_limit").apply { addArgument("identifier") } )

    data object UsageHistoryMainScreen : HomeGraph(
        route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "usage_history_main_screen")
    )

    data object VasMainSecondScreen : HomeGraph(
        route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "vas_main_second_screen")
    )

    data object VasScreen : HomeGraph(
        route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "vas_screen")
    )

    data object VerifyEmailDashboardScreen : HomeGraph(
        route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "verify_email_dashboard_screen")
    )

    data object VoucherPackagesDetails : HomeGraph(
        route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "voucher_packages_details")
    )

    /**
     * The "title" argument is added once, on this object's single BaseRoute instance.
     */
    data object WebViewScreen : HomeGraph(
        route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "web_view_screen").apply { addArgument("title") }
    )

}
