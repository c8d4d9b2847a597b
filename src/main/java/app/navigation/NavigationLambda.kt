package app.navigation

import app.actions2.Axis
import app.animation.TimedAnimations
import app.composition.RestartableLambda
import app.config3.ClientConfig
import app.coroutines.ScopeElement
import app.di.Injector
import app.dispatch.NavHostScope
import app.dispatch.PlaceOrderAction
import app.dispatch.SlideTransition
import app.dispatch.TransitionEntry
import app.dispatch.TransitionSpec
import app.drawing.DrawingScope
import app.events.EventArgs
import app.json.JsonCodec
import app.mainregistry.MainScreenRegistrations
import app.navgraph.GraphBuilder
import app.navigation2.SplashRegistrations
import app.network.body.FallbackBodyFactory
import app.network.logging.BodyDefaults
import app.network.logging.ClientPluginBlock
import app.network.logging.EngineType
import app.network.logging.ErrorHandler
import app.network.logging.PluginConfig
import app.network.logging.PluginPhase
import app.network.logging.PrepareHandler
import app.network.logging.ResponseHandler
import app.network.request.NavScreens
import app.network.request.RequestBuilder
import app.node.NodeDrawScope
import app.pluginapi.HookInstance
import app.pluginapi.PluginBuilder
import app.responses.ResponseEvent
import app.screenhost.InjectedScreenContent
import app.screenregistry.ScreenRegistrations
import app.semantics.Properties
import app.semantics.SemanticsScope
import app.theme.ColorTokens
import app.ui.offers.OffersScreenUtils
import app.util4.drawLine
import graphics.matrix.ColorValues
import graphics.matrix.LayerScope
import kotlin.coroutines.CoroutineContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import work.space.superapp.presentation.activities.UserActivity

