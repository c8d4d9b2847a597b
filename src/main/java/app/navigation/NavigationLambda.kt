/*
 * Acts as one function object whose integer selector picks which of many small callbacks a call
 * runs. The callbacks include keyboard-action handlers that do nothing, semantics test tags, a
 * default navigation-argument map, a slide-in enter and fade-out exit transition, registration of
 * a long list of screen routes on a navigation graph builder, thin lines drawn over or along
 * content, a horizontal mirror on a graphics layer, a response predicate, a Ktor logging setup and
 * a coroutine-dispatcher filter. Every branch casts its single argument to the type that branch
 * expects, so a caller must pair each selector with the matching argument type or the cast throws.
 * The instance keeps no state beyond the selector. Branches share nothing except that the enter
 * transition builds a second instance with selector 9 to compute its starting offset. The
 * file-level suppression is what lets the drawing and offset branches read packedValue and build
 * Offset and IntOffset straight from packed Long values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.foundation.text.KeyboardActionScope as EventArgs
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as NodeDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope as DrawingScope
import androidx.navigation.NavGraphBuilder as GraphBuilder
import androidx.navigation.compose.composable
import app.actions2.Axis
import app.composition.RestartableLambda
import app.config3.ClientConfig
import app.di.Injector
import kotlinx.serialization.json.Json
import app.mainregistry.MainScreenRegistrations
import app.navigation2.SplashRegistrations
import app.screenhost.InjectedScreenContent
import app.screenregistry.ScreenRegistrations
import app.semantics.Properties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.theme.ColorTokens
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.LoggingFormat
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import work.space.superapp.presentation.activities.UserActivity
import work.space.superapp.presentation.routes.HomeGraph

// One class serves many callbacks; the selector picks which one runs.
@Suppress(
    "UNCHECKED_CAST",
    "FunctionName",
    "UNUSED_PARAMETER",
    "UNUSED_VARIABLE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "USELESS_CAST")
/**
 * The selector is fixed at construction and never changes, so one instance always runs the same
 * branch, and a different callback needs a new instance. Selectors 0 through 28 each have their
 * own branch. Any other value, such as 29 or -1, falls to the else branch, which draws exactly
 * like branch 28. Results differ by branch: Unit for most, the same map for 5, an enter transition
 * for 6, an exit transition for 7, an IntOffset for 9, false for 22, and a dispatcher or null for
 * 24.
 */
