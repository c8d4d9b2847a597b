package work.space.superapp.presentation.routes

import navigation.RootGraph.ParentRouteProvider
import work.space.superapp.presentation.base.BaseRoute

/**
 * Each subclass pairs one screen name with the parent route obtained from ParentRouteProvider.
 * Because these are Kotlin objects, that base is read once, when an object is first accessed, and
 * is not read again later. All entries share the same base, so only the screen strings keep their
 * routes apart, and reusing a string would build another route from identical inputs.
 */
sealed class HomeGraph(val route: BaseRoute) {

    /**
     * The screen string is part of the route, so renaming it changes the route for every place
     * that navigates with this object.
     */
    object HomeScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "home_screen"
        )
    )

    object VmnHomeScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "vmn_home_screen"
        )
    )

    object VmnMigrationHomeScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "vmn_migration_home_screen"
        )
    )

    object VmnContactNumberScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "vmn_contact_number_screen"
        )
    )

    object QRCodeScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "qrcode_screen"
        )
    )

    object AddVmnScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "add_vmn"
        )
    )

    object CallForwardingManageCircle : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "call_forwarding_manage_circle"
        )
    )

    object CallForwardingNumberList : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "call_forwarding_number_list"
        )
    )

    object PrivacyPolicyScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "privacy_policy_screen"
        )
    )

    object TermsAndConditions : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "terms_and_conditions"
        )
    )

    object HomeHamburgerContactUsScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "home_hamburger_contact_us_screen"
        )
    )

    object SubmittedSuccessScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "submitted_success_screen"
        )
    )

    object InterestedYouHeewoQuestions : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "interested_you_heewo_questions"
        )
    )

    object OnBoardingQuestions : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "on_boarding_questions"
        )
    )

    object PrivacyMyDataScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "privacy_my_data_screen"
        )
    )

    object InviteFriendScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "invite_friend_screen"
        )
    )

    object AccountSettingsScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "account_settings_screen"
        )
    )

    object LanguagePreferencesScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "language_preferences_screen"
        )
    )

    object AppLockPreferenceScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "app_lock_preference_screen"
        )
    )

    object ConsumptionPreferenceScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "consumption_preference_screen"
        )
    )

    object SecurityPreferenceScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "security_preference_screen"
        )
    )

    object ChangeQuickLoginPasswordScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "change_quick_login_password_screen"
        )
    )

    object HelpAndFeedbackScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "help_and_feedback_screen"
        )
    )

    object ContactUsChatScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "contact_us_chat_screen"
        )
    )

    object ContactUsCallScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "contact_us_call_screen"
        )
    )

    /**
     * As a data object, this prints its own name from toString instead of a class name with a
     * hash. Equality is still identity, as for a plain object.
     */
    data object AccountCreatedScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "account_created_screen"
        )
    )

    data object AddNewNumber : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "add_new_number"
        )
    )

    object HomeHamburgerHelpAndFeedbackScreen : HomeGraph(
        route =
            BaseRoute(
                base = ParentRouteProvider.route.getRouteAsParent(),
                screen = "home_hamburger_help_and_feedback_screen"
            )
    )

    object SocialWavesScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "social_waves_screen"
        )
    )

    data object AddNewNumberOtp : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "add_new_number_otp"
        ).apply {
            // The argument is attached inside apply, so the route already carries it by the time
            // the object finishes initializing. The name is a string key that the receiving screen
            // has to read under exactly the same spelling.
            addArgument("OTPScreenTransferData")
        }
    )

    data object AddNewNumberProfile : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "add_new_number_profile"
        ).apply {
            // This route declares two arguments, so a caller navigating here must supply a value
            // under each of these names.
            addArgument("newTelmeTo")
            addArgument("newTelmeToUseCase")
        }
    )

    data object AddFavouriteScreen : HomeGraph(
        route =
            BaseRoute(
                base = ParentRouteProvider.route.getRouteAsParent(),
                screen = "add_favourite_screen"
            )
    )

    data object AppVasScreen : HomeGraph(
        route =
            BaseRoute(
                base = ParentRouteProvider.route.getRouteAsParent(),
                screen = "app_vas_screen"
            )
    )

    data object AppVasListingScreen : HomeGraph(
        route =
            BaseRoute(
                base = ParentRouteProvider.route.getRouteAsParent(),
                screen = "app_vas_listing_screen"
            )
    )

    data object AccessLevelProvisioning : HomeGraph(
        route =
            BaseRoute(
                base = ParentRouteProvider.route.getRouteAsParent(),
                screen = "access_level_provisioning"
            )
    )

    data object AddSchedulePaymentScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "add_schedule_payment_screen"
        )
    )

    data object AddSchedulePaymentSecondScreen : HomeGraph(
        route = BaseRoute(
            base = ParentRouteProvider.route.getRouteAsParent(),
            screen = "add_schedule_payment_second_screen"
        ).apply {
            // Only the second schedule payment step takes an argument. The first step's route has
            // none, so data reaches this step only through this key.
            addArgument("identifier")
        }
    )

    data object AppVasDetailsScreen : HomeGraph(
        route =
            BaseRoute(
                base = ParentRouteProvider.route.getRouteAsParent(),
                screen = "app_vas_details_screen"
            )
    )

    data object BroadbandBlaze : HomeGraph(
        route =
            BaseRoute(
                base = ParentRouteProvider.route.getRouteAsParent(),
                screen = "broadband_blaze"
            )
    )

    data object BlazeViewMoreScreen : HomeGraph(
        route =
            BaseRoute(
                base = ParentRouteProvider.route.getRouteAsParent(),
                screen = "blaze_view_more_screen"
            )
    )

    data object AddDigitalWallet : HomeGraph(
        route =
            BaseRoute(
                base = ParentRouteProvider.route.getRouteAsParent(),
                screen = "add_digital_wallet"
            )
    )

}
