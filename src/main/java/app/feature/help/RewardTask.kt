/*
 * Bundles many screen actions into one no-argument callable. Each constructor stores a mode and up
 * to four values, and invoke casts those values back to the types its branch expects before
 * running that branch. Several branches follow shared patterns: hiding a bottom sheet by launching
 * HideSheetSuspend on the given scope, checking that the GPS provider is on before asking a view
 * model for a location, or choosing between showing an ad and acting directly from an ad response.
 * Values must sit in the slots the chosen mode reads, because a wrong type fails with
 * ClassCastException only when invoke runs.
 */
package app.feature.help

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import accounts.ManagedAccount
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.config.ComposeScreens
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import app.ads3.RewardedLoadCallback
import app.ads3.InterstitialAds
import app.ads3.FullScreenContentCallback
import app.billpay.ui.BillPaymentViewModel
import branches.BranchesViewModel
import changelanguage.HideSheetSuspend
import cards.ImageCard
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import completion.CompletionHandler
import app.core4.CoreBase
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.sync.CheckoutViewModel as LocationFormViewModel
import app.coverage3.FuelViewModel
import app.home.HomeViewModel
import app.flow2.ReportLaunchJob as ConfirmItemTask
import app.flow2.ReportLaunchWithGraphJob as SelectItemTask
import items.Item
import androidx.lifecycle.ViewModel
import locationdialog.AppUtils
import app.ui.screens2.IntentSenderRequestHandler
import loyalty.LoyaltyRedeemCallback
import app.rewards.PopupDismissLambda as RedeemLoyaltyTask
import routing.Navigator
import ixsavex.response.OfferInnerResponseItem
import offerscreens.ItemPredicate
import app.offers2.OffersViewModel as OfferListViewModel
import app.offers2.OffersViewModel
import app.offers2.ScreenCallbacksLite
import app.offers4.OfferTypeViewModel
import options.UpdateOptionTask
import navigation.dto.OTPDataForDetailsScreen as OtpDataForDetailsScreen
import app.remote2.PreferenceStore
import promotions.PromotionItemResponse
import app.contactinfo.FormStateHolder
import reasons.ReasonResultCallback
import app.family.actions.SubscribeClickHandler as RechargeAdCallback
import ad.mob.dto.InterstitialAdResponse
import review.ReviewCallback
import app.model.RewardsViewModel
import app.payment3.ScheduleNewPaymentViewModel
import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.flow4.DismissLambda as DeleteScheduleTask
import app.screens3.OfferPromotionScreen as PromotionListingScreen
import app.search.SearchController
import search.SubmitReasonTask
import app.recharge2.RootDetectionCheck
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.ListSerializer
import androidx.compose.material3.SheetState
import app.shop.ShopScreenKt
import app.forms.SnackbarMessages
import app.payment.ui4.ResetInputCoroutine as ResetSnackbarTask
import spin.SpinResult
import spinwheel2.SpinTheWheelResponse
import app.spinwheel.ClaimedCallData
import spinwheel.SpinRewardState
import app.analytics4.StartupHelper
import state.MutableState
import state.ReadableState
import store.locator.StoreLocatorViewModel
import confirm.ConfirmPackageAction
import tasks.TaskRunner
import validation.ValidateInputTask
import app.checkout.model.ValidationFormState
import vas.OfferVasState
import dto.login.verification.CnicVerificationResponse
import app.toggle.WarmupTask

/**
 * Runs one of several screen callbacks; [mode] selects which one and how the four
 * captured values are read.
 */
class RewardTask : () -> Unit {
    /**
     * Selects the branch in invoke. Modes 0 to 19, 21 and 22 have their own branches, while 20 and
     * any other value run the else branch, which reads an account.
     */
    val mode: Int
    /**
     * The four slots are untyped, and what each slot holds differs by mode: mode 1 reads the
     * Context from second, while mode 7 reads it from third.
     */
    val first: Any?
    val third: Any?
    val fourth: Any?
    val second: Any?

