package work.space.superapp.presentation.routes

import o.RootGraph.ParentRouteProvider
import work.space.superapp.presentation.base.BaseRoute

// Each home screen route is nested under the parent graph's route.
sealed class HomeGraph(val route: BaseRoute) {

    /**
     * Each data object is created once, on first access. The parent prefix is read from
     * ParentRouteProvider at that moment and then kept. A later change to that provider's route
     * does not reach objects that were already touched.
     */
    data object ComplaintsRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "complaints_screen")
    )

    data object CallSummaryRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "call_summary_screen")
    )

    data object ChooseSimRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "choose_sim_screen")
    )

    data object CreateIxrorixRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "create_ixrorix_screen")
    )

    data object ComplaintDetailRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "complaint_detail_screen")
    )

    data object ComplaintLodgedRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "complaint_lodged_screen")
    )

    data object CoverageMapRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "coverage_map")
    )

    data object ClaimedVoucherRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "claimed_voucher_screen")
    )

    data object CreditLimitRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "credit_limit_screen")
    )

    data object DailyRewardRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "daily_reward")
    )

    data object CartRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "cart_screen")
    )

    data object DevicesConnectionCheckoutDetailFormRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "devices_connection_checkout_detail_form")
    )

    data object DevicesCheckoutConformationFormRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "devices_checkout_conformation_form")
    )

    data object CustomizeDashboardRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "customize_dashboard_screen")
    )

    data object CustomizeDashboardManageShortCutRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "customize_dashboard_manage_short_cut_screen")
    )

    data object CustomizeDashboardBannerRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "customize_dashboard_banner_screen")
    )

    /**
     * Each segment string needs to differ from every other one in this graph. All routes here
     * share the same parent prefix, so two objects with the same segment would produce the same
     * nested route.
     */
    data object DashboardRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "dashboard")
    )
}
