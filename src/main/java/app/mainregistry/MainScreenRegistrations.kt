package app.mainregistry

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.config.shopConnectionScreen

/** Content of the main destinations; the root graph (app.navigation.NavigationLambda(8)) binds each to its route. */
object MainScreenRegistrations {
    val accessLevelProvisioningScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.provisioning.AccessLevelScreen() }
    val addNewNumberOtpScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { otp.CoroutineLauncher.OtpRoute(it) }
    val addFavouriteScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.composables.renderScreen(androidx.lifecycle.viewmodel.compose.viewModel(), app.screens2.ComposeScreens.inject(app.language.LocalizedLabels::class.java).value, null) }
    val addNewNumberProfileScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> entry.arguments?.getString("newTelmeTo")?.let { app.addnumber.AddNumberProfileScreen(kotlinx.serialization.json.Json.decodeFromString(app.dto2.NewTelmeTo.serializer(), it), entry.arguments?.getString("newTelmeToUseCase")) } }
    val addNewNumberScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.addnumber.AddNewNumberScreen() }
    val complaintDetailScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.complaints2.ComplaintDetailScaffold() }
    val complaintLodgedScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.complaints2.ComplaintsScreen() }
    val complaintsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.complaints2.ComplaintsScaffold() }
    val helpAndSupportFAQsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { helpsupport.HelpAndSupportScreen(it.arguments?.getString("FAQ_TOOLBAR").orEmpty(), it.arguments?.getString("faqAppIdentifier").orEmpty()) }
    val notificationScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.notification.card.NotificationHost() }
    val manageFavouriteScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.composables.screenWithViewModel() }
    val searchScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.compose2.SearchOfferScreen() }
    /** The Home tab's route (Home: PlaceOrderAction's path + "home"): the dashboard, as the tabs' destination body 14 (NavComposableContent) gives it. */
    val home: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.dashboard4.DashboardScreens.renderDashboardScreen(0, androidx.compose.runtime.currentComposer) }
    /** The Menu tab's route (MenuScreen: PlaceOrderAction's path + "menu"): the services menu, the tabs' destination body 18 (NavComposableContent, be/UiHelpers.kt DashboardMenuScreen, moved into be/DashboardMenuScreen.kt). */
    val menu: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { be.DashboardMenuScreen(0, androidx.compose.runtime.currentComposer) }
    val help: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.help.showHelpSupportScreen() }
    val helpAndSupportMenuScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.help.showHelpSupportScreen() }
    val newComplaintScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.complaints2.ComplaintsInitScreen() }
    val privacyRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.compose.screens.HtmlContentView(it.arguments?.getString("titleSend")?.replace("{}", "&") ?: "", it.arguments?.getString("identifierSend") ?: "") }
    val provisionSettingsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.provisioning.ProvisionSettingsScreen() }
    val pinPuckCode: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.sylero.SyleRoScreen() }
    val manageProfileScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { z80.ManageAccountScreens.ShowScreen() }
    val profileEditScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> entry.arguments?.getString("selectedNumber")?.let { app.functions.ProfileScreen(it) } }
    val payBillAmountScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.payment.ui2.PayBillScaffold() }
    val payBillMainScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.payment.ui2.PayBillRoute() }
    val storeLocatorScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.storelocator.ui.StoreLocatorScreen(org.koin.androidx.compose.koinViewModel()) }
    val packagesScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.offers.ui.OffersScreen(org.koin.androidx.compose.koinViewModel()) }
    val packagesDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { org.koin.compose.koinInject<app.api.Api>().selectedOffer?.let { offer -> app.offers.ui.ItemDetailScreen(offer, { org.koin.java.KoinJavaComponent.get<app.navhost.NavHostState>(app.navhost.NavHostState::class.java).popBackStackTo() }, false) } }
    val subscribeOfferMainScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.screens.renderPaymentResult((it.arguments?.getString("showCreditCard") ?: "true").toBoolean(), it.arguments?.getString("isCallNormalOffer") ?: "Normal", (it.arguments?.getString("isFromDashboardIxveZo") ?: "false").toBoolean()) }
    val subscriptionsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.auth2.SubscribeOfferScreen(it.arguments?.getString("selectedTab") ?: "0") }
    val settings: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { accountui.SettingsScreenView(); app.screens4.AccountScreens.AccountPlaceholder(c1.c_2.u(1), androidx.compose.runtime.currentComposer) }
    val profileDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> entry.arguments?.getString("selectedNumber")?.let { app.profile.ui.ShowNumberScreen(it) } }
    val profileContactScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> entry.arguments?.getString("selectedNumber")?.let { app.profile.ui.SimSelectionScreen(it, (entry.arguments?.getString("isEmail") ?: "false").toBoolean(), (entry.arguments?.getString("fromDashboard") ?: "false").toBoolean(), (entry.arguments?.getString("isIxviVanUsecase") ?: "false").toBoolean()) } }
    val taxCertificateScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.dalmera.ui.DalmeRaScreen(c1.c_2.u(1), androidx.compose.runtime.currentComposer) }
    val troubleShootFeedBackScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.feedback.FeedbackScreens.feedbackHome() }
    val submitFeedbackScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.feedback.FeedbackScreens.feedbackForm() }
    val troubleShootingScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.compose.screens.ScreenUtils.TroubleshootScreen() }
    val fnfScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.fnf.ui.FnfScreens.fnfScreen() }
    val coverageMap: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.coverage2.LocationRoute() }
    val selfHelpMainScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.selfhelp.SelfHelpScreens.Main() }
    val selfHelpStepTwoScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.selfhelp.SelfHelpScreens.StepTwo() }
    val selfHelpStepThreeScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.selfhelp.SelfHelpScreens.StepThree() }
    val selfHelpStepFourScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.selfhelp.SelfHelpScreens.StepFour() }
    val selfHelpStepFiveScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.selfhelp.SelfHelpScreens.StepFive() }
    val selfHelpStepFinalScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.selfhelp.SelfHelpScreens.Final() }
    val dailyRewardScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.dailyreward2.DailyRewardScreen() }
    val exclusiveOffersScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.cylebex.ExclusiveOffersScreen(it.arguments?.getString("barTitle") ?: app.screens2.ComposeScreens.inject(app.language.LocalizedLabels::class.java).value.getLabel("Exclusive for u")) }
    val scoreBoardScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.util4.AppHelpers.FullScreenTitleBar(it.arguments?.getString("scoreBoard")) }
    val rewardHistoryScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.help.ui.RewardsScreen() }
    val spinWheelScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.spinwheel.RewardsScreen() }
    val myVoucherScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { work.space.superapp.presentation.activities.user.rewards.my_vouchers.MyVouchersScreen() }
    /** shop_devices_view_all_screen (the shop's "view all"): the devices' listing with its handset search, app/account/ui NewDevicesScreen (RouteComposable 25). */
    val shopDevicesViewAllScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.account.ui.NewDevicesScreen() }
    /** cart_screen (the shop bars' cart icon): the cart, cart/ui ShopCartScreen (RouteComposable 24's ScreenUtils.ShopCartScreen). */
    val cartScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { cart.ui.ShopCartScreen() }
    val trackOrderGuest: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.tracking.ui.trackOrdersScreen() }
    val trackOrderScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.tracking.ui.trackOrdersScreen() }
    val paymentScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.payment.ui4.RechargeScreen(c1.c_2.u(1), androidx.compose.runtime.currentComposer) }
    val payments: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.screens2.PaymentsScreen() }
    val myobMainScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.calvivo.screen.MyobMainScreen(it.arguments?.getString("currentIndex")?.toIntOrNull() ?: 0) }
    // The loyalty screens of rewards/LoyaltyScreensKt.kt (NavScreensB's destination bodies), by what each shows: the rewards
    // main screen the number's profile with the offers to redeem (6), the savings its total and history (8), the voucher
    // details the saved offer (12), the points screen and dashboard their own two (9, 7).
    val rewardMainScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { rewards.profileScreen() }
    val savingPointsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { rewards.voucherScreen() }
    val voucherPackagesDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { rewards.voucherDetailScreen() }
    /** claimed_voucher_screen: NavScreensB 11, rewards.rewardsScreen, the one loyalty destination body no other route
     *  shows: the redeemed vouchers (vouchers/getHistoryAndSavings) by business, end date and saving, with their date range. */
    val claimedVoucherScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { rewards.rewardsScreen() }
    val loyaltyPointsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { rewards.rewardsPointsScreen() }
    val loyaltyPointsDashboard: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { rewards.loyaltyScreen() }
    val pricingPlan: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.offers5.pricingPlanScreen() }
    // The call summary: UsageSummaryScreen.callDetailsScreen, as app/cylebex/UiContentLambda kind 3 calls it.
    val callSummaryScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui.cards.callDetailsScreen(c1.c_2.u(1), androidx.compose.runtime.currentComposer) }
    /** verify_email_dashboard_screen: NavScreensC 7, the first commit's VerifyEmailScreens top bar. */
    val verifyEmailsDashboardScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.verifyemail.VerifyEmailScreens.showTopBar() }
    /** The in-app web view (in_app_web_view_screen, NavScreensB 10): ComposeScreens.ConnectionErrorScreen with the route's title. */
    val inAppWebViewScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.screens2.ConnectionErrorScreen(it.arguments?.getString("title") ?: "") }
    /** location_base_parent_screen: NavScreensC 3, the first commit's app/validity/LocationOffers.kt ScreenScaffold with the route's is_launch_new. */
    val locationBaseParentScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.validity.ScreenScaffold(it.arguments?.getString("is_launch_new")) }
    /** location_base_city_screen: NavScreensC 6, the first commit's app/coroutines/LocationOffersScreens.kt ProvinceScreen. */
    val locationBaseCityScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.coroutines.ProvinceScreen() }
    /** customize_dashboard_screen and its banner screen: new layouts, as no file holds either screen (app/customize/CustomizeDashboardScreens.kt). */
    val customizeDashboardScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.customize.CustomizeDashboardScreen() }
    val customizeDashboardBannerScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.customize.CustomizeDashboardBannerScreen() }
    /** update_contact_details_main (after the identity check): NavComposableContent 9's frame over the first commit's UpdateContactDetailsContent. */
    val updateContactDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> entry.arguments?.getString("OTPScreenTransferDataForContactDetails")?.let { app.auth2.NavigationScreen(org.koin.compose.koinInject<kotlinx.serialization.json.Json>().decodeFromString(navigation.dto.OtpDataForDetailsScreenSerializer, it)) } }
    /** update_contact_email (the details' e-mail row): ContentLambda kind 0's e-mail form, app/screens UpdateEmailScreen, over the route's ContactDetailsViewModel. */
    val updateContactEmailScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.screens.UpdateEmailScreen(androidx.compose.ui.Modifier, org.koin.androidx.compose.koinViewModel(), androidx.compose.runtime.currentComposer, 0) }
    /** save_payment_method_screen: the saved payment methods, app/payment/methods PaymentMethodsScreen (NavScreensC 26). */
    val savePaymentMethodScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.payment.methods.PaymentMethodsScreen() }
    /** web_view_screen (the card payment's gateway page): NavComposableContent 24, the first commit's PaymentWebViewScreens.ResultScreen with the route's title. */
    val webViewScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { payment.webview.ResultScreen(it.arguments?.getString("title") ?: "") }
    /** update_contact_number (the details' number row): the first commit's ContactDetailsScreen (moved out of be/UiHelpers.kt), its top bar over ContentLambda kind 1's number form, over the route's ContactDetailsViewModel. */
    val updateContactNumber: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { be.ContactDetailsScreen(0, androidx.compose.runtime.currentComposer) }
    /** place_order_success_screen (a placed device order): its id and the way to my orders, a new layout (no file holds it). */
    val placeOrderSuccessScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.checkout4.PlaceOrderSuccessContent() }
    /** add_digital_wallet (the saved methods' add-payment-method button): NavScreensC 27, the first commit's app/ui/screens3 WalletRoute. */
    val addDigitalWalletScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui.screens3.WalletRoute() }
    /** usage_history_main_screen (the usagehistory link): NavScreensA 9, UsageScaffoldScreen over the first commit's UsageSummaryScreen. */
    val usageHistoryMainScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.usage.UsageScaffoldScreen() }
    /** settings: NavigationLambda's name for the route NavGraph binds to `settings` (the same screen). */
    val settings2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { accountui.SettingsScreenView(); app.screens4.AccountScreens.AccountPlaceholder(c1.c_2.u(1), androidx.compose.runtime.currentComposer) }
    /** tax_certificate: NavigationLambda's name for the route NavGraph binds to `taxCertificateScreen` (NavScreensA 16, the same screen). */
    val dalmeRaScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.dalmera.ui.DalmeRaScreen(c1.c_2.u(1), androidx.compose.runtime.currentComposer) }
    /** selected_device_detail_screen: the device's detail, the screen NavGraph binds to this route directly. */
    val selectedDeviceDetailScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.devicedetail.selectedDeviceDetailScreen() }
    /** full_screen(scoreBoard): NavScreensA 22, the one destination body that reads "scoreBoard", AppHelpers.FullScreenTitleBar. */
    val fullScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.util4.AppHelpers.FullScreenTitleBar(it.arguments?.getString("scoreBoard")) }
    /** troubleshooting_choose_number: the number step of the troubleshooting screen `troubleShootingScreen` shows (NavScreensA 11, ScreenUtils.TroubleshootScreen, which holds the number and the run). */
    val troubleShootingChooseNumberScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.compose.screens.ScreenUtils.TroubleshootScreen() }
    /** plan_detail_screen (a price plan's "More details"): NavScreensB 18, provisioning showPriceDetailScreen. */
    val planDetail: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { provisioning.showPriceDetailScreen() }
    /** schedule_payment_screen (deep link schedulepayment): RouteComposable 11, the first commit's SchedulePaymentRoute (the scheduled payments' list). */
    val schedulePaymentScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.schedulepayment.ui2.SchedulePaymentRoute() }
    /** add_schedule_payment_screen (the schedule list's add-new-payment): no destination body holds it; the first commit's renderSchedulePaymentScreen (HtmlCallback 6's content) in app/schedulepayment/AddSchedulePaymentRoute.kt. */
    val addSchedulePaymentScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.schedulepayment.AddSchedulePaymentRoute() }
    /** add_schedule_payment_second_screen(identifier) (the first step's Next): RouteComposable 9, the first commit's ScheduleScreens.PaymentTypeTopBar (dates, frequency, payment method; Next opens the review). */
    val addSchedulePaymentSecondScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.schedule.ScheduleScreens.PaymentTypeTopBar(it.arguments?.getString("identifier") ?: "") }
    /** edit_schedule_payment_screen(identifier) (a scheduled payment's card in the list): RouteComposable 12 (SchedulePaymentScreens.editScheduleScreen): the first commit's EditSchedulePaymentScreen (app/payment2/SchedulePaymentScreens.kt) with the schedule's type. */
    val editSchedulePaymentScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.payment2.SchedulePaymentScreens.editScheduleScreen(it.arguments?.getString("identifier") ?: "") }
    /** credit_limit_screen (provision_settings' "creditlmit" option): no destination body holds it; app/credit/CreditLimitScreen.kt (written) around the first commit's CreditLimitColumnContent. */
    val creditLimit: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.credit.CreditLimitScreen() }
    /** upgrade_credit_limit (the credit limit screen's upgrade: ActionDispatcher kind 10): no destination body holds it; app/credit/UpgradeCreditLimitScreen.kt (written) around the first commit's ProvisionSettings form and ResetFormState payment. */
    val upgradeCreditLimit: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.credit.UpgradeCreditLimitScreen(it) }
    /** create_ixrorix_screen (the ixrorix deep link): RouteComposable 0, the first commit's AccountScreens welcomeScreen (the wallet account's welcome; Next opens the details form). */
    val createWalletScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui.composables.welcomeScreen() }
    /** ixrorix_details_screen (the welcome's Next): RouteComposable 6, the first commit's AccountScreens createAccountScreen (the account's details: CNIC issue date and area, then the OTP). */
    val walletDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui.composables.createAccountScreen() }
    /** account_created_screen (the account opened: WalletAccountOpener): RouteComposable 7, the first commit's AccountCreatedScreen (app/ui/content/AccountCreatedScreen.kt, moved whole out of CreateIxrorixAccountScreen.kt). */
    val accountCreatedScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui.content.AccountCreatedScreen(c1.c_2.u(1), androidx.compose.runtime.currentComposer) }
    /** u_family_main_screen: NavScreensB 4, the first commit's FamilyScreenTabs (app/config/FamilyScreens.kt, moved whole out of ScreenUtils.kt). */
    val familyMainScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.config.FamilyScreenTabs(c1.c_2.u(1), androidx.compose.runtime.currentComposer) }
    /** ptcl_in_app_web_view_screen (the landline in-app web view; HomeGraph.InAppWebView, merged into app.screens3.InAppWebViewScreen.ptcl):
     *  the same in-app web view as in_app_web_view_screen (NavScreensB 10, ConnectionErrorScreen) with the route's title.
     *  The first commit's body here, NavScreensA's else `CodecUtils.PermissionsScreen(title)`, is in no file; read as this screen: same route class. */
    val landlineWebViewScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.screens2.ConnectionErrorScreen(it.arguments?.getString("title") ?: "") }
    /** ptcl_connection_screen (deep link ptclconnection): RouteComposable 19, the first commit's renderConnectionScreen (app/screens/ConnectionScreen.kt, moved whole out of ScreenHelpersKt.kt), whose labels are the fixed-line connection's (RouteComposable 15's ComposeHelpers.PtclConnectionScreen is in no file).
     *  That is, the missing PtclConnectionScreen is joined to renderConnectionScreen by its labels only (SHOP_CONNECTION_SCREEN_lbl_ptcl_connection, the check availability button). */
    val landlineConnectionScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.screens.renderConnectionScreen() }
    /** broadband_blaze (the deep link mobilebroadband): the Blaze devices (app/shop2/BlazeScreens.kt, the first commit's BroadBandBlazeMainScreenLambda). */
    val broadBandBlazeScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.shop2.BroadBandBlazeRoute() }
    /** blaze_view_more_screen: the chosen Blaze device on the first commit's product page (app/shop2/ProductScreenContent.kt). */
    val blazeViewMoreScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.shop2.BlazeViewMoreRoute() }
    /** bridavex_connection_screen (deep links ufonesim, ufonesimprepaid, ufonesimpostpaid): NavComposableContent 23, the first commit's ComposeScreens.shopConnectionScreen (app/config/ShopConnectionScreen.kt, moved whole out of app/logger/TypedBase.kt): the SIM's number. */
    val mobileConnectionScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.config.ComposeScreens.shopConnectionScreen(0, androidx.compose.runtime.currentComposer) }
    /** choose_sim_screen (the number screen's continue): the first commit's SIM type tiles (bridavex_connection/choose_sim/SelectTypeOfSim.kt, physical SIM or e-SIM); no file gives their way on: a written continue (app/shop/connection/SimCheckoutScreens.kt). */
    val chooseSimConnectionScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.shop.connection.SimTypeStep() }
    /** finding_availability_screen (the fixed-line connection's check availability): RouteComposable 20, the first commit's
     *  CheckAvailabilityScreen (app/ui/screens2/CheckAvailabilityScreen.kt): the coverage of the connection screen's position. */
    val findingAvailabilityScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui.screens2.CheckAvailabilityScreen() }
    /** offers_promotion_screen (opened by RewardTask mode 12 with the carousel's items stored under offerPromotionListing): no destination body names it; the first commit's listing for it, app/feature/help/PromotionListing.kt. */
    val offerPromotionScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.feature.help.promotionListing(androidx.compose.ui.Modifier, androidx.compose.runtime.currentComposer, 0) }
    /** offers_promotion_details_screen (opened for the ChannelStore's offer by ResponseHandler/ProcessResponseJob): NavScreensC 22, the first commit's SuccessMessage (app/feature/help/SuccessMessage.kt). */
    val offerPromotionDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.feature.help.SuccessMessage() }
    /** mark_as_favorite_screen (deep link markfavorite; the receipts' mark-as-favourite, MarkFavoriteAction ->
     *  BillPaymentViewModel.navigateToPayment): no destination body names it; the first commit's add-favourite sheet (renderScreen, as add_favourite_screen) with the
     *  number the payment screens hand over in BillDetailsRepository.favoriteModel (read-only there), or an empty one. */
    val markAsFavoriteScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.composables.renderScreen(androidx.lifecycle.viewmodel.compose.viewModel(), app.screens2.ComposeScreens.inject(app.language.LocalizedLabels::class.java).value, app.screens2.ComposeScreens.inject(app.bills.BillDetailsRepository::class.java).value.favoriteModel?.let { app.model.orders.ManageFavouriteListItemResponse(it.subscriberType, null, it.msisdn, it.networkType, null, null) }) }
    /** duplicate_sim_main_screen (the shop's ixvivan tile): the first commit's IxviVanScreen (app/ixvivan/IxviVanMainScreen.kt). */
    val ixviVanMainScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ixvivan.IxviVanScreen() }
    /** vas_screen (deep link vas; NavScreensA index 3): the first commit's VAS main screen, VasComposables.showVasMainScreen (moved whole into actions/VasMainScreen.kt). */
    val vasScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { actions.VasMainScreen.showVasMainScreen(0, androidx.compose.runtime.currentComposer) }
    /** ptcl_connection_map_screen (NavScreensA 5): the first commit's MapScreen.ContentScreen (app/checkout2/MapScreen.java), step 2 of the
     *  fixed-line order; its Next saves the located address and opens the confirmation form (MapScreen.mapKey). */
    val landlineConnectionMapScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.checkout2.MapScreen.ContentScreen(0, androidx.compose.runtime.currentComposer) }
    /** devices_connection_checkout_detail_form (step 2 of the device checkout, the detail form's Next): the first commit's CheckoutStepTwoContent in a written frame (app/checkout4/DevicesCheckoutForms.kt; no file holds the screen). */
    val devicesCheckOutConnectionDetailFormScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.checkout4.DevicesConnectionCheckoutDetailForm() }
    /** selecting_package_screen(type) (a covered coverage check): RouteComposable 17, the first commit's ResultScreen (app/availability/ResultScreen.kt, moved whole out of AvailabilityScreens.kt): the type's packages, add to cart, buy now. */
    val selectingPackageConnectionScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.availability.ResultScreen(it.arguments?.getString("type") ?: "") }
    /** not_available_in_your_screen: RouteComposable 18, ScreenUtils.AvailabilityResultScreen (app/availability/NotAvailableScreen.kt, a new layout: no file holds it). */
    val notAvailableInYourAreaScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.rewards.ui.ScreenUtils.AvailabilityResultScreen() }
    /** ptcl_connection_checkout_confirmation_form (NavScreensA 6): the first commit's CheckoutScaffoldScreen, step 3 of the fixed-line order. */
    val landlineCheckoutConfirmationForm: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.checkout.ui2.CheckoutScaffoldScreen() }
    /** app_vas_details_screen (PaymentController.selectBillAndNavigate): NavScreensA 14, TypedBase.VasDetailScreen (moved whole into app/logger/VasDetailScreen.kt). */
    val appVasDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.logger.VasDetailScreen.vasDetailScreen(0, androidx.compose.runtime.currentComposer) }
    /** speed_bolton_listing_screen: NavScreensA 23's AppUtils.BoltonListingScreen, moved whole into BoltonListingPage. */
    val speedBoltonListingScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.config2.BoltonListingPage.BoltonListingScreen(0, androidx.compose.runtime.currentComposer) }
    /** shop_devices_view_all_filter_screen: app/devicefilter SearchScreen, the one screen of DeviceFilterScreensKt.kt (its other
     *  composable is the questionnaire's sheet): the search bar with its filter icon, the devices' names holding the text. */
    val shopDevicesViewAllFilterScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.devicefilter.SearchScreen() }
    /** The new SIM's checkout after the SIM type (city, details, summary, payment): written layouts, app/shop/connection/SimCheckoutScreens.kt
     *  (the first commit's bodies are declared nowhere or unbuilt, see there); the success screen is the SIM order's (below). */
    val mobileCheckOutCityListFormScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.shop.connection.SimCheckoutCityForm() }
    val mobileCheckOutDetailForm: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.shop.connection.SimCheckoutDetailForm() }
    val mobileCheckOutConfirmationForm: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.shop.connection.SimCheckoutConfirmation() }
    /** bridavex_payment_success_screen: NavScreensA 19, the first commit's renderCheckoutContent (app/actions5/CheckoutScreens.kt). */
    val mobilePaymentForm: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.actions5.renderCheckoutContent() }
    /** place_order_success_sim_screen: NavScreensB 1, app.ixvivan.PlaceOrderScreen = the first commit's IxviVanPlaceOrderScreen. */
    val placeOrderSuccessSimScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ixvivan.PlaceOrderScreen() }
    /** duplicate_sim_otp_verification_screen (NavScreensB index 0): the duplicate SIM's OTP step, OtpVerificationScreen (moved whole into app/ixvivan/IxviVanOtpScreen.kt). */
    val ixviVanOTPVerificationScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ixvivan.OtpVerificationScreen() }
    /** shoe_result_screen: no destination body names it; the questionnaire's result, the first commit's
     *  AppUtils.ChooseSuitableDeviceResultScreen (moved whole into app/config2/SuitableDeviceResultPage.kt). */
    val shopResultScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.config2.SuitableDeviceResultPage.ChooseSuitableDeviceResultScreen(0, androidx.compose.runtime.currentComposer) }
    /** app_vas_listing_screen (NavScreensA 13): UiHelpers.vasListingScreen, moved whole into bv/VasListingPage.kt. */
    val appVasListingScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { bv.VasListingPage.vasListingScreen(0, androidx.compose.runtime.currentComposer) }
    /** customize_dashboard_manage_short_cut_screen: a new layout, as no file holds the screen (app/customize/CustomizeDashboardScreens.kt). */
    val customizeDashboardManageShortCutsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.customize.CustomizeDashboardManageShortCutsScreen() }
    /** ptcl_connection_checkout_main_screen (NavScreensA 4; the package selection's Buy now): the first commit's CheckoutScreens.CheckoutScreen (app/checkout/CheckoutScreens.kt). */
    val landlineCheckoutMainScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.checkout.CheckoutScreens.CheckoutScreen() }
    /** duplicate_sim_otp_step_two_screen (NavScreensA index 28): step two after the OTP, OtpContentScreen (moved whole into app/ixvivan/IxviVanStepTwoScreen.kt). */
    val ixviVanOTPStepTwoScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ixvivan.OtpContentScreen() }
    /** ptcl_connection_checkout_detail_form (the main screen's Checkout): NavScreensA 5, the first commit's MapScreen.ContentScreen, step 2
     *  ("connection details") between the main screen (4) and the confirmation form (6), where its Next goes. */
    val landlineCheckoutDetailForm: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.checkout2.MapScreen.ContentScreen(0, androidx.compose.runtime.currentComposer) }
    /** duplicate_sim_franchises_screen (NavScreensA index 26; self pickup's Next, IxviVanAction 5): DeliveryOptionsScreen (moved whole into app/ixvivan/IxviVanFranchisesScreen.kt). */
    val ixviVanFranchisesScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ixvivan.DeliveryOptionsScreen() }
    /** ptcl_connection_payment_form (the confirmation form's Next): NavScreensA 7, the first commit's CheckoutContent (moved whole into
     *  app/checkout/ui2/CheckoutContent.kt), step 4 (payment); its Place order places the fixed-line order (shop/order/place). */
    val landlineCheckoutPaymentForm: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.checkout.ui2.CheckoutContent() }
    /** Routes of the root graph (NavigationLambda 8) whose screen no file holds: new layouts, app/rootgraph/RootGraphScreens.kt (README "Members still missing"). */
    val appVasScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.rootgraph.AppVasScreen() }
    val vasMainSecondScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.rootgraph.VasMainSecondScreen() }
    val handSetAndWifiExtenderScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.rootgraph.HandSetAndWifiExtenderScreen() }
    /** ptcl_packages_details: its opener (PaymentController.saveSelectedItem) selects the offer in Api as saveSelectedOffer does for
     *  packages_details, so it shows that offer on the same first-commit detail screen, ItemDetailScreen (*guess*: no file holds its own). */
    val landlinePackagesDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = packagesDetailsScreen
    val savePaymentCardDetailScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.rootgraph.SavePaymentCardDetailScreen() }
    val selfHelpStepOneScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.rootgraph.SelfHelpStepOneScreen() }
    val familyPackagesDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.rootgraph.FamilyPackagesDetailsScreen() }
}
