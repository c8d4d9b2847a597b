package navgraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.screens3.SplashScreen

/** Root graph enter transition: every destination slides in from the right edge over 300 ms. */
class NavEnterTransition(val selector: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(tween(durationMillis = 300)) { fullWidth -> fullWidth }
}

/** Root graph exit transition: the leaving destination goes within 10 ms. */
class NavExitTransition(val selector: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut(tween(durationMillis = 10))
}

/**
 * Root graph builder: binds each destination's route to its screen, splash first, then the
 * authentication screens, then the main screens.
 */
class NavGraphContent(val selector: Int) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(SplashScreen.instance.route.route, content = app.navigation2.SplashRegistrations.splashScreen)
        builder.composable(app.screens3.LoginFirstScreen.instance.route.route, content = app.screenregistry.ScreenRegistrations.LOGIN_FIRST_SCREEN)
        builder.composable(app.screens3.LoginRegularScreen.instance.route.route, content = app.screenregistry.ScreenRegistrations.loginRegularScreen)
        builder.composable(app.screens3.AddNewNumberScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.addNewNumberScreen)
        builder.composable(app.screens3.AddNewNumberOtpScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.addNewNumberOtpScreen)
        builder.composable(app.screens3.AddNewNumberProfileScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.addNewNumberProfileScreen)
        builder.composable(app.screens3.LoginOTPScreen.instance.route.route, content = app.screenregistry.ScreenRegistrations.loginOtpScreen)
        builder.composable(app.screens3.HelpAndSupport.INSTANCE.route.route, content = app.screenregistry.ScreenRegistrations.helpAndSupport)
        builder.composable(app.screens3.LoginLinkScreen.instance.route.route, content = app.screenregistry.ScreenRegistrations.LOGIN_LINK_SCREEN)
        builder.composable(app.screens3.IdentificationVerificationScreen.INSTANCE.route.route, content = app.screenregistry.ScreenRegistrations.IDENTIFICATION_VERIFICATION_SCREEN)
        builder.composable(app.screens3.QuestionAnswerScreen.instance.route.route, content = app.screenregistry.ScreenRegistrations.QUESTION_ANSWER_SCREEN)
        builder.composable(app.screens3.DashboardScreen.instance.route.route) { app.dashboard4.DashboardScreens.renderDashboardScreen(0, androidx.compose.runtime.currentComposer) }
        builder.composable(app.screens3.AccessLevelProvisioningScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.accessLevelProvisioningScreen)
        builder.composable(app.screens3.ComplaintsScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.complaintsScreen)
        builder.composable(app.screens3.NewComplaintScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.newComplaintScreen)
        builder.composable(app.screens3.ComplaintLodgedScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.complaintLodgedScreen)
        builder.composable(app.screens3.ComplaintDetailScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.complaintDetailScreen)
        builder.composable(app.screens3.HelpAndSupportFAQsScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.helpAndSupportFAQsScreen)
        builder.composable(app.screens3.PrivacyRoute.instance.route.route, content = app.mainregistry.MainScreenRegistrations.privacyRoute)
        builder.composable(app.screens3.StoreLocatorScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.storeLocatorScreen)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.NotificationScreenRoute.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.notificationScreen)
        builder.composable(app.screens3.ProvisionSettingsScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.provisionSettingsScreen)
        builder.composable(app.screens3.CreditLimit.instance.route.route, content = app.mainregistry.MainScreenRegistrations.creditLimit)
        builder.composable(app.screens3.UpgradeCreditLimit.instance.route.route, content = app.mainregistry.MainScreenRegistrations.upgradeCreditLimit)
        builder.composable(app.screens3.PinPuckCode.instance.route.route, content = app.mainregistry.MainScreenRegistrations.pinPuckCode)
        builder.composable(app.screens3.PackagesScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.packagesScreen)
        builder.composable(app.screens3.PackagesDetailsScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.packagesDetailsScreen)
        builder.composable(app.screens3.ManageFavouriteScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.manageFavouriteScreen)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.AddFavouriteScreen.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.addFavouriteScreen)
        builder.composable(app.screens3.ManageProfileScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.manageProfileScreen)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.ProfileEdit.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.profileEditScreen)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.Search.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.searchScreen)
        builder.composable(app.screens3.PayBillMainScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.payBillMainScreen)
        builder.composable(app.screens3.PayBillAmountScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.payBillAmountScreen)
        builder.composable(app.screens3.HelpAndSupportMenuScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.helpAndSupportMenuScreen)
        builder.composable(app.screens3.Help.instance.route.route, content = app.mainregistry.MainScreenRegistrations.help)
        builder.composable(app.screens3.Home.instance.route.route, content = app.mainregistry.MainScreenRegistrations.home)
        builder.composable(app.screens3.MenuScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.menu)
        builder.composable(app.screens3.SubscribeOfferMainScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.subscribeOfferMainScreen)
        builder.composable(app.screens3.SubscriptionsScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.subscriptionsScreen)
        builder.composable(app.screens3.Settings2.instance.route.route, content = app.mainregistry.MainScreenRegistrations.settings)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.CustomizeDashboardRoute.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.customizeDashboardScreen)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.CustomizeDashboardBannerRoute.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.customizeDashboardBannerScreen)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.ProfileDetailScreen.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.profileDetailsScreen)
        builder.composable(app.screens3.ProfileContactScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.profileContactScreen)
        builder.composable(app.screens3.DalmeRaScreen.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.taxCertificateScreen)
        builder.composable(app.screens3.VideoListScreen.instance.route.route, content = app.screenregistry.ScreenRegistrations.videoListScreen)
        builder.composable(app.screens3.HelpAndSupportVideoDetail.INSTANCE.route.route, content = app.screenregistry.ScreenRegistrations.helpAndSupportVideoDetail)
        builder.composable(app.screens3.TroubleShootFeedBackScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.troubleShootFeedBackScreen)
        builder.composable(app.screens3.SubmitFeedbackScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.submitFeedbackScreen)
        builder.composable(app.screens3.TroubleShootingScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.troubleShootingScreen)
        builder.composable(app.screens3.FNFScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.fnfScreen)
        builder.composable(app.screens3.CoverageMap.instance.route.route, content = app.mainregistry.MainScreenRegistrations.coverageMap)
        builder.composable(app.screens3.SelfHelpMainScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.selfHelpMainScreen)
        builder.composable(app.screens3.SelfHelpStepTwoScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.selfHelpStepTwoScreen)
        builder.composable(app.screens3.SelfHelpStepThreeScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.selfHelpStepThreeScreen)
        builder.composable(app.screens3.SelfHelpStepFourScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.selfHelpStepFourScreen)
        builder.composable(app.screens3.SelfHelpStepFiveScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.selfHelpStepFiveScreen)
        builder.composable(app.screens3.SelfHelpStepFinalScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.selfHelpStepFinalScreen)
        builder.composable(app.screens3.DailyRewardScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.dailyRewardScreen)
        builder.composable(app.screens3.ExclusiveOffersScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.exclusiveOffersScreen)
        builder.composable(app.screens3.LocationBaseParentScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.locationBaseParentScreen)
        builder.composable(app.screens3.LocationBaseCityScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.locationBaseCityScreen)
        builder.composable(app.screens3.OfferPromotionScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.offerPromotionScreen)
        builder.composable(app.screens3.OfferPromotionDetailsScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.offerPromotionDetailsScreen)
        builder.composable(app.screens3.ScoreBoardScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.scoreBoardScreen)
        builder.composable(app.screens3.RewardHistoryScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.rewardHistoryScreen)
        builder.composable(app.screens3.SpinWheelScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.spinWheelScreen)
        builder.composable(app.screens3.MyVoucherScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.myVoucherScreen)
        builder.composable(app.screens3.ShopScreen.instance.route.route) { app.shop.shopScreen() }
        builder.composable(app.screens3.SelectedDeviceDetailScreen.instance.route.route) { app.devicedetail.selectedDeviceDetailScreen() }
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.ShopDevicesViewAllScreen.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.shopDevicesViewAllScreen)
        builder.composable(app.screens3.CartScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.cartScreen)
        builder.composable(app.screens3.DevicesCheckOutDetailFormScreen.instance.route.route, content = app.screenregistry.ScreenRegistrations.DEVICES_CHECK_OUT_DETAIL_FORM_SCREEN)
        // devices_checkout_conformation_form and track_order_screen: as NavigationLambda 8 binds them, InjectedScreenContent 2
        // (the device order's summary and Place order, RouteComposable 4's PlaceOrderScreen) and 3 (my orders, ordersTabScreen).
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.DevicesCheckoutConformationFormRoute.route.getRouteForCompose(),
            content = app.composition.RestartableLambda(app.screenhost.InjectedScreenContent(app.di.Injector.injectLazy(app.json.JsonCodec::class.java), 2), true, -1836290352))
        builder.composable(app.screens3.PlaceOrderSuccessScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.placeOrderSuccessScreen)
        builder.composable(app.screens3.TrackOrder.INSTANCE.route.route,
            content = app.composition.RestartableLambda(app.screenhost.InjectedScreenContent(app.di.Injector.injectLazy(app.config3.ClientConfig::class.java), 3), true, -693044508))
        builder.composable(app.screens3.TrackOrderGuest.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.trackOrderGuest)
        builder.composable(app.screens3.TrackOrderScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.trackOrderScreen)
        builder.composable(app.screens3.PaymentScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.paymentScreen)
        builder.composable(app.screens3.PaymentsScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.payments)
        builder.composable(app.screens3.MYOBMainScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.myobMainScreen)
        builder.composable(app.screens3.RewardMainScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.rewardMainScreen)
        builder.composable(app.screens3.SavingPointsScreen.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.savingPointsScreen)
        builder.composable(app.screens3.VoucherPackagesDetailsScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.voucherPackagesDetailsScreen)
        builder.composable(app.screens3.LoyaltyPointsScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.loyaltyPointsScreen)
        builder.composable(app.screens3.LoyaltyPointsDashboard.instance.route.route, content = app.mainregistry.MainScreenRegistrations.loyaltyPointsDashboard)
        builder.composable(app.screens3.PricingPlan.instance.route.route, content = app.mainregistry.MainScreenRegistrations.pricingPlan)
        builder.composable(app.screens3.CallSummaryScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.callSummaryScreen)
        builder.composable(app.screens3.SpeedBoltonDetailsScreen.instance.route.route, content = app.screenregistry.ScreenRegistrations.SPEED_BOLTON_DETAILS_SCREEN)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.VerifyEmailDashboardScreen.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.verifyEmailsDashboardScreen)
        builder.composable(app.screens3.InAppWebViewScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.inAppWebViewScreen)
        builder.composable(app.screens3.WebViewScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.webViewScreen)
        builder.composable(app.screens3.UpdateContactDetailsScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.updateContactDetailsScreen)
        builder.composable(app.screens3.UpdateContactEmailScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.updateContactEmailScreen)
        builder.composable(app.screens3.SavePaymentMethodScreen.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.savePaymentMethodScreen)
        builder.composable(app.screens3.ClaimedVoucherScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.claimedVoucherScreen)
        builder.composable(app.screens3.UpdateContactNumber.instance.route.route, content = app.mainregistry.MainScreenRegistrations.updateContactNumber)
        builder.composable(app.screens3.AddDigitalWalletScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.addDigitalWalletScreen)
        builder.composable(app.screens3.UsageHistoryMainScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.usageHistoryMainScreen)
        builder.composable(app.screens3.SchedulePaymentScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.schedulePaymentScreen)
        builder.composable(app.screens3.AddSchedulePaymentScreen.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.addSchedulePaymentScreen)
        builder.composable(app.screens3.AddSchedulePaymentSecondScreen.INSTANCE.route.route, arguments = app.screens3.AddSchedulePaymentSecondScreen.INSTANCE.route.navArguments(), content = app.mainregistry.MainScreenRegistrations.addSchedulePaymentSecondScreen)
        builder.composable(app.screens3.EditSchedulePaymentScreen.INSTANCE.route.route, arguments = app.screens3.EditSchedulePaymentScreen.INSTANCE.route.navArguments(), content = app.mainregistry.MainScreenRegistrations.editSchedulePaymentScreen)
        builder.composable(app.screens3.CreateIxrorixScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.createWalletScreen)
        builder.composable(app.screens3.IxrorixDetailsScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.walletDetailsScreen)
        builder.composable(app.screens3.IxveZoMainScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.familyMainScreen)
        builder.composable(app.screens3.AccountCreatedScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.accountCreatedScreen)
        builder.composable(app.screens3.FullScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.fullScreen)
        builder.composable(app.screens3.RunningTroubleShooting.INSTANCE.route.route, content = app.screenregistry.ScreenRegistrations.TROUBLE_SHOOTING_SCREEN)
        builder.composable(app.screens3.TroubleShootingChooseNumberScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.troubleShootingChooseNumberScreen)
        builder.composable(app.screens3.PlanDetail.instance.route.route, content = app.mainregistry.MainScreenRegistrations.planDetail)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.InAppWebView.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.landlineWebViewScreen)
        builder.composable(app.screens3.PtclConnectionScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.landlineConnectionScreen)
        builder.composable(app.screens3.BroadBandBlazeScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.broadBandBlazeScreen)
        builder.composable(app.screens3.BlazeViewMoreScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.blazeViewMoreScreen)
        builder.composable(app.screens3.CarrierConnectionScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.mobileConnectionScreen)
        builder.composable(app.screens3.ChooseSimConnectionScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.chooseSimConnectionScreen)
        builder.composable(app.screens3.FindingAvailabilityScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.findingAvailabilityScreen)
        builder.composable(app.screens3.MarkAsFavoriteScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.markAsFavoriteScreen)
        builder.composable(app.screens3.IxviVanMainScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.ixviVanMainScreen)
        builder.composable(app.screens3.VasScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.vasScreen)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.PtclConnectionMap.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.landlineConnectionMapScreen)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.DevicesConnectionCheckoutDetailFormRoute.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.devicesCheckOutConnectionDetailFormScreen)
        builder.composable(app.screens3.SelectingPackageConnectionScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.selectingPackageConnectionScreen)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.NotAvailableInYourScreenRoute.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.notAvailableInYourAreaScreen)
        builder.composable(app.screens3.ConnectionCheckoutConfirmationForm.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.landlineCheckoutConfirmationForm)
        builder.composable(app.screens3.AppVasDetailsScreen.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.appVasDetailsScreen)
        builder.composable(app.screens3.SpeedBoltonListingScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.speedBoltonListingScreen)
        builder.composable(app.screens3.ShopDevicesViewAllFilterScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.shopDevicesViewAllFilterScreen)
        builder.composable(app.screens3.CheckOutCityListFormScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.mobileCheckOutCityListFormScreen)
        builder.composable(app.screens3.CarrierCheckOutDetailForm.instance.route.route, content = app.mainregistry.MainScreenRegistrations.mobileCheckOutDetailForm)
        builder.composable(app.screens3.CarrierCheckOutConfromationForm.instance.route.route, content = app.mainregistry.MainScreenRegistrations.mobileCheckOutConfirmationForm)
        builder.composable(app.screens3.CarrierPaymentForm.instance.route.route, content = app.mainregistry.MainScreenRegistrations.mobilePaymentForm)
        builder.composable(app.screens3.PlaceOrderSuccessSimScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.placeOrderSuccessSimScreen)
        builder.composable(app.screens3.IxviVanOTPVerificationScreen.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.ixviVanOTPVerificationScreen)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.ShoeResultScreen.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.shopResultScreen)
        builder.composable(app.screens3.AppVasListingScreen.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.appVasListingScreen)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.CustomizeDashboardManageShortCutRoute.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.customizeDashboardManageShortCutsScreen)
        builder.composable(app.screens3.ConnectionCheckoutMainScreen.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.landlineCheckoutMainScreen)
        builder.composable(app.screens3.IxviVanOTPStepTwoScreen.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.ixviVanOTPStepTwoScreen)
        builder.composable(app.screens3.ConnectionCheckoutDetailForm.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.landlineCheckoutDetailForm)
        builder.composable(app.screens3.IxviVanFranchisesScreen.instance.route.route, content = app.mainregistry.MainScreenRegistrations.ixviVanFranchisesScreen)
        builder.composable(app.screens3.ConnectionCheckoutPaymentForm.INSTANCE.route.route, content = app.mainregistry.MainScreenRegistrations.landlineCheckoutPaymentForm)
    }
}