class NavigationLambda(val selector: Int) : (Any?) -> Any? {
    /**
     * Takes the argument untyped and returns untyped so one class can stand in for lambdas of many
     * shapes. A null argument, or one of the wrong type, makes the cast in the chosen branch throw
     * before that branch draws, tags, registers or mutates anything.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (selector) {
            // Selectors 0, 1 and 2 are keyboard-action callbacks. After the cast to the
            // KeyboardActionScope receiver they do nothing and return Unit, so a field given one
            // of them does nothing on that keyboard action.
            0 -> { p1 as EventArgs; return Unit }
            1 -> { p1 as EventArgs; return Unit }
            2 -> { p1 as EventArgs; return Unit }
            // Semantics block that attaches a fixed test tag through Properties.setTag, so UI
            // tests can find the node by that exact string. Changing the string breaks any lookup
            // that uses it.
            3 -> { p1 as SemanticsPropertyReceiver; Properties.setTag(
                        p1, "COMMON_SCREEN_placeholder_add_nick_name")
                        ; return Unit }
            4 -> { p1 as EventArgs; return Unit }
            // Writes three default string arguments into the passed map and returns that same map,
            // so the caller's map is changed in place. put replaces any value already held under
            // those three keys and leaves other keys alone. An empty map comes back with exactly
            // three entries, while a map already holding showCreditCard=true comes back with it
            // set to false. Because of erasure, the String key and value types are not checked at
            // runtime.
            5 -> { p1 as MutableMap<String,String>; p1.put("showCreditCard", "false");
                        p1.put("isCallNormalOffer", "Normal"); p1.put("isFromDashboardIxveZo", "false");
                        return p1 }
            // Enter transition for animated navigation: the new content slides in over 300 ms from
            // the offset that a selector-9 instance computes from the content's full size. For a
            // 1080 by 2400 destination that offset is (1080, 0). The content therefore starts one
            // full width to the right and moves left to its resting place, with no vertical
            // movement.
            6 -> {
                        p1 as AnimatedContentTransitionScope<*>
                        val phase1 = UserActivity.initialIndex
                        // Only the duration is given, so tween uses its default easing. This spec
                        // is the one handed to slideIn, so changing the 300 here changes the enter
                        // duration.
                        val slideSpec = tween<IntOffset>(durationMillis = 300)
                        val offsetLambda = NavigationLambda(9)
                        val defaultSpec = spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, IntOffset.VisibilityThreshold)
                        // The initial-offset lambda hands the full size to branch 9 and casts the
                        // untyped result back to IntOffset, which is the type branch 9 returns.
                        // Pointing offsetLambda at another selector would make this cast, or the
                        // cast inside that branch, throw when the animation starts.
                        return slideIn(slideSpec) { size -> offsetLambda(size) as IntOffset }
}
            // Exit transition for the outgoing content. The scope is cast only to check the
            // argument, and fadeOut takes the content down to alpha 0 with tween's default easing.
            7 -> {
                        p1 as AnimatedContentTransitionScope<*>
                        val phase1 = UserActivity.initialIndex
                        // This exit transition lasts only 10 ms, against 300 ms for the slide in
                        // branch 6.
                        return fadeOut(tween(durationMillis = 10))
}
            // Adds screen destinations to the navigation graph builder, one composable call per
            // route. Each route string is the key navigation uses to find its destination, so a
            // screen is reachable only when the route passed at navigation time matches one
            // registered here. Routes of app.screens3 objects are read through instance or
            // INSTANCE and then route.route, whereas HomeGraph routes go through
            // getRouteForCompose(). No start destination is set in this branch.
            8 -> {
                        p1 as GraphBuilder
                        val phase1 = UserActivity.initialIndex
                        // The splash route takes its content from SplashRegistrations. The login,
                        // identification, question-answer, OTP, help, video, troubleshooting and
                        // detail-form routes that follow take theirs from ScreenRegistrations.
                        p1.composable(
                            app.screens3.SplashScreen.instance.route.route, content = SplashRegistrations.splashScreen)
                        p1.composable(
                            app.screens3.LoginLinkScreen.instance.route.route, content = ScreenRegistrations.LOGIN_LINK_SCREEN)
                        p1.composable(
                            app.screens3.IdentificationVerificationScreen.INSTANCE.route.route, content = ScreenRegistrations.IDENTIFICATION_VERIFICATION_SCREEN)
                        p1.composable(
                            app.screens3.QuestionAnswerScreen.instance.route.route, content = ScreenRegistrations.QUESTION_ANSWER_SCREEN)
                        p1.composable(
                            app.screens3.LoginFirstScreen.instance.route.route, content = ScreenRegistrations.LOGIN_FIRST_SCREEN)
                        p1.composable(
                            app.screens3.LoginRegularScreen.instance.route.route, content = ScreenRegistrations.loginRegularScreen)
                        p1.composable(
                            app.screens3.LoginOTPScreen.instance.route.route, content = ScreenRegistrations.loginOtpScreen)
                        p1.composable(
                            app.screens3.HelpAndSupportVideoDetail.INSTANCE.route.route, content = ScreenRegistrations.helpAndSupportVideoDetail)
                        p1.composable(
                            app.screens3.VideoTutorials.instance.route.route, content = ScreenRegistrations.videoTutorials)
                        p1.composable(
                            app.screens3.VideoListScreen.instance.route.route, content = ScreenRegistrations.videoListScreen)
                        p1.composable(
                            app.screens3.HelpAndSupport.INSTANCE.route.route, content = ScreenRegistrations.helpAndSupport)
                        p1.composable(
                            app.screens3.RunningTroubleShooting.INSTANCE.route.route, content = ScreenRegistrations.TROUBLE_SHOOTING_SCREEN)
                        p1.composable(
                            app.screens3.DevicesCheckOutDetailFormScreen.instance.route.route, content = ScreenRegistrations.DEVICES_CHECK_OUT_DETAIL_FORM_SCREEN)
                        p1.composable(
                            app.screens3.SpeedBoltonDetailsScreen.instance.route.route, content = ScreenRegistrations.SPEED_BOLTON_DETAILS_SCREEN)
                        // Both lazy handles are fetched on each run of this branch and captured by
                        // InjectedScreenContent further down. The Json one goes to the devices
                        // checkout confirmation route and the ClientConfig one to the track order
                        // route; no other entry here uses them.
                        val codecLazy = Injector.injectLazy(Json::class.java)
                        val configLazy = Injector.injectLazy(ClientConfig::class.java)
                        // From here on, entries come from MainScreenRegistrations, mostly in
                        // alphabetical order by screen. Routes come from app.screens3 by full name,
                        // or from the home graph (HomeGraph) where app.screens3 has no route class.
                        p1.composable(
                            app.screens3.AccessLevelProvisioningScreen.instance.route.route, content = MainScreenRegistrations.accessLevelProvisioningScreen)
                        p1.composable(
                            app.screens3.AccountCreatedScreen.instance.route.route, content = MainScreenRegistrations.accountCreatedScreen)
                        p1.composable(
                            app.screens3.AddDigitalWalletScreen.instance.route.route, content = MainScreenRegistrations.addDigitalWalletScreen)
                        p1.composable(
                            HomeGraph.AddFavouriteScreen.route.getRouteForCompose(), content = MainScreenRegistrations.addFavouriteScreen)
                        p1.composable(
                            app.screens3.AddNewNumberOtpScreen.instance.route.route, content = MainScreenRegistrations.addNewNumberOtpScreen)
                        p1.composable(
                            app.screens3.AddNewNumberProfileScreen.instance.route.route, content = MainScreenRegistrations.addNewNumberProfileScreen)
                        p1.composable(
                            app.screens3.AddNewNumberScreen.instance.route.route, content = MainScreenRegistrations.addNewNumberScreen)
                        p1.composable(
                            app.screens3.AddSchedulePaymentScreen.INSTANCE.route.route, content = MainScreenRegistrations.addSchedulePaymentScreen)
                        p1.composable(
                            app.screens3.AddSchedulePaymentSecondScreen.INSTANCE.route.route, content = MainScreenRegistrations.addSchedulePaymentSecondScreen)
                        p1.composable(
                            app.screens3.AppVasDetailsScreen.INSTANCE.route.route, content = MainScreenRegistrations.appVasDetailsScreen)
                        p1.composable(
                            app.screens3.AppVasListingScreen.INSTANCE.route.route, content = MainScreenRegistrations.appVasListingScreen)
                        p1.composable(
                            app.screens3.AppVasScreen.instance.route.route, content = MainScreenRegistrations.appVasScreen)
                        p1.composable(
                            app.screens3.BlazeViewMoreScreen.instance.route.route, content = MainScreenRegistrations.blazeViewMoreScreen)
                        p1.composable(
                            app.screens3.BroadBandBlazeScreen.instance.route.route, content = MainScreenRegistrations.broadBandBlazeScreen)
                        p1.composable(
                            app.screens3.CallSummaryScreen.instance.route.route, content = MainScreenRegistrations.callSummaryScreen)
                        p1.composable(
                            app.screens3.CartScreen.instance.route.route, content = MainScreenRegistrations.cartScreen)
                        p1.composable(
                            app.screens3.ChooseSimConnectionScreen.instance.route.route, content = MainScreenRegistrations.chooseSimConnectionScreen)
                        p1.composable(
                            app.screens3.ClaimedVoucherScreen.instance.route.route, content = MainScreenRegistrations.claimedVoucherScreen)
                        p1.composable(
                            app.screens3.ComplaintDetailScreen.instance.route.route, content = MainScreenRegistrations.complaintDetailScreen)
                        p1.composable(
                            app.screens3.ComplaintLodgedScreen.instance.route.route, content = MainScreenRegistrations.complaintLodgedScreen)
                        p1.composable(
                            app.screens3.ComplaintsScreen.instance.route.route, content = MainScreenRegistrations.complaintsScreen)
                        p1.composable(
                            app.screens3.CoverageMap.instance.route.route, content = MainScreenRegistrations.coverageMap)
                        // The route and registration names differ here (CreateIxrorixScreen
                        // against createWalletScreen), so finding a screen may need both names.
                        // The same holds further down for the connection checkout, carrier,
                        // IxveZo, Ixrorix and ShoeResultScreen entries.
                        p1.composable(
                            app.screens3.CreateIxrorixScreen.instance.route.route, content = MainScreenRegistrations.createWalletScreen)
                        p1.composable(
                            app.screens3.CreditLimit.instance.route.route, content = MainScreenRegistrations.creditLimit)
                        // The three customize-dashboard routes come from HomeGraph, so their
                        // strings come from getRouteForCompose() rather than from an app.screens3
                        // object.
                        p1.composable(
                            HomeGraph.CustomizeDashboardBannerRoute.route.getRouteForCompose(), content = MainScreenRegistrations.customizeDashboardBannerScreen)
                        p1.composable(
                            HomeGraph.CustomizeDashboardManageShortCutRoute.route.getRouteForCompose(), content = MainScreenRegistrations.customizeDashboardManageShortCutsScreen)
                        p1.composable(
                            HomeGraph.CustomizeDashboardRoute.route.getRouteForCompose(), content = MainScreenRegistrations.customizeDashboardScreen)
                        p1.composable(
                            app.screens3.DailyRewardScreen.instance.route.route, content = MainScreenRegistrations.dailyRewardScreen)
                        // These three routes are bound here rather than taking a ready entry from
                        // MainScreenRegistrations: the dashboard renders DashboardScreens, and the
                        // confirmation and track order routes are wrapped in InjectedScreenContent
                        // and RestartableLambda, each with its own integer key and its own second
                        // argument (2, 3).
                        val dashboardRoute = app.screens3.DashboardScreen.instance.route.route
                        // The content lambda calls renderDashboardScreen directly, passing 0 and
                        // the composer that is current while the destination composes.
                        // currentComposer is only meaningful inside composition, which is where
                        // navigation invokes this lambda.
                        p1.composable(dashboardRoute, content = {
                            app.dashboard4.DashboardScreens.renderDashboardScreen(0, currentComposer) })
                        val confirmationRoute = HomeGraph.DevicesCheckoutConformationFormRoute.route.getRouteForCompose()
                        // This wrapper gets the Json handle and the number 2. The track order
                        // wrapper further down gets the ClientConfig handle and 3, so the two
                        // differ in both arguments.
                        val confirmationContent = InjectedScreenContent(codecLazy, 2)
                        // RestartableLambda wraps the content together with true and a constant
                        // integer key. The two wrapped routes use different keys: -1836290352 here
                        // and -693044508 for track order.
                        p1.composable(confirmationRoute,
                            content = RestartableLambda(confirmationContent, true, -1836290352))
                        p1.composable(
                            HomeGraph.DevicesConnectionCheckoutDetailFormRoute.route.getRouteForCompose(), content = MainScreenRegistrations.devicesCheckOutConnectionDetailFormScreen)
                        p1.composable(
                            app.screens3.IxviVanFranchisesScreen.instance.route.route, content = MainScreenRegistrations.ixviVanFranchisesScreen)
                        p1.composable(
                            app.screens3.IxviVanMainScreen.instance.route.route, content = MainScreenRegistrations.ixviVanMainScreen)
                        p1.composable(
                            app.screens3.IxviVanOTPStepTwoScreen.INSTANCE.route.route, content = MainScreenRegistrations.ixviVanOTPStepTwoScreen)
                        p1.composable(
                            app.screens3.IxviVanOTPVerificationScreen.INSTANCE.route.route, content = MainScreenRegistrations.ixviVanOTPVerificationScreen)
                        p1.composable(
                            app.screens3.EditSchedulePaymentScreen.INSTANCE.route.route, content = MainScreenRegistrations.editSchedulePaymentScreen)
                        p1.composable(
                            app.screens3.ExclusiveOffersScreen.instance.route.route, content = MainScreenRegistrations.exclusiveOffersScreen)
                        p1.composable(
                            app.screens3.FNFScreen.instance.route.route, content = MainScreenRegistrations.fnfScreen)
                        p1.composable(
                            app.screens3.FindingAvailabilityScreen.instance.route.route, content = MainScreenRegistrations.findingAvailabilityScreen)
                        p1.composable(
                            app.screens3.FullScreen.instance.route.route, content = MainScreenRegistrations.fullScreen)
                        p1.composable(
                            app.screens3.HandSetAndWifiExtenderScreen.instance.route.route, content = MainScreenRegistrations.handSetAndWifiExtenderScreen)
                        p1.composable(
                            app.screens3.HelpAndSupportFAQsScreen.instance.route.route, content = MainScreenRegistrations.helpAndSupportFAQsScreen)
                        p1.composable(
                            app.screens3.HelpAndSupportMenuScreen.instance.route.route, content = MainScreenRegistrations.helpAndSupportMenuScreen)
                        // This InAppWebViewScreen route from app.screens3 is separate from
                        // HomeGraph.InAppWebView further down, which binds to
                        // landlineWebViewScreen. They stay distinct destinations only as long as
                        // their route strings differ.
                        p1.composable(
                            app.screens3.InAppWebViewScreen.instance.route.route, content = MainScreenRegistrations.inAppWebViewScreen)
                        p1.composable(
                            app.screens3.LocationBaseCityScreen.instance.route.route, content = MainScreenRegistrations.locationBaseCityScreen)
                        p1.composable(
                            app.screens3.LocationBaseParentScreen.instance.route.route, content = MainScreenRegistrations.locationBaseParentScreen)
                        p1.composable(
                            app.screens3.LoyaltyPointsDashboard.instance.route.route, content = MainScreenRegistrations.loyaltyPointsDashboard)
                        p1.composable(
                            app.screens3.LoyaltyPointsScreen.instance.route.route, content = MainScreenRegistrations.loyaltyPointsScreen)
                        p1.composable(
                            app.screens3.ManageFavouriteScreen.instance.route.route, content = MainScreenRegistrations.manageFavouriteScreen)
                        p1.composable(
                            app.screens3.ManageProfileScreen.instance.route.route, content = MainScreenRegistrations.manageProfileScreen)
                        p1.composable(
                            app.screens3.MarkAsFavoriteScreen.instance.route.route, content = MainScreenRegistrations.markAsFavoriteScreen)
                        p1.composable(
                            app.screens3.MYOBMainScreen.instance.route.route, content = MainScreenRegistrations.myobMainScreen)
                        p1.composable(
                            app.screens3.MyVoucherScreen.instance.route.route, content = MainScreenRegistrations.myVoucherScreen)
                        p1.composable(
                            app.screens3.NewComplaintScreen.instance.route.route, content = MainScreenRegistrations.newComplaintScreen)
                        p1.composable(
                            HomeGraph.NotAvailableInYourScreenRoute.route.getRouteForCompose(), content = MainScreenRegistrations.notAvailableInYourAreaScreen)
                        p1.composable(
                            HomeGraph.NotificationScreenRoute.route.getRouteForCompose(), content = MainScreenRegistrations.notificationScreen)
                        p1.composable(
                            app.screens3.OfferPromotionDetailsScreen.instance.route.route, content = MainScreenRegistrations.offerPromotionDetailsScreen)
                        p1.composable(
                            app.screens3.OfferPromotionScreen.instance.route.route, content = MainScreenRegistrations.offerPromotionScreen)
                        p1.composable(
                            app.screens3.PackagesDetailsScreen.instance.route.route, content = MainScreenRegistrations.packagesDetailsScreen)
                        p1.composable(
                            app.screens3.PackagesScreen.instance.route.route, content = MainScreenRegistrations.packagesScreen)
                        p1.composable(
                            app.screens3.PayBillAmountScreen.instance.route.route, content = MainScreenRegistrations.payBillAmountScreen)
                        p1.composable(
                            app.screens3.PayBillMainScreen.instance.route.route, content = MainScreenRegistrations.payBillMainScreen)
                        p1.composable(
                            app.screens3.PaymentScreen.instance.route.route, content = MainScreenRegistrations.paymentScreen)
                        p1.composable(
                            app.screens3.PinPuckCode.instance.route.route, content = MainScreenRegistrations.pinPuckCode)
                        p1.composable(
                            app.screens3.PlaceOrderSuccessScreen.instance.route.route, content = MainScreenRegistrations.placeOrderSuccessScreen)
                        p1.composable(
                            app.screens3.PlaceOrderSuccessSimScreen.instance.route.route, content = MainScreenRegistrations.placeOrderSuccessSimScreen)
                        p1.composable(
                            app.screens3.PlanDetail.instance.route.route, content = MainScreenRegistrations.planDetail)
                        p1.composable(
                            app.screens3.PricingPlan.instance.route.route, content = MainScreenRegistrations.pricingPlan)
                        p1.composable(
                            app.screens3.PrivacyRoute.instance.route.route, content = MainScreenRegistrations.privacyRoute)
                        // The four ConnectionCheckout routes bind to registrations named landline,
                        // as do the packages details, connection, connection map and HomeGraph web
                        // view entries below.
                        p1.composable(
                            app.screens3.ConnectionCheckoutConfirmationForm.INSTANCE.route.route, content = MainScreenRegistrations.landlineCheckoutConfirmationForm)
                        p1.composable(
                            app.screens3.ConnectionCheckoutDetailForm.INSTANCE.route.route, content = MainScreenRegistrations.landlineCheckoutDetailForm)
                        p1.composable(
                            app.screens3.ConnectionCheckoutMainScreen.INSTANCE.route.route, content = MainScreenRegistrations.landlineCheckoutMainScreen)
                        p1.composable(
                            app.screens3.ConnectionCheckoutPaymentForm.INSTANCE.route.route, content = MainScreenRegistrations.landlineCheckoutPaymentForm)
                        p1.composable(
                            app.screens3.PTCLPackagesDetailsScreen.instance.route.route, content = MainScreenRegistrations.landlinePackagesDetailsScreen)
                        p1.composable(
                            app.screens3.ProfileContactScreen.instance.route.route, content = MainScreenRegistrations.profileContactScreen)
                        // ProfileDetailScreen and ProfileEdit take their routes from HomeGraph,
                        // while ProfileContactScreen just above takes its route from app.screens3.
                        p1.composable(
                            HomeGraph.ProfileDetailScreen.route.getRouteForCompose(), content = MainScreenRegistrations.profileDetailsScreen)
                        p1.composable(
                            HomeGraph.ProfileEdit.route.getRouteForCompose(), content = MainScreenRegistrations.profileEditScreen)
                        p1.composable(
                            app.screens3.ProvisionSettingsScreen.instance.route.route, content = MainScreenRegistrations.provisionSettingsScreen)
                        p1.composable(
                            app.screens3.PtclConnectionScreen.instance.route.route, content = MainScreenRegistrations.landlineConnectionScreen)
                        p1.composable(
                            HomeGraph.PtclConnectionMap.route.getRouteForCompose(), content = MainScreenRegistrations.landlineConnectionMapScreen)
                        p1.composable(
                            HomeGraph.InAppWebView.route.getRouteForCompose(), content = MainScreenRegistrations.landlineWebViewScreen)
                        p1.composable(
                            app.screens3.RewardHistoryScreen.instance.route.route, content = MainScreenRegistrations.rewardHistoryScreen)
                        p1.composable(
                            app.screens3.RewardMainScreen.instance.route.route, content = MainScreenRegistrations.rewardMainScreen)
                        p1.composable(
                            app.screens3.SavePaymentCardDetailScreen.INSTANCE.route.route, content = MainScreenRegistrations.savePaymentCardDetailScreen)
                        p1.composable(
                            app.screens3.SavePaymentMethodScreen.INSTANCE.route.route, content = MainScreenRegistrations.savePaymentMethodScreen)
                        p1.composable(
                            app.screens3.SavingPointsScreen.INSTANCE.route.route, content = MainScreenRegistrations.savingPointsScreen)
                        p1.composable(
                            app.screens3.ScoreBoardScreen.instance.route.route, content = MainScreenRegistrations.scoreBoardScreen)
                        p1.composable(
                            app.screens3.SchedulePaymentScreen.instance.route.route, content = MainScreenRegistrations.schedulePaymentScreen)
                        p1.composable(
                            app.screens3.SelectedDeviceDetailScreen.instance.route.route, content = MainScreenRegistrations.selectedDeviceDetailScreen)
                        p1.composable(
                            app.screens3.SelectingPackageConnectionScreen.instance.route.route, content = MainScreenRegistrations.selectingPackageConnectionScreen)
                        p1.composable(
                            app.screens3.SelfHelpMainScreen.instance.route.route, content = MainScreenRegistrations.selfHelpMainScreen)
                        p1.composable(
                            app.screens3.SelfHelpStepFinalScreen.instance.route.route, content = MainScreenRegistrations.selfHelpStepFinalScreen)
                        p1.composable(
                            app.screens3.SelfHelpStepFiveScreen.instance.route.route, content = MainScreenRegistrations.selfHelpStepFiveScreen)
                        p1.composable(
                            app.screens3.SelfHelpStepFourScreen.instance.route.route, content = MainScreenRegistrations.selfHelpStepFourScreen)
                        p1.composable(
                            app.screens3.SelfHelpStepOneScreen.instance.route.route, content = MainScreenRegistrations.selfHelpStepOneScreen)
                        p1.composable(
                            app.screens3.SelfHelpStepThreeScreen.instance.route.route, content = MainScreenRegistrations.selfHelpStepThreeScreen)
                        p1.composable(
                            app.screens3.SelfHelpStepTwoScreen.instance.route.route, content = MainScreenRegistrations.selfHelpStepTwoScreen)
                        p1.composable(
                            app.screens3.Settings2.instance.route.route, content = MainScreenRegistrations.settings2)
                        p1.composable(
                            app.screens3.ShopDevicesViewAllFilterScreen.instance.route.route, content = MainScreenRegistrations.shopDevicesViewAllFilterScreen)
                        p1.composable(
                            HomeGraph.ShopDevicesViewAllScreen.route.getRouteForCompose(), content = MainScreenRegistrations.shopDevicesViewAllScreen)
                        p1.composable(
                            HomeGraph.ShoeResultScreen.route.getRouteForCompose(), content = MainScreenRegistrations.shopResultScreen)
                        p1.composable(
                            app.screens3.SpeedBoltonListingScreen.instance.route.route, content = MainScreenRegistrations.speedBoltonListingScreen)
                        p1.composable(
                            app.screens3.SpinWheelScreen.instance.route.route, content = MainScreenRegistrations.spinWheelScreen)
                        p1.composable(
                            app.screens3.StoreLocatorScreen.instance.route.route, content = MainScreenRegistrations.storeLocatorScreen)
                        p1.composable(
                            app.screens3.SubmitFeedbackScreen.instance.route.route, content = MainScreenRegistrations.submitFeedbackScreen)
                        p1.composable(
                            app.screens3.SubscribeOfferMainScreen.instance.route.route, content = MainScreenRegistrations.subscribeOfferMainScreen)
                        p1.composable(
                            app.screens3.SubscriptionsScreen.instance.route.route, content = MainScreenRegistrations.subscriptionsScreen)
                        p1.composable(
                            app.screens3.DalmeRaScreen.INSTANCE.route.route, content = MainScreenRegistrations.dalmeRaScreen)
                        // The track order route is wrapped the same way as the confirmation route,
                        // but with the ClientConfig handle, 3 and its own key. TrackOrderGuest and
                        // TrackOrderScreen right after use plain registrations, so three track
                        // order destinations exist side by side.
                        val trackOrderRoute = app.screens3.TrackOrder.INSTANCE.route.route
                        val trackOrderContent = InjectedScreenContent(configLazy, 3)
                        p1.composable(trackOrderRoute,
                            content = RestartableLambda(trackOrderContent, true, -693044508))
                        p1.composable(
                            app.screens3.TrackOrderGuest.INSTANCE.route.route, content = MainScreenRegistrations.trackOrderGuest)
                        p1.composable(
                            app.screens3.TrackOrderScreen.instance.route.route, content = MainScreenRegistrations.trackOrderScreen)
                        p1.composable(
                            app.screens3.TroubleShootFeedBackScreen.instance.route.route, content = MainScreenRegistrations.troubleShootFeedBackScreen)
                        p1.composable(
                            app.screens3.TroubleShootingChooseNumberScreen.instance.route.route, content = MainScreenRegistrations.troubleShootingChooseNumberScreen)
                        p1.composable(
                            app.screens3.TroubleShootingScreen.instance.route.route, content = MainScreenRegistrations.troubleShootingScreen)
                        // IxveZo routes bind to registrations named family, and the
                        // CheckOutCityList and Carrier routes after them bind to registrations
                        // named mobile.
                        p1.composable(
                            app.screens3.IxveZoMainScreen.instance.route.route, content = MainScreenRegistrations.familyMainScreen)
                        p1.composable(
                            app.screens3.IxveZoPackagesDetailsScreen.instance.route.route, content = MainScreenRegistrations.familyPackagesDetailsScreen)
                        p1.composable(
                            app.screens3.CheckOutCityListFormScreen.instance.route.route, content = MainScreenRegistrations.mobileCheckOutCityListFormScreen)
                        p1.composable(
                            app.screens3.CarrierCheckOutConfromationForm.instance.route.route, content = MainScreenRegistrations.mobileCheckOutConfirmationForm)
                        p1.composable(
                            app.screens3.CarrierCheckOutDetailForm.instance.route.route, content = MainScreenRegistrations.mobileCheckOutDetailForm)
                        p1.composable(
                            app.screens3.CarrierConnectionScreen.instance.route.route, content = MainScreenRegistrations.mobileConnectionScreen)
                        p1.composable(
                            app.screens3.CarrierPaymentForm.instance.route.route, content = MainScreenRegistrations.mobilePaymentForm)
                        p1.composable(
                            app.screens3.IxrorixDetailsScreen.instance.route.route, content = MainScreenRegistrations.walletDetailsScreen)
                        p1.composable(
                            app.screens3.UpdateContactDetailsScreen.instance.route.route, content = MainScreenRegistrations.updateContactDetailsScreen)
                        p1.composable(
                            app.screens3.UpdateContactEmailScreen.instance.route.route, content = MainScreenRegistrations.updateContactEmailScreen)
                        p1.composable(
                            app.screens3.UpdateContactNumber.instance.route.route, content = MainScreenRegistrations.updateContactNumber)
                        p1.composable(
                            app.screens3.UpgradeCreditLimit.instance.route.route, content = MainScreenRegistrations.upgradeCreditLimit)
                        p1.composable(
                            app.screens3.UsageHistoryMainScreen.instance.route.route, content = MainScreenRegistrations.usageHistoryMainScreen)
                        p1.composable(
                            app.screens3.VasMainSecondScreen.instance.route.route, content = MainScreenRegistrations.vasMainSecondScreen)
                        p1.composable(
                            app.screens3.VasScreen.instance.route.route, content = MainScreenRegistrations.vasScreen)
                        p1.composable(
                            HomeGraph.VerifyEmailDashboardScreen.route.getRouteForCompose(), content = MainScreenRegistrations.verifyEmailsDashboardScreen)
                        p1.composable(
                            app.screens3.VoucherPackagesDetailsScreen.instance.route.route, content = MainScreenRegistrations.voucherPackagesDetailsScreen)
                        p1.composable(
                            app.screens3.WebViewScreen.instance.route.route, content = MainScreenRegistrations.webViewScreen)
                        // Unit is returned only after every composable call above has run. If a
                        // route lookup throws, the registrations after it are not added.
                        return Unit
}
            // Maps a content size to the starting offset that branch 6's slide-in uses.
            9 -> {
                        p1 as IntSize
                        val phase1 = UserActivity.initialIndex
                        // Keeps the width and puts zero in place of the height.
                        val packed = ((p1.packedValue shr 32).toInt().toLong() shl 32) or (0L and 0xffffffffL)
                        // IntOffset packs x in the high 32 bits and y in the low 32 bits, as
                        // IntSize does with width and height. For IntSize(1080, 2400), shifting
                        // right by 32 yields 1080; shifting that back up and OR-ing with 0 gives
                        // IntOffset(1080, 0).
                        return IntOffset(packed)
}
            // Draws a thin horizontal line along the top edge, from (0, 0) to (width, 0), in
            // ColorTokens.outline with a 0.5 px stroke. Offset packs x as float bits in the high
            // 32 bits and y in the low 32, and Size packs width high and height low, so shifting
            // the size right by 32 gives the width. For a 300 by 48 area the line runs from (0, 0)
            // to (300, 0).
            10 -> {
                        p1 as DrawingScope
                        p1.drawLine(ColorTokens.outline,
                            Offset((0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)),
                            Offset((Float.fromBits((p1.size.packedValue shr 32).toInt()).toRawBits().toLong() shl 32) or
                                (0.0f.toRawBits().toLong() and 0xffffffffL)),
                            0.5f)
                        return Unit
}
            // Selectors 11 and 12 are further keyboard-action callbacks with no effect, like 0 to
            // 2.
            11 -> { p1 as EventArgs; return Unit }
            12 -> { p1 as EventArgs; return Unit }
            // Tags the node with backPress through Properties.setTag, for lookup by that exact
            // string.
            13 -> { p1 as SemanticsPropertyReceiver; Properties.setTag(
                        p1, "backPress"); return Unit }
            // Accepts a Boolean, ignores it and returns Unit. A null or non-Boolean argument still
            // throws at the cast.
            14 -> { p1 as Boolean; return Unit }
            // Draws the node's own content first and then a gray 2 px line over it; without
            // drawContent the content would not appear and only the line would. The line starts at
            // the left edge 80 percent of the way down and ends at the top-right corner. For a 200
            // by 100 area, 100 times 0.8 gives 80, so it runs from (0, 80) to (200, 0).
            15 -> { p1 as NodeDrawScope; p1.drawContent()
                        val lineColor = Color.Gray
                        val canvas = p1
                        // The low 32 bits of the packed size hold the height's float bits, so f5
                        // is 0.8 times the height and becomes the start point's y.
                        val f5 = Float.fromBits((canvas.drawContext.size.packedValue and 0xffffffffL).toInt()) * 0.8f
                        p1.drawLine(lineColor,
                            Offset((0.0f.toRawBits().toLong() shl 32) or (f5.toRawBits().toLong() and 0xffffffffL)),
                            Offset((Float.fromBits((canvas.drawContext.size.packedValue shr 32).toInt()).toRawBits().toLong() shl 32) or
                                (0.0f.toRawBits().toLong() and 0xffffffffL)),
                            2.0f)
                        return Unit
}
            // Another keyboard-action callback that does nothing after the cast.
            16 -> { p1 as EventArgs; return Unit }
            // Tags the node with CONTACT_SELECTION. Branch 21 sets the very same tag, so either
            // selector gives the same result.
            17 -> { p1 as SemanticsPropertyReceiver; Properties.setTag(
                        p1, "CONTACT_SELECTION"); return Unit }
            // Sets rotationY on the graphics layer to 180 degrees, turning the layer about its
            // vertical axis so its content shows mirrored left to right.
            18 -> {
                        val axis = Axis.AxisY
                        p1 as LayerScope
                        val axisAgain = Axis.AxisY
                        p1.rotationY = 180.0f
                        return Unit
}
            // Draws a top-edge line from (0, 0) to (width, 0) in ColorTokens.surfaceVariant. A
            // stroke width of 0 is DrawScope's hairline width, drawn one pixel wide whatever the
            // density. Branch 20 is identical.
            19 -> { p1 as DrawingScope; p1.drawLine(ColorTokens.surfaceVariant,
                        Offset((0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)),
                        Offset((Float.fromBits((p1.size.packedValue shr 32).toInt()).toRawBits().toLong() shl 32) or
                            (0.0f.toRawBits().toLong() and 0xffffffffL)),
                        0.0f); return Unit }
            // Same surfaceVariant top hairline as branch 19.
            20 -> { p1 as DrawingScope; p1.drawLine(ColorTokens.surfaceVariant,
                        Offset((0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)),
                        Offset((Float.fromBits((p1.size.packedValue shr 32).toInt()).toRawBits().toLong() shl 32) or
                            (0.0f.toRawBits().toLong() and 0xffffffffL)),
                        0.0f); return Unit }
            21 -> { p1 as SemanticsPropertyReceiver; Properties.setTag(
                        p1, "CONTACT_SELECTION"); return Unit }
            // Predicate over an HTTP response that answers false for every response, whatever its
            // status or body.
            22 -> { p1 as HttpResponse; return false }
            // Body of a Ktor client plugin, run when that plugin is installed on a client. It
            // reads the LoggingConfig the plugin was configured with and sets up Logging on the
            // same client from those settings.
            23 -> {
                        p1 as ClientPluginBuilder<*>
                        // This cast throws unless the plugin's config is a LoggingConfig.
                        val from = p1.pluginConfig as LoggingConfig
                        // LoggingConfig.logger already falls back to Logger.DEFAULT when no logger
                        // was set, so phase1 is never null and the check below never fires.
                        var phase1: Logger? = from.logger
                        if (phase1 == null) {
                            val defaultFlags = Logger
                            phase1 = Logger.DEFAULT
                        }
                        // Copies the configured level so the installed Logging records the same
                        // amount of detail.
                        val phase2 = from.level
                        // z is true only for the OkHttp format.
                        val z =
                        if (from.format == LoggingFormat.OkHttp) true else false

                        // This is the body of Ktor's Logging plugin: its request, transform,
                        // response and error hooks and the response observer are internal to Ktor,
                        // so the served Logging plugin is installed on this client with the same
                        // logger, level, format, body filter, request filters and sanitized headers.
                        val logger = phase1
                        // prepare builds a plugin instance from the block and install attaches it
                        // to p1.client. Filters are re-added one by one in their original order.
                        // Each sanitized header is re-added with its placeholder and predicate, so
                        // headers masked in the source config stay masked.
                        Logging.install(Logging.prepare {
                            this.logger = logger; level = phase2; format = from.format; bodyFilter = from.bodyFilter
                            from.filters.forEach { filter(it) }; from.sanitizedHeaders.forEach { sanitizeHeader(it.placeholder, it.predicate) }
                        }, p1.client)
                        return Unit
                    }
            24 -> {
                        // A null element throws at this cast before the dispatcher check is
                        // reached.
                        p1 as CoroutineContext.Element
                        // Any other element yields null instead of throwing, so only a
                        // CoroutineDispatcher passes through.
                        return if (p1 is CoroutineDispatcher) p1 else null
}
            // Selectors 25, 26 and 27 take a String, ignore it and return Unit. A null or
            // non-String argument still throws at the cast.
            25 -> { p1 as String; return Unit }
            26 -> { p1 as String; return Unit }
            27 -> { p1 as String; return Unit }
            // Same as branch 15 except that the end point's x is width minus 1. For a 200 by 100
            // area the line runs from (0, 80) to (199, 0), ending one pixel short of the right
            // edge.
            28 -> { p1 as NodeDrawScope; p1.drawContent()
                        val lineColor = Color.Gray
                        val canvas = p1
                        val f5 = Float.fromBits((canvas.drawContext.size.packedValue and 0xffffffffL).toInt()) * 0.8f
                        p1.drawLine(lineColor,
                            Offset((0.0f.toRawBits().toLong() shl 32) or (f5.toRawBits().toLong() and 0xffffffffL)),
                            Offset(((Float.fromBits((canvas.drawContext.size.packedValue shr 32).toInt()) - 1).toRawBits().toLong() shl 32) or
                                (0.0f.toRawBits().toLong() and 0xffffffffL)),
                            2.0f)
                        return Unit
}
            else -> { p1 as NodeDrawScope; p1.drawContent()
                        // Any selector not matched above lands here, and this branch repeats
                        // branch 28 exactly: content first, then a gray 2 px line from (0, 0.8 ×
                        // height) to (width − 1, 0). So a call with 29 or -1 must pass a
                        // ContentDrawScope.
                        val lineColor = Color.Gray
                        val canvas = p1
                        val f5 = Float.fromBits((canvas.drawContext.size.packedValue and 0xffffffffL).toInt()) * 0.8f
                        p1.drawLine(lineColor,
                            Offset((0.0f.toRawBits().toLong() shl 32) or (f5.toRawBits().toLong() and 0xffffffffL)),
                            Offset(((Float.fromBits((canvas.drawContext.size.packedValue shr 32).toInt()) - 1).toRawBits().toLong() shl 32) or
                                (0.0f.toRawBits().toLong() and 0xffffffffL)),
                            2.0f)
                        return Unit
}
        }
    }
}
