/*
 * Declares a closed set of navigation destinations as singleton subclasses of one sealed type.
 * Each subclass holds a BaseRoute built from a parent path and a fixed screen endpoint string. The
 * parent path comes from one of several shared sources: ParentRouteProvider.route,
 * ParentRouteProvider.Home, ParentRouteProvider.HomeRoute, ParentRouteProvider.HomeGraphRoute, or
 * MainGraph.Home (also imported as Home). It is read when each object is first accessed, and a few
 * entries nest under another entry through its route() result instead. Entries that take inputs
 * register named arguments on their BaseRoute with addArgument before the constructor stores it.
 * Callers read the route property or route() to form paths, and SelfHelpPlanTopicList adds
 * buildRoute to fill placeholders.
 */
package work.space.superapp.presentation.routes

import work.space.superapp.presentation.base.BaseRoute
import navigation.MainGraph.Home
import navigation.MainGraph
import androidx.navigation.NamedNavArgument
import kotlinx.serialization.Serializable
import navigation.ParentRouteProvider

/**
 * The only state is the BaseRoute passed to the constructor, so subclasses differ only in path,
 * registered argument names and, for some, hand-written equals, hashCode and toString. Because the
 * hierarchy is sealed, a when over HomeGraph used as an expression without an else branch must
 * name every object here. Adding an entry therefore stops such code from compiling until it
 * handles the new case.
 */
