package work.space.superapp.presentation.routes

import navigation.MainGraph.Home

import work.space.superapp.presentation.base.BaseRoute

// Destinations nested under the home route; each one keeps a fixed toString and hashCode.
sealed class HomeGraph(val route: BaseRoute) {

    /**
     * Every item here is placed under the same Home parent route, so two siblings with the same
     * item text would produce the same destination path.
     */
    data object IxviVanMainRoute : HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "duplicate_sim_main_screen")) {
        /**
         * toString returns a fixed label unrelated to the item, so printing or interpolating a
         * route object never yields its navigation path; read `route` for that.
         */
        override fun toString(): String = "r8lambda2KtR0hTU4QG72s7yZ_Wl7UuQUQ0"
        /**
         * A data object has exactly one instance and equals only itself, so a constant hash stays
         * consistent with equals.
         */
        override fun hashCode(): Int = -1717189117
    }

    data object IxviVanOtpVerificationRoute :
        HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "duplicate_sim_otp_verification_screen")) {
        override fun toString(): String = "r8lambdaA5pOPVNdiK_coX9bTW4sJt73mbc"
        override fun hashCode(): Int = -204834892
    }

    data object IxviVanOtpStepTwoRoute :
        HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "duplicate_sim_otp_step_two_screen")) {
        override fun toString(): String = "r8lambdaqKafmQS_x_88qWipqIf_8GBupRk"
        override fun hashCode(): Int = 864580351
    }

    data object IxviVanFranchisesRoute :
        HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "duplicate_sim_franchises_screen")) {
        override fun toString(): String = "copye8K48GY"
        override fun hashCode(): Int = -57186176
    }

    data object LocationBaseCityRoute : HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "location_base_city_screen")) {
        override fun toString(): String = "invokeSuspend"
        override fun hashCode(): Int = 490898447
    }

    /**
     * apply runs once, when the object is first initialised, so the argument is registered a
     * single time however often the route is read.
     */
    data object EditSchedulePaymentRoute : HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "edit_schedule_payment_screen").apply {
        this.addArgument("identifier")
    }) {
        override fun toString(): String = "r8lambdat9g2ZwrM5dO6bOYft39UkKN9MlM"
        override fun hashCode(): Int = 343611903
    }

    data object CyleBexRoute : HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "exclusive_offer_screen").apply {
        this.addArgument("barTitle")
    }) {
        override fun toString(): String = "r8lambdasYDUNkCpJFqgVNguE2tw1uEcfHY"
        override fun hashCode(): Int = -558985521
    }

    data object FullScreenRoute : HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "full_screen").apply {
        this.addArgument("scoreBoard")
    }) {
        override fun toString(): String = "DotsIndicatorKtExternalSyntheticLambda4"
        override fun hashCode(): Int = -1709223827
    }

    data object FindingAvailabilityRoute : HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "finding_availability_screen")) {
        override fun toString(): String = "r8lambdaemc5gSt_7dOO515Uh9poqr9eLyo"
        override fun hashCode(): Int = -1660183758
    }

    /**
     * The object name and the item text differ; navigation uses the item string, so renaming the
     * object leaves the path unchanged.
     */
    data object DevicesRoute : HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "ptcl_devices_screen")) {
        override fun toString(): String = "DotsIndicatorKtExternalSyntheticLambda2"
        override fun hashCode(): Int = -1994179170
    }

    data object FnfRoute : HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "fnf_screen")) {
        override fun toString(): String = "DotsIndicatorKtExternalSyntheticLambda0"
        override fun hashCode(): Int = 1737196504
    }

    data object InAppWebViewRoute : HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "in_app_web_view_screen").apply {
        this.addArgument("title")
    }) {
        override fun toString(): String = "DotsIndicatorKtExternalSyntheticLambda3"
        override fun hashCode(): Int = 1639692059
    }

    data object HelpAndSupportMainRoute : HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "help_and_support_main_screen")) {
        override fun toString(): String = "DotsIndicatorKtExternalSyntheticLambda1"
        override fun hashCode(): Int = 712547478
    }

    data object HelpAndSupportFaqsRoute : HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "help_and_support_FAQs").apply {
        /**
         * This route registers two arguments, in this order.
         */
        this.addArgument("FAQ_TOOLBAR")
        this.addArgument("faqAppIdentifier")
    }) {
        override fun toString(): String = "DotsIndicatorKtExternalSyntheticLambda5"
        override fun hashCode(): Int = 1278838344
    }

    data object DevicesCheckoutDetailFormRoute : HomeGraph(BaseRoute(route = Home.route.routeAsParent, item = "devices_checkout_detail_form")) {
        override fun toString(): String = "r8lambdagp8RHz3A_JEiNnqDwdpJZfRX0"
        override fun hashCode(): Int = 1948675942
    }

}