// One class serves many callbacks; the selector picks which one runs.
@Suppress(
    "UNCHECKED_CAST",
    "FunctionName",
    "UNUSED_PARAMETER",
    "UNUSED_VARIABLE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "USELESS_CAST")
/**
 * Each instance runs one of the numbered callbacks, fixed by selector at construction. The
 * expected argument type and the returned value depend on the selector.
 */
class NavigationLambda(val selector: Int) : (Any?) -> Any? {
    /**
     * Every branch casts p1 before it draws, registers or writes anything. A null or wrong-typed
     * argument throws at that cast.
     */
    override operator fun invoke(p1: Any?): Any? {
        // Any selector outside 0 to 28, negative ones included, falls through to else, which does
        // the same as 28 and needs a NodeDrawScope.
        when (selector) {
            // Branches 0 to 2, 4, 11, 12, 14, 16 and 25 to 27 only check the argument type and
            // return Unit.
            0 -> { p1 as EventArgs; return Unit }
            1 -> { p1 as EventArgs; return Unit }
            2 -> { p1 as EventArgs; return Unit }
            // setTag attaches this literal to the node, so anything that finds the node by tag
            // must use exactly the same string.
            3 -> { p1 as SemanticsScope; Properties.setTag(
                        p1, "COMMON_SCREEN_placeholder_add_nick_name")
                        ; return Unit }
            4 -> { p1 as EventArgs; return Unit }
            // This writes into the caller's map and returns that same map, not a copy. put
            // replaces any value already stored under these keys, so all three keys always end
            // with these values. The values are strings, including "false", not booleans.
            5 -> { p1 as MutableMap<String,String>; p1.put("showCreditCard", "false");
                        p1.put("isCallNormalOffer", "Normal"); p1.put("isFromDashboardIxveZo", "false");
                        return p1 }
            6 -> {
                        p1 as NavHostScope
                        val phase1 = UserActivity.initialIndex
                        val slideSpec = TimedAnimations.timedSpec(durationMillis = 300)
                        // Selector 9 turns the container size into the slide offset: the full
                        // width along x and zero along y. The slide uses a 300 ms timed spec.
                        val offsetLambda = NavigationLambda(9)
                        val defaultSpec = PlaceOrderAction.defaultSpec
                        return TransitionEntry(TransitionSpec(slide = SlideTransition(offsetLambda, slideSpec)))
}
            7 -> {
                        p1 as NavHostScope
                        val phase1 = UserActivity.initialIndex
                        // This enter transition lasts only 10 ms, against 300 ms for the slide in
                        // branch 6.
                        return PlaceOrderAction.enterTransition(TimedAnimations.timedSpec(durationMillis = 10))
}
            8 -> {
                        p1 as GraphBuilder
                        val phase1 = UserActivity.initialIndex
                        // Each call binds one screen's route to its registration on the builder
                        // p1, which is changed in place. Splash uses SplashRegistrations, and the
                        // entries up to SpeedBoltonDetails use ScreenRegistrations.
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SplashScreen.routeInfo.route(), SplashRegistrations.splashScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.LoginLinkScreen.routeInfo.route(), ScreenRegistrations.LOGIN_LINK_SCREEN)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.IdentificationVerificationScreen.routeInfo.route(), ScreenRegistrations.IDENTIFICATION_VERIFICATION_SCREEN)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.QuestionAnswerScreen.routeInfo.route(), ScreenRegistrations.QUESTION_ANSWER_SCREEN)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.LoginFirstScreen.routeInfo.route(), ScreenRegistrations.LOGIN_FIRST_SCREEN)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.LoginRegularScreen.routeInfo.route(), ScreenRegistrations.loginRegularScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.LoginOTPScreen.routeInfo.route(), ScreenRegistrations.loginOtpScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.HelpAndSupportVideoDetail.routeInfo.route(), ScreenRegistrations.helpAndSupportVideoDetail)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.VideoTutorials.routeInfo.route(), ScreenRegistrations.videoTutorials)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.VideoListScreen.routeInfo.route(), ScreenRegistrations.videoListScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.HelpAndSupport.routeInfo.route(), ScreenRegistrations.helpAndSupport)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.RunningTroubleShooting.routeInfo.route(), ScreenRegistrations.TROUBLE_SHOOTING_SCREEN)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.DevicesCheckOutDetailFormScreen.routeInfo.route(), ScreenRegistrations.DEVICES_CHECK_OUT_DETAIL_FORM_SCREEN)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SpeedBoltonDetailsScreen.routeInfo.route(), ScreenRegistrations.SPEED_BOLTON_DETAILS_SCREEN)
                        // Both lazies are created once and shared. codecLazy is used by the
                        // dashboard and confirmation entries, and configLazy only by the track
                        // order entry.
                        val codecLazy = Injector.injectLazy(JsonCodec::class.java)
                        val configLazy = Injector.injectLazy(ClientConfig::class.java)
                        // From here on, entries come from MainScreenRegistrations, mostly in
                        // alphabetical order by screen. Screens are spelled out by full name from
                        // both app.screens3 and app.screens, so check the package when adding one.
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.AccessLevelProvisioningScreen.routeInfo().route(), MainScreenRegistrations.accessLevelProvisioningScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.AccountCreatedScreen.routeInfo().route(), MainScreenRegistrations.accountCreatedScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.AddDigitalWalletScreen.routeInfo().route(), MainScreenRegistrations.addDigitalWalletScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.AddFavouriteScreen.routeInfo().route(), MainScreenRegistrations.addFavouriteScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.AddNewNumberOtpScreen.routeInfo().route(), MainScreenRegistrations.addNewNumberOtpScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.AddNewNumberProfileScreen.routeInfo().route(), MainScreenRegistrations.addNewNumberProfileScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.AddNewNumberScreen.routeInfo().route(), MainScreenRegistrations.addNewNumberScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.AddSchedulePaymentScreen.routeInfo().route(), MainScreenRegistrations.addSchedulePaymentScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.AddSchedulePaymentSecondScreen.routeInfo().route(), MainScreenRegistrations.addSchedulePaymentSecondScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.AppVasDetailsScreen.routeInfo().route(), MainScreenRegistrations.appVasDetailsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.AppVasListingScreen.routeInfo().route(), MainScreenRegistrations.appVasListingScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.AppVasScreen.routeInfo().route(), MainScreenRegistrations.appVasScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.BlazeViewMoreScreen.routeInfo().route(), MainScreenRegistrations.blazeViewMoreScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.BroadBandBlazeScreen.routeInfo().route(), MainScreenRegistrations.broadBandBlazeScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.CallSummaryScreen.routeInfo().route(), MainScreenRegistrations.callSummaryScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.CartScreen.routeInfo().route(), MainScreenRegistrations.cartScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ChooseSimConnectionScreen.routeInfo().route(), MainScreenRegistrations.chooseSimConnectionScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ClaimedVoucherScreen.routeInfo().route(), MainScreenRegistrations.claimedVoucherScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ComplaintDetailScreen.routeInfo().route(), MainScreenRegistrations.complaintDetailScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ComplaintLodgedScreen.routeInfo().route(), MainScreenRegistrations.complaintLodgedScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ComplaintsScreen.routeInfo().route(), MainScreenRegistrations.complaintsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.CoverageMap.routeInfo().route(), MainScreenRegistrations.coverageMap)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.CreateWalletScreen.routeInfo().route(), MainScreenRegistrations.createWalletScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.CreditLimit.routeInfo().route(), MainScreenRegistrations.creditLimit)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.CustomizeDashboardBannerScreen.routeInfo().route(), MainScreenRegistrations.customizeDashboardBannerScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.CustomizeDashboardManageShortCutsScreen.routeInfo().route(), MainScreenRegistrations.customizeDashboardManageShortCutsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.CustomizeDashboardScreen.routeInfo().route(), MainScreenRegistrations.customizeDashboardScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.DailyRewardScreen.routeInfo().route(), MainScreenRegistrations.dailyRewardScreen)
                        // These three routes are wrapped here in InjectedScreenContent and
                        // RestartableLambda rather than taking a ready entry from
                        // MainScreenRegistrations. Each wrapper has its own integer key and its
                        // own second argument (1, 2, 3), and these differ between the three
                        // entries.
                        val dashboardRoute = app.screens3.DashboardScreen.routeInfo().route()
                        val dashboardContent = InjectedScreenContent(codecLazy, 1)
                        OffersScreenUtils.registerEventListener(p1, dashboardRoute,
                            RestartableLambda(dashboardContent, true, -2071968527))
                        val confirmationRoute = app.screens3.DevicesCheckOutConformationFormScreen.routeInfo().route()
                        val confirmationContent = InjectedScreenContent(codecLazy, 2)
                        OffersScreenUtils.registerEventListener(p1, confirmationRoute,
                            RestartableLambda(confirmationContent, true, -1836290352))
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.DevicesCheckOutConnectionDetailFormScreen.routeInfo().route(), MainScreenRegistrations.devicesCheckOutConnectionDetailFormScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.IxviVanFranchisesScreen.routeInfo().route(), MainScreenRegistrations.ixviVanFranchisesScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.IxviVanMainScreen.routeInfo().route(), MainScreenRegistrations.ixviVanMainScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.IxviVanOTPStepTwoScreen.routeInfo().route(), MainScreenRegistrations.ixviVanOTPStepTwoScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.IxviVanOTPVerificationScreen.routeInfo().route(), MainScreenRegistrations.ixviVanOTPVerificationScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.EditSchedulePaymentScreen.routeInfo().route(), MainScreenRegistrations.editSchedulePaymentScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ExclusiveOffersScreen.routeInfo().route(), MainScreenRegistrations.exclusiveOffersScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.FNFScreen.routeInfo().route(), MainScreenRegistrations.fnfScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.FindingAvailabilityScreen.routeInfo().route(), MainScreenRegistrations.findingAvailabilityScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.FullScreen.routeInfo().route(), MainScreenRegistrations.fullScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.HandSetAndWifiExtenderScreen.routeInfo().route(), MainScreenRegistrations.handSetAndWifiExtenderScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.HelpAndSupportFAQsScreen.routeInfo().route(), MainScreenRegistrations.helpAndSupportFAQsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.HelpAndSupportMenuScreen.routeInfo().route(), MainScreenRegistrations.helpAndSupportMenuScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.InAppWebViewScreen.routeInfo().route(), MainScreenRegistrations.inAppWebViewScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.LocationBaseCityScreen.routeInfo().route(), MainScreenRegistrations.locationBaseCityScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.LocationBaseParentScreen.routeInfo().route(), MainScreenRegistrations.locationBaseParentScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.LoyaltyPointsDashboard.routeInfo().route(), MainScreenRegistrations.loyaltyPointsDashboard)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.LoyaltyPointsScreen.routeInfo().route(), MainScreenRegistrations.loyaltyPointsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ManageFavouriteScreen.routeInfo().route(), MainScreenRegistrations.manageFavouriteScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ManageProfileScreen.routeInfo().route(), MainScreenRegistrations.manageProfileScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.MarkAsFavoriteScreen.routeInfo().route(), MainScreenRegistrations.markAsFavoriteScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.MYOBMainScreen.routeInfo().route(), MainScreenRegistrations.myobMainScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.MyVoucherScreen.routeInfo().route(), MainScreenRegistrations.myVoucherScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.NewComplaintScreen.routeInfo().route(), MainScreenRegistrations.newComplaintScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.NotAvailableInYourAreaScreen.routeInfo().route(), MainScreenRegistrations.notAvailableInYourAreaScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.NotificationScreen.routeInfo().route(), MainScreenRegistrations.notificationScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.OfferPromotionDetailsScreen.routeInfo().route(), MainScreenRegistrations.offerPromotionDetailsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.OfferPromotionScreen.routeInfo().route(), MainScreenRegistrations.offerPromotionScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.PackagesDetailsScreen.routeInfo().route(), MainScreenRegistrations.packagesDetailsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.PackagesScreen.routeInfo().route(), MainScreenRegistrations.packagesScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.PayBillAmountScreen.routeInfo().route(), MainScreenRegistrations.payBillAmountScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.PayBillMainScreen.routeInfo().route(), MainScreenRegistrations.payBillMainScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.PaymentScreen.routeInfo().route(), MainScreenRegistrations.paymentScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.PinPuckCode.routeInfo().route(), MainScreenRegistrations.pinPuckCode)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.PlaceOrderSuccessScreen.routeInfo().route(), MainScreenRegistrations.placeOrderSuccessScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.PlaceOrderSuccessSimScreen.routeInfo().route(), MainScreenRegistrations.placeOrderSuccessSimScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.PlanDetail.routeInfo().route(), MainScreenRegistrations.planDetail)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.PricingPlan.routeInfo().route(), MainScreenRegistrations.pricingPlan)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.PrivacyRoute.routeInfo().route(), MainScreenRegistrations.privacyRoute)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.LandlineCheckoutConfirmationForm.routeInfo().route(), MainScreenRegistrations.landlineCheckoutConfirmationForm)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.LandlineCheckoutDetailForm.routeInfo().route(), MainScreenRegistrations.landlineCheckoutDetailForm)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.LandlineCheckoutMainScreen.routeInfo().route(), MainScreenRegistrations.landlineCheckoutMainScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.LandlineCheckoutPaymentForm.routeInfo().route(), MainScreenRegistrations.landlineCheckoutPaymentForm)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.LandlinePackagesDetailsScreen.routeInfo().route(), MainScreenRegistrations.landlinePackagesDetailsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ProfileContactScreen.routeInfo().route(), MainScreenRegistrations.profileContactScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ProfileDetailsScreen.routeInfo().route(), MainScreenRegistrations.profileDetailsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ProfileEditScreen.routeInfo().route(), MainScreenRegistrations.profileEditScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ProvisionSettingsScreen.routeInfo().route(), MainScreenRegistrations.provisionSettingsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.LandlineConnectionScreen.routeInfo().route(), MainScreenRegistrations.landlineConnectionScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.LandlineConnectionMapScreen.routeInfo().route(), MainScreenRegistrations.landlineConnectionMapScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.LandlineWebViewScreen.routeInfo().route(), MainScreenRegistrations.landlineWebViewScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.RewardHistoryScreen.routeInfo().route(), MainScreenRegistrations.rewardHistoryScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.RewardMainScreen.routeInfo().route(), MainScreenRegistrations.rewardMainScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SavePaymentCardDetailScreen.routeInfo().route(), MainScreenRegistrations.savePaymentCardDetailScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SavePaymentMethodScreen.routeInfo().route(), MainScreenRegistrations.savePaymentMethodScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SavingPointsScreen.routeInfo().route(), MainScreenRegistrations.savingPointsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ScoreBoardScreen.routeInfo().route(), MainScreenRegistrations.scoreBoardScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SchedulePaymentScreen.routeInfo().route(), MainScreenRegistrations.schedulePaymentScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SelectedDeviceDetailScreen.routeInfo().route(), MainScreenRegistrations.selectedDeviceDetailScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SelectingPackageConnectionScreen.routeInfo().route(), MainScreenRegistrations.selectingPackageConnectionScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SelfHelpMainScreen.routeInfo().route(), MainScreenRegistrations.selfHelpMainScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SelfHelpStepFinalScreen.routeInfo().route(), MainScreenRegistrations.selfHelpStepFinalScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SelfHelpStepFiveScreen.routeInfo().route(), MainScreenRegistrations.selfHelpStepFiveScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SelfHelpStepFourScreen.routeInfo().route(), MainScreenRegistrations.selfHelpStepFourScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SelfHelpStepOneScreen.routeInfo().route(), MainScreenRegistrations.selfHelpStepOneScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SelfHelpStepThreeScreen.routeInfo().route(), MainScreenRegistrations.selfHelpStepThreeScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SelfHelpStepTwoScreen.routeInfo().route(), MainScreenRegistrations.selfHelpStepTwoScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.Settings2.routeInfo().route(), MainScreenRegistrations.settings2)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ShopDevicesViewAllFilterScreen.routeInfo().route(), MainScreenRegistrations.shopDevicesViewAllFilterScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ShopDevicesViewAllScreen.routeInfo().route(), MainScreenRegistrations.shopDevicesViewAllScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.ShopResultScreen.routeInfo().route(), MainScreenRegistrations.shopResultScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SpeedBoltonListingScreen.routeInfo().route(), MainScreenRegistrations.speedBoltonListingScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SpinWheelScreen.routeInfo().route(), MainScreenRegistrations.spinWheelScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.StoreLocatorScreen.routeInfo().route(), MainScreenRegistrations.storeLocatorScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SubmitFeedbackScreen.routeInfo().route(), MainScreenRegistrations.submitFeedbackScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SubscribeOfferMainScreen.routeInfo().route(), MainScreenRegistrations.subscribeOfferMainScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.SubscriptionsScreen.routeInfo().route(), MainScreenRegistrations.subscriptionsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.DalmeRaScreen.routeInfo().route(), MainScreenRegistrations.dalmeRaScreen)
                        val trackOrderRoute = app.screens3.TrackOrder.routeInfo().route()
                        val trackOrderContent = InjectedScreenContent(configLazy, 3)
                        OffersScreenUtils.registerEventListener(p1, trackOrderRoute,
                            RestartableLambda(trackOrderContent, true, -693044508))
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.TrackOrderGuest.routeInfo().route(), MainScreenRegistrations.trackOrderGuest)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.TrackOrderScreen.routeInfo().route(), MainScreenRegistrations.trackOrderScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.TroubleShootFeedBackScreen.routeInfo().route(), MainScreenRegistrations.troubleShootFeedBackScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.TroubleShootingChooseNumberScreen.routeInfo().route(), MainScreenRegistrations.troubleShootingChooseNumberScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.TroubleShootingScreen.routeInfo().route(), MainScreenRegistrations.troubleShootingScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.FamilyMainScreen.routeInfo().route(), MainScreenRegistrations.familyMainScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.FamilyPackagesDetailsScreen.routeInfo().route(), MainScreenRegistrations.familyPackagesDetailsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.MobileCheckOutCityListFormScreen.routeInfo().route(), MainScreenRegistrations.mobileCheckOutCityListFormScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.MobileCheckOutConfirmationForm.routeInfo().route(), MainScreenRegistrations.mobileCheckOutConfirmationForm)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.MobileCheckOutDetailForm.routeInfo().route(), MainScreenRegistrations.mobileCheckOutDetailForm)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.MobileConnectionScreen.routeInfo().route(), MainScreenRegistrations.mobileConnectionScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.MobilePaymentForm.routeInfo().route(), MainScreenRegistrations.mobilePaymentForm)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens.WalletDetailsScreen.routeInfo().route(), MainScreenRegistrations.walletDetailsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.UpdateContactDetailsScreen.routeInfo().route(), MainScreenRegistrations.updateContactDetailsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.UpdateContactEmailScreen.routeInfo().route(), MainScreenRegistrations.updateContactEmailScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.UpdateContactNumber.routeInfo().route(), MainScreenRegistrations.updateContactNumber)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.UpgradeCreditLimit.routeInfo().route(), MainScreenRegistrations.upgradeCreditLimit)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.UsageHistoryMainScreen.routeInfo().route(), MainScreenRegistrations.usageHistoryMainScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.VasMainSecondScreen.routeInfo().route(), MainScreenRegistrations.vasMainSecondScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.VasScreen.routeInfo().route(), MainScreenRegistrations.vasScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.VerifyEmailsDashboardScreen.routeInfo().route(), MainScreenRegistrations.verifyEmailsDashboardScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.VoucherPackagesDetailsScreen.routeInfo().route(), MainScreenRegistrations.voucherPackagesDetailsScreen)
                        OffersScreenUtils.registerEventListener(p1,
                            app.screens3.WebViewScreen.routeInfo().route(), MainScreenRegistrations.webViewScreen)
                        return Unit
}
            9 -> {
                        p1 as IntSize
                        val phase1 = UserActivity.initialIndex
                        // Keeps the width and puts zero in place of the height.
                        val packed = ((p1.packedValue shr 32).toInt().toLong() shl 32) or (0L and 0xffffffffL)
                        // Example: a 1080 by 1920 size packs as 1080 shl 32 or 1920 and becomes
                        // 1080 shl 32, an offset of (1080, 0). Because the shl 32 drops the sign
                        // bits from toInt().toLong(), a negative width is also kept unchanged.
                        return IntOffset(packed)
}
            10 -> {
                        p1 as DrawingScope
                        // Offsets are packed like sizes, with the x float bits in the high 32 bits
                        // and the y float bits in the low 32 bits. This draws from (0, 0) to
                        // (width, 0) with width 0.5. A size of 360 by 48 gives a line from (0, 0)
                        // to (360, 0). Float.fromBits followed by toRawBits passes the width's
                        // bits through unchanged.
                        drawLine(p1, ColorTokens.outline,
                            (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
                            (Float.fromBits((p1.size shr 32).toInt()).toRawBits().toLong() shl 32) or
                                (0.0f.toRawBits().toLong() and 0xffffffffL),
                            0.5f)
                        return Unit
}
            11 -> { p1 as EventArgs; return Unit }
            12 -> { p1 as EventArgs; return Unit }
            // Any lookup of this node must use the exact literal "backPress".
            13 -> { p1 as SemanticsScope; Properties.setTag(
                        p1, "backPress"); return Unit }
            14 -> { p1 as Boolean; return Unit }
            // drawContent runs first, so the line is painted over the content and not under it.
            15 -> { p1 as NodeDrawScope; p1.drawContent()
                        val lineColor = ColorValues.defaultColor
                        val canvas = p1.canvasState
                        // The height sits in the low 32 bits of size and the width in the high 32
                        // bits. f5 is 80% of the height, so a height of 100 gives 80.
                        val f5 = Float.fromBits((canvas.drawContext.size and 0xffffffffL).toInt()) * 0.8f
                        // The line runs from (0, 0.8 × height) on the left edge to (width, 0) at
                        // the top right, 2.0 wide. A 200 by 100 area gives (0, 80) to (200, 0).
                        drawLine(p1, lineColor,
                            (0.0f.toRawBits().toLong() shl 32) or (f5.toRawBits().toLong() and 0xffffffffL),
                            (Float.fromBits((canvas.drawContext.size shr 32).toInt()).toRawBits().toLong() shl 32) or
                                (0.0f.toRawBits().toLong() and 0xffffffffL),
                            2.0f)
                        return Unit
}
            16 -> { p1 as EventArgs; return Unit }
            // Branch 21 sets the same tag, so both nodes answer to one tag string.
            17 -> { p1 as SemanticsScope; Properties.setTag(
                        p1, "CONTACT_SELECTION"); return Unit }
            18 -> {
                        val axis = Axis.AxisY
                        p1 as LayerScope
                        val axisAgain = Axis.AxisY
                        // 180 degrees is a half turn about the y axis, so the layer's content
                        // shows mirrored left to right.
                        p1.setRotationY(180.0f)
                        return Unit
}
            // This draws the same line along y = 0 as branch 10, but with width 0.0f and the
            // surfaceVariant color.
            19 -> { p1 as DrawingScope; drawLine(p1, ColorTokens.surfaceVariant,
                        (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
                        (Float.fromBits((p1.size shr 32).toInt()).toRawBits().toLong() shl 32) or
                            (0.0f.toRawBits().toLong() and 0xffffffffL),
                        0.0f); return Unit }
            // Identical to branch 19.
            20 -> { p1 as DrawingScope; drawLine(p1, ColorTokens.surfaceVariant,
                        (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
                        (Float.fromBits((p1.size shr 32).toInt()).toRawBits().toLong() shl 32) or
                            (0.0f.toRawBits().toLong() and 0xffffffffL),
                        0.0f); return Unit }
            // Shares its tag with branch 17.
            21 -> { p1 as SemanticsScope; Properties.setTag(
                        p1, "CONTACT_SELECTION"); return Unit }
            // Always answers false, whatever the event.
            22 -> { p1 as ResponseEvent; return false }
            23 -> {
                        p1 as PluginBuilder
                        // This cast throws unless the plugin's config is a PluginConfig.
                        val from = p1.config as PluginConfig
                        var phase1 = from.bodyFactory
                        // A missing body factory is replaced by FallbackBodyFactory(15). After
                        // this step phase1 is never null, so every handler below receives a
                        // factory.
                        if (phase1 == null) {
                            val defaultFlags = BodyDefaults.defaultFlags
                            phase1 = FallbackBodyFactory(15)
                        }
                        val phase2 = from.logConfig
                        val phase3 = from.requestHooks
                        val phase4 = from.responseHooks
                        // z is true only for the OkHttp engine. It is passed to every handler and
                        // also turns off the prepare hook below.
                        val z =
                        if (from.engine == EngineType.OkHttp) true else false

                        // Each of the four phases gets its own handler. Only the Request block
                        // receives requestHooks (phase3). Transform and Response receive
                        // responseHooks, and Error receives only the log config.
                        p1.on(PluginPhase.Request, ClientPluginBlock(z, phase1, phase3, phase4, phase2, p1, null))
                        p1.on(PluginPhase.Transform, ClientPluginBlock(z, phase1, phase4, phase2, p1, null))
                        p1.on(PluginPhase.Response, ResponseHandler(z, phase2, phase4, null))
                        p1.on(PluginPhase.Error, ErrorHandler(z, phase2, null))
                        // The prepare hook is installed only when the engine is not OkHttp and
                        // logging is enabled. Otherwise p1.attributes is left as it was.
                        if (!z && phase2.enabled) {
                            val prepareHandler = PrepareHandler(phase2, null)
                            val hook = NavScreens.responseObserverTag
                            val prepareConfig = hook.provider.invoke()
                            // The provider must return a RequestBuilder, or this cast throws.
                            // prepareConfig and requestBuilder are the same object, so the
                            // prepareHandler assigned here is carried by the HookInstance stored
                            // on the next line.
                            val requestBuilder = prepareConfig as RequestBuilder
                            requestBuilder.prepareHandler = prepareHandler
                            hook.setToAttributes(HookInstance(hook.typeKey, prepareConfig, hook.handler), p1.attributes)
                        }
                        return Unit
                    }
            24 -> {
                        p1 as CoroutineContext.Element
                        // Any other element yields null instead of throwing, so only a
                        // ScopeElement passes through.
                        return if (p1 is ScopeElement) p1 else null
}
            25 -> { p1 as String; return Unit }
            26 -> { p1 as String; return Unit }
            27 -> { p1 as String; return Unit }
            // Same as branch 15 except the end x is width − 1, so a 200 by 100 area gives (0, 80)
            // to (199, 0). The else branch repeats this exact drawing.
            28 -> { p1 as NodeDrawScope; p1.drawContent()
                        val lineColor = ColorValues.defaultColor
                        val canvas = p1.canvasState
                        val f5 = Float.fromBits((canvas.drawContext.size and 0xffffffffL).toInt()) * 0.8f
                        drawLine(p1, lineColor,
                            (0.0f.toRawBits().toLong() shl 32) or (f5.toRawBits().toLong() and 0xffffffffL),
                            ((Float.fromBits((canvas.drawContext.size shr 32).toInt()) - 1).toRawBits().toLong() shl 32) or
                                (0.0f.toRawBits().toLong() and 0xffffffffL),
                            2.0f)
                        return Unit
}
            else -> { p1 as NodeDrawScope; p1.drawContent()
                        val lineColor = ColorValues.defaultColor
                        val canvas = p1.canvasState
                        val f5 = Float.fromBits((canvas.drawContext.size and 0xffffffffL).toInt()) * 0.8f
                        drawLine(p1, lineColor,
                            (0.0f.toRawBits().toLong() shl 32) or (f5.toRawBits().toLong() and 0xffffffffL),
                            ((Float.fromBits((canvas.drawContext.size shr 32).toInt()) - 1).toRawBits().toLong() shl 32) or
                                (0.0f.toRawBits().toLong() and 0xffffffffL),
                            2.0f)
                        return Unit
}
        }
    }
}