    constructor(context: Context, function: Function1<*, *>, spinViewModel: ClaimedCallData, scope: CoroutineScope) {
        // This constructor always builds the spin-wheel review action of mode 15, with the scope
        // in second and the callback in third.
        mode = 15
        first = context
        third = function
        fourth = spinViewModel
        second = scope
    }

    /**
     * The branch is fixed at construction, so every call on the same instance repeats the same
     * action.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                // Mode 0 closes the VAS sheet in order: the listener is told first, then the
                // visibility flag is cleared, then hiding the sheet is launched on the scope.
                val vasState = first as OfferVasState
                val scope = second as CoroutineScope
                val sheetVisible = third as MutableState<Boolean>
                val sheetState = fourth as SheetState
                // onVisibilityChange is nullable; with no listener set the call is skipped and the
                // remaining steps still run.
                vasState.onVisibilityChange?.invoke(false)
                sheetVisible.value = false
                CoroutineLauncher.launch(scope, null, HideSheetSuspend(sheetState), 3)
            }

            // The view model is held as a Lazy and only resolved on the GPS-enabled path. When GPS
            // is off, the location dialog is shown through the launcher instead and no location is
            // requested.
            1 -> {
                val locationManager = first as LocationManager
                val context = second as Context
                val launcher = fourth as ActivityResultLauncher<IntentSenderRequest>
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    ((third as Lazy<*>).value as LocationFormViewModel).getCurrentLocation(context)
                } else {
                    AppUtils.showLocationDialog(context, IntentSenderRequestHandler(launcher, 0), WarmupTask(22))
                }
            }

            // Mode 2 hands the slots to ConfirmPackageAction in the order second, fourth, first,
            // third, so that action sees them rearranged.
            2 -> ConfirmPackageAction(second, fourth, first, third, 2)()

            3 -> {
                // Mode 3 clears the branches view model's visible state, launches the sheet hide,
                // then reports false through the callback.
                val branchesViewModel = first as BranchesViewModel
                val scope = second as CoroutineScope
                val callback = third as (Boolean) -> Unit
                val sheetState = fourth as SheetState
                branchesViewModel.visible.updateState(null, false)
                CoroutineLauncher.launch(scope, null, HideSheetSuspend(sheetState), 3)
                // The callback is invoked after the launch call returns, from this thread, not
                // from inside the coroutine.
                callback.invoke(false)
            }

            4 -> {
                // Mode 4 rebuilds the offer list. For example, items [A, B] with nothing selected
                // and current C gives [A, B, C]; if current is already A, the extra copy is
                // dropped by distinct, giving [A, B].
                val items = first as List<*>
                val selected = second as Item?
                val current = third as Item?
                val callback = fourth as (List<OfferInnerResponseItem>) -> Unit
                val result = ArrayList<OfferInnerResponseItem>()
                // Every element is cast to OfferInnerResponseItem, so a list holding another
                // element type throws here.
                result.addAll(items.map { it as OfferInnerResponseItem })
                if (selected != null) {
                    // When something is selected, the entries matched by ItemPredicate for current
                    // are removed and current is not added.
                    result.removeAll(ItemPredicate(current, 2))
                } else if (current != null) {
                    result.add(current as OfferInnerResponseItem)
                }
                // distinct keeps the first occurrence of each equal element, so duplicates from
                // the input or from adding current never reach the callback.
                callback.invoke(result.distinct())
            }

            5 -> {
                // Mode 5 turns loading on before raising the event, passing the list value as it
                // is at this moment.
                val offerListViewModel = first as OfferListViewModel
                val event = second as (Item, List<*>) -> Unit
                val data = fourth as Item
                val offerResponseList = third as MutableState<List<*>>
                offerListViewModel.loading.value = true
                event.invoke(data, offerResponseList.value)
            }

            6 -> {
                val data = first as Item
                val isAdded = third as MutableState<Boolean>
                val eventHandler = second as (OfferInnerResponseItem, List<*>) -> Unit
                val offerResponseList = fourth as MutableState<List<*>>
                // Mode 6 re-prices the offer with a code taken from its attributes before passing
                // it on.
                val offer = data as OfferInnerResponseItem
                val accountDetails = offer.attributes
                // If added: VCV "7" gives "7", and a null VCV or null attributes gives "0". If not
                // added: attributes.mode is used, or "11" when mode or attributes is null.
                var code = "0"
                if (isAdded.value) {
                    if (accountDetails != null) {
                        val selectedCode = accountDetails.VCV
                        if (selectedCode != null) {
                            code = selectedCode
                        }
                    }
                } else if (accountDetails != null) {
                    code = accountDetails.mode ?: "11"
                } else {
                    code = "11"
                }
                // copy leaves the original offer unchanged; only the copy carries the new price to
                // the handler.
                eventHandler.invoke(offer.copy(price = code), offerResponseList.value)
            }

            7 -> {
                // Modes 7, 8 and 9 follow mode 1. If GPS is on, the matching view model fetches
                // the location; otherwise the dialog is shown, each mode with its own handler
                // index and dialog callback.
                val locationManager = first as LocationManager
                val storeLocatorViewModel = second as StoreLocatorViewModel
                val context = third as Context
                val launcher = fourth as ActivityResultLauncher<IntentSenderRequest>
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    storeLocatorViewModel.fetchCurrentLocation(context)
                } else {
                    AppUtils.showLocationDialog(context, IntentSenderRequestHandler(launcher, 1), ImageCard(19))
                }
            }

            8 -> {
                val locationManager = first as LocationManager
                val fuelViewModel = second as FuelViewModel
                val context = third as Context
                val launcher = fourth as ActivityResultLauncher<IntentSenderRequest>
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    fuelViewModel.requestLocation(context)
                } else {
                    AppUtils.showLocationDialog(context, IntentSenderRequestHandler(launcher, 2), RootDetectionCheck(11))
                }
            }

            9 -> {
                val locationManager = first as LocationManager
                val offersViewModel = second as OffersViewModel
                val context = third as Context
                val launcher = fourth as ActivityResultLauncher<IntentSenderRequest>
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    offersViewModel.loadNearbyOffers(context)
                } else {
                    AppUtils.showLocationDialog(context, IntentSenderRequestHandler(launcher, 3), RootDetectionCheck(14))
                }
            }

            10 -> {
                // Mode 10 launches input validation and registers a CompletionHandler wrapping
                // onComplete on what the launch returns.
                val scope = second as CoroutineScope
                val onResult = first as Function1<*, *>
                val input = third as MutableState<*>
                val onComplete = fourth as Function1<*, *>
                CoroutineLauncher.launch(scope, null, ValidateInputTask(onResult, input, null), 3)
                    .invokeOnCompletion(CompletionHandler(19, onComplete))
            }

            11 -> {
                val adResponse = first as InterstitialAdResponse?
                val activity = third as Activity
                val scope = second as CoroutineScope
                val rewardsViewModel = fourth as RewardsViewModel
                // isEnabled is compared as the string "true". A null response or any other value
                // redeems points directly, with no ad.
                if (adResponse?.isEnabled == "true") {
                    // With ads on, redemption is left to LoyaltyRedeemCallback, which receives the
                    // scope and view model. Without ads, RedeemLoyaltyTask runs on the scope.
                    InterstitialAds.showInterstitial(activity, "loyalty_points", LoyaltyRedeemCallback(scope, rewardsViewModel, 0))
                } else {
                    CoroutineLauncher.launch(scope, null, RedeemLoyaltyTask(rewardsViewModel), 3)
                }
            }

            // Mode 12 passes all four slots, in order, to OpenPromotionListing.
            12 -> OpenPromotionListing(first, second, third, fourth)()

            13 -> {
                // Modes 13 and 14 run the item selection or confirmation task inside a coroutine
                // on the scope. Mode 13 takes a ScreenCallbacksLite and mode 14 an
                // OffersViewModel.
                val scope = second as CoroutineScope
                val sheetState = fourth as SheetState
                val viewModel = first as ScreenCallbacksLite
                val item = third as Item
                CoroutineLauncher.launch(scope, null, { SelectItemTask(sheetState, viewModel, item).run() }, 3)
            }

            14 -> {
                val scope = second as CoroutineScope
                val sheetState = fourth as SheetState
                val viewModel = first as OffersViewModel
                val item = third as Item
                CoroutineLauncher.launch(scope, null, { ConfirmItemTask(sheetState, viewModel, item).run() }, 3)
            }

            15 -> {
                // Mode 15 requests a review only when StartupHelper lists "rewardClaimed" as
                // pending and is enabled. success(false) is called in both cases, after any
                // request. On the review path, context must be an Activity or the cast throws.
                val context = first as Context
                val success = third as (Boolean) -> Unit
                val spinViewModel = fourth as ClaimedCallData
                val scope = second as CoroutineScope
                if (StartupHelper.pendingItems.contains("rewardClaimed") && StartupHelper.enabled) {
                    appstate.AppUtils.requestInAppReview(
                        context as Activity,
                        "InApp Review Rating Dialog for Spin Wheel",
                        ReviewCallback(8, spinViewModel, scope)
                    )
                }
                success.invoke(false)
            }

            16 -> {
                // Mode 16 acts only when today's claim status is "0", the identifier is "ads" and
                // the ad identifier is "ad_mob". A null state or any other value does nothing.
                val activity = first as Activity
                val spinState = second as ReadableState<*>
                val spinViewModel = third as ClaimedCallData
                val rewardState = fourth as SpinRewardState
                // The state value is read again for each check, and each read is cast to
                // SpinTheWheelResponse.
                val spinResult = spinState.value as SpinResult?
                if ((spinResult as SpinTheWheelResponse?)?.todayClaimedStatus == "0") {
                    val rewardResult = spinState.value as SpinResult?
                    if ((rewardResult as SpinTheWheelResponse?)?.identifier == "ads") {
                        val providerResult = spinState.value as SpinResult?
                        if ((providerResult as SpinTheWheelResponse?)?.adIdentifier == "ad_mob") {
                            val onRewarded = ReviewCallback(9, spinViewModel, rewardState)
                            val ad = ComposeScreens.cachedModel
                            if (ad != null) {
                                // The content callback is attached before show so the ad's events
                                // reach ReviewCallback. The reward listener passed to show is
                                // empty.
                                ad.fullScreenContentCallback = FullScreenContentCallback(onRewarded, activity, 0)
                                ad.show(activity) { }
                            } else {
                                // With no cached ad, the view model is told first. A rewarded ad
                                // is then loaded with the unit id from ComposeScreens.pendingText,
                                // unless one was cached in the meantime.
                                spinViewModel.onAdMissing()
                                val adUnit = ComposeScreens.pendingText
                                if (ComposeScreens.cachedModel == null) {
                                    RewardedAd.load(activity, adUnit, AdRequest.Builder().build(), RewardedLoadCallback(0))
                                }
                            }
                        }
                    }
                }
            }

            17 -> {
                // Mode 17 does for recharge what mode 11 does for loyalty. With ads on,
                // RechargeAdCallback receives the view model and loading flag. Otherwise
                // refreshing is cleared, the form is reset and isLoading is set to true.
                val data = first as InterstitialAdResponse?
                val activity = second as Activity
                val billPaymentViewModel = fourth as BillPaymentViewModel
                val isLoading = third as MutableState<Boolean>
                if (data?.isEnabled == "true") {
                    InterstitialAds.showInterstitial(activity, "recharge", RechargeAdCallback(billPaymentViewModel, isLoading, 4))
                } else {
                    billPaymentViewModel.isRefreshingState.value = false
                    billPaymentViewModel.resetForm()
                    isLoading.value = true
                }
            }

            // Moved whole into AccountCardClick (the account card's click).
            18 -> AccountCardClick(second, first, third, fourth).invoke()

            19 -> {
                // Mode 19 runs the scheduled payment deletion task inside a coroutine on the
                // scope.
                val scope = second as CoroutineScope
                val sheetState = fourth as SheetState
                val viewModel = first as ScheduleNewPaymentViewModel
                val payment = third as SchedulePaymentsListItemResponse
                CoroutineLauncher.launch(scope, null, { DeleteScheduleTask(sheetState, viewModel, payment).invoke() }, 3)
            }

            21 -> {
                // Mode 21 resets the snackbar inside a coroutine. The two states are cast to their
                // concrete types only inside the lambda, so a wrong type fails when the coroutine
                // runs, not during invoke.
                val scope = second as CoroutineScope
                val sheetState = fourth as SheetState
                val snackbarVisible = third as MutableState<*>
                val snackbarShown = first as MutableState<*>
                CoroutineLauncher.launch(scope, null, { ResetSnackbarTask(sheetState, snackbarVisible as MutableState<Boolean>, snackbarShown as MutableState<String>).reset() }, 3)
            }

            22 -> {
                // Mode 22 navigates to the shop route only when both fields are non-blank.
                // Otherwise it stores a validation copy flagging each blank field. For example,
                // serial "A1" and nic " " flag only nic, since isBlank counts whitespace-only text
                // as blank.
                val serialNoField = first as String
                val nicField = second as String
                val viewModel = third as LocationFormViewModel
                val validation = fourth as ValidationFormState
                if (!serialNoField.isBlank() && !nicField.isBlank()) {
                    viewModel.navigateTo(ShopScreenKt.route)
                } else {
                    val updated = ValidationFormState.`copy$default`(
                        validation, false, false, false, serialNoField.isBlank(), false,
                        nicField.isBlank(), false, 375
                    )
                    viewModel.validationState.value = updated
                }
            }

            else -> {
                // Reached by mode 20 and any unlisted mode. It copies the email (empty when null)
                // into email, clears loading, and passes the key, or an empty string, to the
                // callback.
                val account = first as ManagedAccount
                val callback = second as (String) -> Unit
                val email = third as MutableState<String>
                val loadingState = fourth as MutableState<Boolean>
                val accountEmail = account.email
                email.value = accountEmail ?: ""
                loadingState.value = false
                val key = account.key
                callback.invoke(key ?: "")
            }
        }
    }

    /**
     * The scope goes to second and the function to first; third and fourth are kept as given.
     */
    constructor(scope: CoroutineScope, function: Function<*>, third: Any?, fourth: Any?, mode: Int) {
        this.mode = mode
        second = scope
        first = function
        this.third = third
        this.fourth = fourth
    }

    /**
     * Always mode 21. snackbarShown goes to first and snackbarVisible to third, the slots that
     * branch reads them from.
     */
    constructor(scope: CoroutineScope, sheetState: SheetState, snackbarVisible: MutableState<*>, snackbarShown: MutableState<*>) {
        mode = 21
        second = scope
        fourth = sheetState
        third = snackbarVisible
        first = snackbarShown
    }

    /**
     * Used for sheet actions such as modes 13, 14 and 19: the view model goes to first, the item
     * to third and the sheet state to fourth.
     */
    constructor(scope: CoroutineScope, sheetState: SheetState, viewModel: ViewModel, item: Any?, mode: Int) {
        this.mode = mode
        second = scope
        fourth = sheetState
        first = viewModel
        third = item
    }

    /**
     * Parameters come in slot order except that fourth comes before third, and third must be a
     * MutableState.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, third: MutableState<*>, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Parameters arrive as first, third, second, fourth and are stored in the matching slots.
     */
    constructor(first: Any?, third: Any?, second: Any?, fourth: Any?, mode: Int, swapped: Boolean) {
        this.mode = mode
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }
}
