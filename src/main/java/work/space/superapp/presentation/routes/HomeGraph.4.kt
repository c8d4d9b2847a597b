package work.space.superapp.presentation.routes

import o.ParentRouteProvider
import work.space.superapp.presentation.base.BaseRoute

/**
 * Sealed, so a `when` over HomeGraph can be exhaustive without an else branch, and adding an
 * object here makes every such `when` need a new case. Each object builds its BaseRoute once, on
 * first access.
 */
sealed class HomeGraph(
    val route: BaseRoute
) {

    /**
     * Every route in this class uses the same parent, taken from ParentRouteProvider.HomeRoute.
     */
    data object ConnectionCheckoutConfirmationRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "ptcl_connection_checkout_confirmation_form"
        ),
    )

    data object ManageFavouriteRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "manage_favourite_screen"
        ),
    )

    data object MarkAsFavoriteRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "mark_as_favorite_screen"
        ),
    )

    data object ConnectionCheckoutDetailFormRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "ptcl_connection_checkout_detail_form"
        ),
    )

    data object OffersPromotionRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "offers_promotion_screen"
        ),
    )

    data object OffersPromotionDetailsRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "offers_promotion_details_screen"
        ),
    )

    data object NewComplaintRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "new_complaint_screen"
        )
    )

    data object NotificationScreenRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "notification_screen"
        )
    )

    data object MyVoucherRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "my_voucher_screen"
        )
    )

    data object LocationBaseParentRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "location_base_parent_screen"
        ).apply {
            /**
             * `apply` runs on the new BaseRoute before it is passed as `route`, so this object
             * never exposes the route without the `is_launch_new` argument.
             */
            addArgument("is_launch_new")
        }
    )
    data object MyobMainRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "myob_main_screen"
        ).apply {
            // Same as above: `currentIndex` is added before the route is stored, and the key must
            // keep this exact spelling and case.
            addArgument("currentIndex")
        }
    )

    data object ManageProfileRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "manage_profile"
        ),
    )

    data object NotAvailableInYourScreenRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "not_available_in_your_screen"
        ),
    )

    data object LoyaltyPointsRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "loyalty_points_screen"
        ),
    )

    data object LoyaltyPointsDashboardRoute : HomeGraph(
        route = BaseRoute(
            parent = ParentRouteProvider.HomeRoute.route.routeAsParent,
            name = "loyalty_points_dashboard"
        ),
    )
}
