package work.space.superapp.presentation.routes

import navigation.ParentRouteProvider
import work.space.superapp.presentation.base.BaseRoute

// Singleton route objects nested in HomeGraph. Each builds a BaseRoute from the parent
// route and a fixed path and supplies its own equals, toString and hashCode.
sealed class HomeGraph(val route: BaseRoute) {
    /**
     * Each object builds its route on first access, so the parent route provider is read at that
     * point. Every path in this graph is distinct; new entries should keep it that way so no two
     * objects share a path.
     */
    object SelfHelpStepOneScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "self_help_step_one_screen")
    ) {
        /**
         * Each subclass is an object with one instance, so the type check is true only for that
         * instance. The identity check just returns early, and these same two checks are repeated
         * in every object below.
         */
        override fun equals(other: Any?): Boolean = this === other || other is SelfHelpStepOneScreen
        /**
         * toString is a fixed literal, unrelated to the object name or the route path, so string
         * output does not identify the screen. Read route for that.
         */
        override fun toString(): String = "onNavigationEvent"
        /**
         * Any constant keeps hashCode consistent with equals here, because the single instance is
         * only ever equal to itself. The constants shown all differ, so each object has its own
         * hash code.
         */
        override fun hashCode(): Int = 1201095047
    }

    object SelfHelpStepTwoScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "self_help_step_two_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SelfHelpStepTwoScreen
        override fun toString(): String = "onUnminimized"
        override fun hashCode(): Int = -455716627
    }

    object SelfHelpStepThreeScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "self_help_step_three_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SelfHelpStepThreeScreen
        override fun toString(): String = "onRelationshipValidationResult"
        override fun hashCode(): Int = -139821697
    }

    object SelfHelpStepFourScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "self_help_step_four_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SelfHelpStepFourScreen
        override fun toString(): String = "onPostMessage"
        override fun hashCode(): Int = 1926847677
    }

    object SelfHelpStepFiveScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "self_help_step_five_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SelfHelpStepFiveScreen
        override fun toString(): String = "onMinimized"
        override fun hashCode(): Int = -1318130359
    }

    object SelfHelpStepFinalScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "self_help_step_final_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SelfHelpStepFinalScreen
        override fun toString(): String = "extraCallback"
        override fun hashCode(): Int = 1227315031
    }

    object SettingsScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "settings")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SettingsScreen
        override fun toString(): String = "onWarmupCompleted"
        override fun hashCode(): Int = -2079153867
    }

    object ShopMainScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "shop")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is ShopMainScreen
        /**
         * This is the only toString that matches its object name.
         */
        override fun toString(): String = "ShopMainScreen"
        override fun hashCode(): Int = -636875091
    }

    object ShopDevicesViewAllScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "shop_devices_view_all_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is ShopDevicesViewAllScreen
        override fun toString(): String = "ICustomTabsCallbackStubProxy"
        override fun hashCode(): Int = 1922909075
    }

    object ShopDevicesViewAllFilterScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "shop_devices_view_all_filter_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is ShopDevicesViewAllFilterScreen
        override fun toString(): String = "asInterface"
        override fun hashCode(): Int = 1628915691
    }

    object ShoeResultScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "shoe_result_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is ShoeResultScreen
        override fun toString(): String = "ICustomTabsCallbackDefault"
        override fun hashCode(): Int = -2080053435
    }

    object SpeedBoltonListingScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "speed_bolton_listing_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SpeedBoltonListingScreen
        override fun toString(): String = "asBinder"
        override fun hashCode(): Int = -641434615
    }

    object SpeedBoltonDetailScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "speed_bolton_detail_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SpeedBoltonDetailScreen
        override fun toString(): String = "extraCommand"
        override fun hashCode(): Int = -629923335
    }

    object SpinWheelScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "spin_wheel_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SpinWheelScreen
        override fun toString(): String = "isEngagementSignalsApiAvailable"
        override fun hashCode(): Int = 1694903475
    }

    object StoreLocatorScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "store_locator_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is StoreLocatorScreen
        override fun toString(): String = "newSession"
        override fun hashCode(): Int = 23585747
    }

    object SubmitFeedbackScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "submit_feedback_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SubmitFeedbackScreen
        override fun toString(): String = "getInterfaceDescriptor"
        override fun hashCode(): Int = -1102128965
    }

    // Route with the named arguments the offer screen accepts.
    object SubscribeOfferMainScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "subscribe_offer_main_screen").apply {
            /**
             * apply runs on the new BaseRoute before it reaches the HomeGraph constructor, so
             * these three arguments are already present the first time route is read. The names
             * are plain string keys, so a rename must be matched wherever the same keys are read.
             */
            addArgument("showCreditCard")
            addArgument("isCallNormalOffer")
            addArgument("isFromDashboardIxveZo")
        }
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SubscribeOfferMainScreen
        override fun toString(): String = "mayLaunchUrl"
        override fun hashCode(): Int = 1745573225
    }

    object TrackOrderScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "track_order_screen")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrackOrderScreen
        override fun toString(): String = "postMessage"
        override fun hashCode(): Int = 241935701
    }

    object DalmeRaScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "tax_certificate")
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is DalmeRaScreen
        override fun toString(): String = "receiveFile"
        override fun hashCode(): Int = 1768121994
    }

    object SubscriptionsScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "subscriptions").apply {
            /**
             * As above, selectedTab is added before the route is handed to HomeGraph. It is the
             * only argument this route declares.
             */
            addArgument("selectedTab")
        }
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SubscriptionsScreen
        override fun toString(): String = "newSessionWithExtras"
        override fun hashCode(): Int = -305970908
    }

}
