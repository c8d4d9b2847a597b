package work.space.superapp.presentation.routes

import navigation.MainGraph
import work.space.superapp.presentation.base.BaseRoute

// Route objects of the home graph, each nested under the home parent route.
sealed class HomeGraph(val route: BaseRoute) {

    /**
     * Each data object is a singleton, so its BaseRoute is built once, on first access, and every
     * use of this route shares that one instance.
     */
    data object ConnectionCheckoutMainRoute : HomeGraph(
        BaseRoute(MainGraph.Home.route.routeAsParent, "ptcl_connection_checkout_main_screen")
    )
    data object ConnectionPaymentFormRoute : HomeGraph(
        BaseRoute(MainGraph.Home.route.routeAsParent, "ptcl_connection_payment_form")
    )
    data object ConnectionPackagesDetailsRoute : HomeGraph(
        BaseRoute(MainGraph.Home.route.routeAsParent, "ptcl_packages_details")
    )

    data object PackagesRoute : HomeGraph(
        BaseRoute(MainGraph.Home.route.routeAsParent, "packages")
            .apply {
                /**
                 * apply returns the same BaseRoute, so this argument is already registered when
                 * HomeGraph receives the route.
                 */
                addArgument("deeplink_identifier")
            }
    )
    data object PackagesDetailsRoute :
        HomeGraph(BaseRoute(MainGraph.Home.route.routeAsParent, "packages_details"))

    data object PayBillAmountScreen :
        HomeGraph(BaseRoute(MainGraph.Home.route.routeAsParent, "pay_bill_amount_screen"))

    data object PayBillMainScreen :
        HomeGraph(BaseRoute(MainGraph.Home.route.routeAsParent, "pay_bill_main_screen"))

    data object PaymentRoute : HomeGraph(BaseRoute(MainGraph.Home.route.routeAsParent, "payment"))
    data object PinPuckCodeRoute :
        HomeGraph(BaseRoute(MainGraph.Home.route.routeAsParent, "pin_puck_code"))
    data object PlaceOrderSuccessScreen :
        HomeGraph(BaseRoute(MainGraph.Home.route.routeAsParent, "place_order_success_screen"))

    data object PlaceOrderSuccessSimScreen :
        HomeGraph(BaseRoute(MainGraph.Home.route.routeAsParent, "place_order_success_sim_screen"))

    data object PlanDetailRoute :
        HomeGraph(BaseRoute(MainGraph.Home.route.routeAsParent, "plan_detail_screen"))

    data object PricingPlanRoute :
        HomeGraph(BaseRoute(MainGraph.Home.route.routeAsParent, "pricing_plan"))
    data object PrivacyRoute : HomeGraph(
        BaseRoute(MainGraph.Home.route.routeAsParent, "privacy_route")
            .apply {
                addArgument("titleSend")
                addArgument("identifierSend")
            }
    )

    data object ProfileContactScreen : HomeGraph(
        BaseRoute(MainGraph.Home.route.routeAsParent, "profile_contact_screen")
            .apply {
                // These four keys are registered in this order on one shared instance, so calling
                // addArgument on it anywhere else would change the route for every caller.
                addArgument("selectedNumber")
                addArgument("isEmail")
                addArgument("fromDashboard")
                addArgument("isIxviVanUsecase")
            }
    )
    data object ProfileDetailScreen : HomeGraph(
        BaseRoute(MainGraph.Home.route.routeAsParent, "profile_detail_screen")
            .apply {
                addArgument("selectedNumber")
            }
    )

}