@Serializable
sealed class HomeGraph(val route: BaseRoute) {
    /**
     * Kotlin creates a nested object on its first access, so
     * ParentRouteProvider.route.routeAsParent is read at that moment and kept in the val. If the
     * provider later returns a different value, an object already created keeps the old parent
     * path.
     */
    object HomeScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "home_screen"
        )
    )

    /**
     * A plain object with no overrides compares by identity and uses the default toString of class
     * name plus hash. The data objects further down instead return their own name from toString.
     */
    object VmnHomeScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "vmn_home_screen"
        )
    )

    object VmnMigrationHomeScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "vmn_migration_home_screen"
        )
    )

    object VmnContactNumberScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "vmn_contact_number_screen"
        )
    )

    object QRCodeScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "qrcode_screen"
        )
    )

    /**
     * The endpoint text add_vmn differs from the object name. The path is built only from this
     * string, so renaming the object leaves the destination path unchanged, and changing the
     * string changes it.
     */
    object AddVmnScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "add_vmn"
        )
    )

    object CallForwardingManageCircle : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "call_forwarding_manage_circle"
        )
    )

    object CallForwardingNumberList : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "call_forwarding_number_list"
        )
    )

    object PrivacyPolicyScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "privacy_policy_screen"
        )
    )

    object TermsAndConditions : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "terms_and_conditions"
        )
    )

    object HomeHamburgerContactUsScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "home_hamburger_contact_us_screen"
        )
    )

    object SubmittedSuccessScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "submitted_success_screen"
        )
    )

    object InterestedYouHeewoQuestions : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "interested_you_heewo_questions"
        )
    )

    object OnBoardingQuestions : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "on_boarding_questions"
        )
    )

    object PrivacyMyDataScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "privacy_my_data_screen"
        )
    )

    object InviteFriendScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "invite_friend_screen"
        )
    )

    object AccountSettingsScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "account_settings_screen"
        )
    )

    object LanguagePreferencesScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "language_preferences_screen"
        )
    )

    object AppLockPreferenceScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "app_lock_preference_screen"
        )
    )

    object ConsumptionPreferenceScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "consumption_preference_screen"
        )
    )

    object SecurityPreferenceScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "security_preference_screen"
        )
    )

    object ChangeQuickLoginPasswordScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "change_quick_login_password_screen"
        )
    )

    object HelpAndFeedbackScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "help_and_feedback_screen"
        )
    )

    object ContactUsChatScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "contact_us_chat_screen"
        )
    )

    object ContactUsCallScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "contact_us_call_screen"
        )
    )

    /**
     * From here several entries are data objects. The compiler gives them a toString that returns
     * the object name and an equals and hashCode matching their single instance, while the plain
     * objects above keep the identity-based defaults.
     */
    data object AccountCreatedScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "account_created_screen"
        )
    )

    data object AddNewNumber : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "add_new_number"
        )
    )

    object HomeHamburgerHelpAndFeedbackScreen : HomeGraph(
        route =
            BaseRoute(
                baseRoutePath = ParentRouteProvider.route.routeAsParent,
                screenEndPoint = "home_hamburger_help_and_feedback_screen"
            )
    )

    object SocialWavesScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "social_waves_screen"
        )
    )

    /**
     * apply runs on the new BaseRoute and returns that same instance, so the argument name is
     * registered before the value reaches the HomeGraph constructor and is stored as route.
     */
    data object AddNewNumberOtp : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "add_new_number_otp"
        ).apply {
            // The name is a bare string literal with no shared constant in this class. Whatever
            // supplies or reads this argument has to use the identical text, and string keys
            // compare case-sensitively.
            addArgument("OTPScreenTransferData")
        }
    )

    data object AddNewNumberProfile : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "add_new_number_profile"
        ).apply {
            // Two names are registered on one BaseRoute, each by its own call. The value
            // addArgument returns is discarded, because apply always yields its receiver.
            addArgument("newTelmeTo")
            addArgument("newTelmeToUseCase")
        }
    )

    data object AddFavouriteScreen : HomeGraph(
        route =
            BaseRoute(
                baseRoutePath = ParentRouteProvider.route.routeAsParent,
                screenEndPoint = "add_favourite_screen"
            )
    )

    data object AppVasScreen : HomeGraph(
        route =
            BaseRoute(
                baseRoutePath = ParentRouteProvider.route.routeAsParent,
                screenEndPoint = "app_vas_screen"
            )
    )

    data object AppVasListingScreen : HomeGraph(
        route =
            BaseRoute(
                baseRoutePath = ParentRouteProvider.route.routeAsParent,
                screenEndPoint = "app_vas_listing_screen"
            )
    )

    data object AccessLevelProvisioning : HomeGraph(
        route =
            BaseRoute(
                baseRoutePath = ParentRouteProvider.route.routeAsParent,
                screenEndPoint = "access_level_provisioning"
            )
    )

    data object AddSchedulePaymentScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "add_schedule_payment_screen"
        )
    )

    /**
     * The argument name identifier is also registered by EditSchedulePaymentRoute and
     * UpgradeCreditLimit. Each of those builds its own BaseRoute, so registering it here has no
     * effect on them.
     */
    data object AddSchedulePaymentSecondScreen : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.route.routeAsParent,
            screenEndPoint = "add_schedule_payment_second_screen"
        ).apply {
            addArgument("identifier")
        }
    )

    data object AppVasDetailsScreen : HomeGraph(
        route =
            BaseRoute(
                baseRoutePath = ParentRouteProvider.route.routeAsParent,
                screenEndPoint = "app_vas_details_screen"
            )
    )

    data object BroadbandBlaze : HomeGraph(
        route =
            BaseRoute(
                baseRoutePath = ParentRouteProvider.route.routeAsParent,
                screenEndPoint = "broadband_blaze"
            )
    )

    data object BlazeViewMoreScreen : HomeGraph(
        route =
            BaseRoute(
                baseRoutePath = ParentRouteProvider.route.routeAsParent,
                screenEndPoint = "blaze_view_more_screen"
            )
    )

    data object AddDigitalWallet : HomeGraph(
        route =
            BaseRoute(
                baseRoutePath = ParentRouteProvider.route.routeAsParent,
                screenEndPoint = "add_digital_wallet"
            )
    )

    /**
     * From here BaseRoute is called with positional arguments instead of named ones. The parent is
     * still ParentRouteProvider.route.routeAsParent and the second value is the endpoint text.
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

    /**
     * Endpoints are not normalized here. Some end in _screen and some, like this one, do not, and
     * the path uses the text exactly as written.
     */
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
     * Like every entry, this object holds a distinct BaseRoute instance even where the parent
     * source is shared. Two entries only collide if their parent text and endpoint text both
     * match.
     */
    data object DashboardRoute : HomeGraph(
        route = BaseRoute(ParentRouteProvider.route.routeAsParent, "dashboard")
    )

    /**
     * Every item here is placed under the same Home parent route, so two siblings with the same
     * item text would produce the same destination path. These objects declare their own hashCode,
     * which a data object may not, so they are plain objects.
     */
    object IxviVanMainRoute : HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "duplicate_sim_main_screen")) {
        // toString returns a fixed string that is not the endpoint. Logging or
        // string-interpolating this object shows that text rather than the destination, so use
        // route or route() to get the path.
        override fun toString(): String = "r8lambda2KtR0hTU4QG72s7yZ_Wl7UuQUQ0"
        /**
         * An object has exactly one instance and equals only itself, so a constant hash stays
         * consistent with equals.
         */
        override fun hashCode(): Int = -1717189117
    }

    /**
     * Home here is the MainGraph.Home import. It is the same parent that the entries from
     * ConnectionCheckoutMainRoute to ProfileDetailScreen spell out as
     * MainGraph.Home.route.routeAsParent.
     */
    object IxviVanOtpVerificationRoute :

        HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "duplicate_sim_otp_verification_screen")) {
        override fun toString(): String = "r8lambdaA5pOPVNdiK_coX9bTW4sJt73mbc"
        /**
         * A literal hash stays the same on every process run, whereas a default identity hash
         * would not. With one instance per object, hash-keyed collections find the entry either
         * way.
         */
        override fun hashCode(): Int = -204834892
    }

    object IxviVanOtpStepTwoRoute :

        HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "duplicate_sim_otp_step_two_screen")) {
        override fun toString(): String = "r8lambdaqKafmQS_x_88qWipqIf_8GBupRk"
        override fun hashCode(): Int = 864580351
    }

    object IxviVanFranchisesRoute :

        HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "duplicate_sim_franchises_screen")) {
        override fun toString(): String = "copye8K48GY"
        override fun hashCode(): Int = -57186176
    }

    object LocationBaseCityRoute : HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "location_base_city_screen")) {
        override fun toString(): String = "invokeSuspend"
        override fun hashCode(): Int = 490898447
    }

    /**
     * The apply block sits inside the superclass constructor call, so the identifier argument is
     * registered while this object is being initialized, before route is assigned. Only after that
     * are the overrides below reachable.
     */
    object EditSchedulePaymentRoute : HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "edit_schedule_payment_screen").apply {
        this.addArgument("identifier")
    }) {
        override fun toString(): String = "r8lambdat9g2ZwrM5dO6bOYft39UkKN9MlM"
        override fun hashCode(): Int = 343611903
    }

    /**
     * Only the endpoint exclusive_offer_screen reaches the path. The object name plays no part in
     * it, and barTitle is its single registered argument.
     */
    object CyleBexRoute : HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "exclusive_offer_screen").apply {
        this.addArgument("barTitle")
    }) {
        override fun toString(): String = "r8lambdasYDUNkCpJFqgVNguE2tw1uEcfHY"
        override fun hashCode(): Int = -558985521
    }

    /**
     * scoreBoard is this route's only registered argument. ScoreBoard further down is a separate
     * entry with its own route under ParentRouteProvider.Home and no arguments.
     */
    object FullScreenRoute : HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "full_screen").apply {
        this.addArgument("scoreBoard")
    }) {
        override fun toString(): String = "DotsIndicatorKtExternalSyntheticLambda4"
        override fun hashCode(): Int = -1709223827
    }

    object FindingAvailabilityRoute : HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "finding_availability_screen")) {
        override fun toString(): String = "r8lambdaemc5gSt_7dOO515Uh9poqr9eLyo"
        override fun hashCode(): Int = -1660183758
    }

    /**
     * The endpoint text does not follow the object name. This entry and
     * DevicesCheckoutDetailFormRoute below both sit under Home but are told apart by their
     * endpoints.
     */
    object DevicesRoute : HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "ptcl_devices_screen")) {
        override fun toString(): String = "DotsIndicatorKtExternalSyntheticLambda2"
        override fun hashCode(): Int = -1994179170
    }

    object FnfRoute : HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "fnf_screen")) {
        override fun toString(): String = "DotsIndicatorKtExternalSyntheticLambda0"
        override fun hashCode(): Int = 1737196504
    }

    /**
     * InAppWebViewRoute, the later InAppWebView and WebViewScreen each register an argument named
     * title on their own BaseRoute. Their parent sources and endpoints differ, so they are three
     * distinct destinations.
     */
    object InAppWebViewRoute : HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "in_app_web_view_screen").apply {
        this.addArgument("title")
    }) {
        override fun toString(): String = "DotsIndicatorKtExternalSyntheticLambda3"
        override fun hashCode(): Int = 1639692059
    }

    object HelpAndSupportMainRoute : HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "help_and_support_main_screen")) {
        override fun toString(): String = "DotsIndicatorKtExternalSyntheticLambda1"
        override fun hashCode(): Int = 712547478
    }

    /**
     * Argument names keep their exact case, so FAQ_TOOLBAR and faqAppIdentifier must be supplied
     * as written. The endpoint help_and_support_FAQs also mixes case and is used verbatim.
     */
    object HelpAndSupportFaqsRoute : HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "help_and_support_FAQs").apply {
        this.addArgument("FAQ_TOOLBAR")
        this.addArgument("faqAppIdentifier")
    }) {
        override fun toString(): String = "DotsIndicatorKtExternalSyntheticLambda5"
        override fun hashCode(): Int = 1278838344
    }

    object DevicesCheckoutDetailFormRoute : HomeGraph(BaseRoute(baseRoutePath = Home.route.routeAsParent, screenEndPoint = "devices_checkout_detail_form")) {
        override fun toString(): String = "r8lambdagp8RHz3A_JEiNnqDwdpJZfRX0"
        override fun hashCode(): Int = 1948675942
    }

    /**
     * This group reads its parent from ParentRouteProvider.HomeRoute, a different member from
     * ParentRouteProvider.route and ParentRouteProvider.Home. Whether those yield the same text is
     * decided in ParentRouteProvider, not here. The trailing comma after the BaseRoute argument is
     * legal Kotlin and has no effect.
     */
    data object ConnectionCheckoutConfirmationRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "ptcl_connection_checkout_confirmation_form"
        ),
    )

    data object ManageFavouriteRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "manage_favourite_screen"
        ),
    )

    data object MarkAsFavoriteRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "mark_as_favorite_screen"
        ),
    )

    data object ConnectionCheckoutDetailFormRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "ptcl_connection_checkout_detail_form"
        ),
    )

    data object OffersPromotionRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "offers_promotion_screen"
        ),
    )

    data object OffersPromotionDetailsRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "offers_promotion_details_screen"
        ),
    )

    data object NewComplaintRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "new_complaint_screen"
        )
    )

    data object NotificationScreenRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "notification_screen"
        )
    )

    data object MyVoucherRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "my_voucher_screen"
        )
    )

    /**
     * is_launch_new is registered in snake case, while most other argument names here are
     * camelCase. Each name is matched exactly as written.
     */
    data object LocationBaseParentRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "location_base_parent_screen"
        ).apply {
            addArgument("is_launch_new")
        }
    )

    data object MyobMainRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "myob_main_screen"
        ).apply {
            addArgument("currentIndex")
        }
    )

    data object ManageProfileRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "manage_profile"
        ),
    )

    data object NotAvailableInYourScreenRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "not_available_in_your_screen"
        ),
    )

    data object LoyaltyPointsRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "loyalty_points_screen"
        ),
    )

    data object LoyaltyPointsDashboardRoute : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "loyalty_points_dashboard"
        ),
    )

    /**
     * These entries pass the BaseRoute positionally as the sole constructor argument instead of
     * naming route =. Both forms set the same property.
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

    /**
     * Here apply is chained after the BaseRoute call rather than nested in a named argument. The
     * receiver is still returned, so the effect matches the other entries that register arguments.
     */
    data object PackagesRoute : HomeGraph(
        BaseRoute(MainGraph.Home.route.routeAsParent, "packages")
            .apply {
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

    /**
     * Four argument names are registered on one route, one addArgument call each. Nothing here
     * gives them types or default values, so any typing rests with BaseRoute or whoever reads
     * them.
     */
    data object ProfileContactScreen : HomeGraph(
        BaseRoute(MainGraph.Home.route.routeAsParent, "profile_contact_screen")
            .apply {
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

    /**
     * The function shares its name with the route property. Kotlin tells them apart by the call
     * parentheses, and this returns the stored route's routeAsParent, the same form other entries
     * pass as baseRoutePath, which lets an entry act as a parent for others.
     */
    fun route(): String = route.routeAsParent

    /**
     * Serves as a parent entry. AddEditFamilyMember and FamilyHistory pass its route() as their
     * baseRoutePath, so their paths nest under this entry's path rather than directly under
     * ParentRouteProvider.route.
     */
    data object FamilyMemberFormTabLayoutGraph : HomeGraph(BaseRoute(ParentRouteProvider.route.routeAsParent,"family_member_form_tab_layout_graph"))
    {
        /**
         * The argument list comes from ParentRouteProvider.route rather than from
         * this object's own BaseRoute.
         */
        fun navArguments(): List<NamedNavArgument> = ParentRouteProvider.route.navArguments()
    }

    /**
     * Reading FamilyMemberFormTabLayoutGraph.route() while this object initializes forces that
     * object to initialize first. That object does not refer back, so there is no initialization
     * cycle.
     */
    @Serializable
    data object AddEditFamilyMember : HomeGraph(BaseRoute(FamilyMemberFormTabLayoutGraph.route(),"add_edit_family_member") )

    @Serializable
    data object FamilyHistory : HomeGraph(BaseRoute(FamilyMemberFormTabLayoutGraph.route(),"family_history") )

    /**
     * Unlike its neighbours, this uses ParentRouteProvider.route.route rather than routeAsParent,
     * so its parent text is whatever that property holds. CarePlatformHistory and
     * HealthServiceProviderHistory are built the same way.
     */
    @Serializable
    data object DynamicQuestionnaire: HomeGraph(BaseRoute(ParentRouteProvider.route.route,"dynamic_questionnaire") )

    @Serializable
    data object DynamicAssessmentQuestionnaire: HomeGraph(BaseRoute(ParentRouteProvider.route.routeAsParent,"dynamic_assessment_questionnaire") )

    @Serializable
    data object SelfHelpAllPlans: HomeGraph(BaseRoute(ParentRouteProvider.route.routeAsParent,"self_help_all_plans") )

    /**
     * Entries from here read their parent through ParentRouteProvider.Home. This source differs
     * from the imported Home used by the plain objects above, even though the names look alike.
     */
    data object PtclConnection: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"ptcl_connection_screen") )

    data object PtclConnectionMap: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"ptcl_connection_map_screen") )

    data object PtclCheckout: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"ptcl_checkout") )

    data object ProvisionSettings: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"provision_settings") )

    data object SelectedDeviceDetail: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"selected_device_detail_screen") )

    /**
     * type is the single argument name here. Like the others, it is registered on this route's own
     * BaseRoute before the constructor stores it.
     */
    data object SelectingPackage: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"selecting_package_screen").apply {
        addArgument("type")
    })

    data object RewardHistory: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"reward_history_screen") )

    data object SavingPoints: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"saving_points_screen") )

    data object ScoreBoard: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"score_board_screen") )

    data object Reward: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"reward") )

    data object InAppWebView: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"ptcl_in_app_web_view_screen").apply {
        addArgument("title")
    })

    data object SelfHelpMain: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"self_help_main_screen") )

    @Serializable
    data object SelfHelpPlanTopicList:

        HomeGraph(
            BaseRoute(ParentRouteProvider.route.routeAsParent,"self_help_plan_topic_list/{title}/{selfHelpHistoryId}")
        )
        {
            // Fills the two placeholders by plain text replacement on route(), title first.
            // replace changes every occurrence and leaves the text as it is when a placeholder is
            // absent. For example, if route() ends in
            // self_help_plan_topic_list/{title}/{selfHelpHistoryId}, buildRoute("Plans", "17")
            // ends in self_help_plan_topic_list/Plans/17. Values are inserted unencoded, and a
            // title that itself contains {selfHelpHistoryId} is rewritten again by the second
            // replace.
            fun buildRoute( title: String, selfHelpHistoryId : String): String {
                return route()
                    .replace("{title}", title)
                    .replace("{selfHelpHistoryId}", selfHelpHistoryId)
            }
        }

    /**
     * selectedNumber is also registered by ProfileContactScreen and ProfileDetailScreen. Each
     * route holds its own copy under its own endpoint, so the three do not share registration.
     */
    data object ProfileEdit: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"profile_edit_screen").apply {
        addArgument("selectedNumber")
    })

    data object Recharge : HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"recharge") )

    data object RunningTroubleshooting : HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"running_troubleshooting") )

    data object SchedulePayment : HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"schedule_payment_screen") )

    data object SavePaymentMethod : HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"save_payment_method_screen") )

    data object SavePaymentCardDetail : HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"save_payment_card_detail_screen") )

    @Serializable
    data object CareSettings: HomeGraph(BaseRoute(ParentRouteProvider.route.routeAsParent,"care_settings") )

    @Serializable
    data object AddModifyObservationList :

        HomeGraph(BaseRoute(ParentRouteProvider.route.routeAsParent,"add_modify_observation_list") )

    @Serializable
    data object AddCarePlatformIssue :

        HomeGraph(BaseRoute(ParentRouteProvider.route.routeAsParent,"add_care_platform_issue") )

    @Serializable
    data object AddEditHealthAppointment: HomeGraph(BaseRoute(ParentRouteProvider.route.routeAsParent,"add_edit_health_appointment") )

    @Serializable
    data object HealthAppointment: HomeGraph(BaseRoute(ParentRouteProvider.route.routeAsParent,"health_appointment") )

    @Serializable
    data object AddHealthServiceProvider: HomeGraph(BaseRoute(ParentRouteProvider.route.routeAsParent,"add_health_service_provider" ))

    @Serializable
    data object CarePlatformHistory: HomeGraph(BaseRoute(ParentRouteProvider.route.route,"care_platform_history") )

    @Serializable
    data object HealthServiceProviderHistory: HomeGraph(BaseRoute(ParentRouteProvider.route.route,"health_service_provider_history"))

    /**
     * From here the entries read their parent from ParentRouteProvider.HomeGraphRoute and override
     * equals, toString and hashCode by hand.
     */
    object SelfHelpStepOneScreen : HomeGraph(
        BaseRoute(ParentRouteProvider.HomeGraphRoute.route.routeAsParent, "self_help_step_one_screen")
    ) {
        // equals is true for the same instance or any value that is SelfHelpStepOneScreen. Since
        // an object has exactly one instance, both tests pick out the same value.
        override fun equals(other: Any?): Boolean = this === other || other is SelfHelpStepOneScreen
        override fun toString(): String = "onNavigationEvent"
        // The hash constants are fixed integers. If two objects shared one, they would still
        // compare unequal, so a collision would only slow hashed lookups, not change which entry
        // is found.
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
         * This toString returns the object's own name while its endpoint is shop. A string taken
         * from toString therefore never equals the path, which comes only from route.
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
        /**
         * As with the other overrides in this block, the string returned here is unrelated to the
         * endpoint speed_bolton_listing_screen. Anything that prints this object shows that
         * string.
         */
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
             * Three argument names are registered in call order inside the constructor argument.
             * All are in place before the overrides in the object body can be called.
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

    /**
     * The endpoint tax_certificate shares no text with the object name. When tracing this path,
     * search for the endpoint string.
     */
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
             * selectedTab is this route's single registered argument. equals and hashCode below do
             * not involve it, so two navigations with different selectedTab values still refer to
             * the same object.
             */
            addArgument("selectedTab")
        }
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SubscriptionsScreen
        override fun toString(): String = "newSessionWithExtras"
        override fun hashCode(): Int = -305970908
    }

    /**
     * The list returns to data objects under ParentRouteProvider.Home, written with a named route
     * = argument. Their compiler-generated toString returns the object name.
     */
    data object TrackOrderGuestScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "track_order_guest_screen") )

    data object TrackIdOrderScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "trackId_order_screen") )

    data object TroubleShootFeedBackScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "trouble_shoot_feed_back_screen") )

    data object Troubleshooting: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "troubleshooting") )

    data object TroubleshootingChooseNumber: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "troubleshooting_choose_number") )

    data object FamilyMainScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "u_family_main_screen") )

    data object FamilyPackagesDetails: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "u_family_packages_details") )

    /**
     * Endpoint texts in this group share a common prefix that the object names lack. Only the
     * endpoint text reaches the path.
     */
    data object CheckoutCityListForm: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "bridavex_checkout_city_list_form") )

    data object CheckoutConfirmationForm: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "bridavex_checkout_confromation_form") )

    data object CheckoutDetailForm: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "bridavex_checkout_detail_form") )

    data object ConnectionScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "bridavex_connection_screen") )

    data object PaymentSuccessScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "bridavex_payment_success_screen") )

    data object WalletDetailsScreen: HomeGraph(route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "ixrorix_details_screen") )

    /**
     * addArgument runs on a single line inside apply. identifier is the same name used by
     * AddSchedulePaymentSecondScreen and EditSchedulePaymentRoute, each on a separate BaseRoute.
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
     * title is registered on this route's own BaseRoute, so WebViewScreen, InAppWebViewRoute and
     * InAppWebView each accept it independently under different parents and endpoints.
     */
    data object WebViewScreen : HomeGraph(
        route = BaseRoute(ParentRouteProvider.Home.route.routeAsParent, "web_view_screen").apply { addArgument("title") }
    )

    /** The search of offers and services (HomeViewModel2.navigateToSearch). */
    data object Search : HomeGraph(
        route = BaseRoute(
            baseRoutePath = ParentRouteProvider.HomeRoute.route.routeAsParent,
            screenEndPoint = "search_screen"
        )
    )
}
