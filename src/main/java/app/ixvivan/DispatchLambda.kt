/*
 * Packs an integer kind and three untyped argument slots into one no-argument function object, so
 * many unrelated UI callbacks can share one class. invoke switches on kind, casts the slots to the
 * types that branch expects, and then does one of three things: updates Compose state, calls
 * view-model methods, or launches a coroutine in a supplied scope, sometimes with a completion
 * handler. The public constructors only reorder their parameters before storing them, so the slot
 * a value lands in must match the casts of its kind's branch. Most branches return Unit, but kind
 * 24 returns a MapSearchLambda, and kinds 1 and 28 return whatever their delegates return.
 */
package app.ixvivan

import actions.RefreshSuspendLambda
import actions.VasActionHandler
import ad.mob.dto.InterstitialAdResponse
import ixsavex.response.AddonOffer
import ixsavex.response.OfferInnerResponseItem
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.daldarix.CloseSheetCoroutine
import app.ads3.InterstitialAds
import app.billpayment.BillActionRunner
import app.billpayment.BillPaymentViewModel
import ixsavex.response.AddonListItemResponse
import app.checkout.model.PtclConnectionCheckOutData
import app.checkout.model.BridavexConnectionCheckoutData
import app.checkout.ui2.CheckoutOrderCallback
import app.checkout.ui2.CheckoutSubmitLambda
import app.composables.CardListStore
import app.composables.SwipeSender
import app.dashboard3.DismissCallbackJob
import app.dto2.UserAccountListsResponse
import androidx.compose.ui.focus.FocusManager
import app.functions.ReleaseAndDispose
import app.home.HomeViewModel2
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.map.MapSearchLambda
import app.map.MapSearchState
import app.model.PageViewModel
import app.model.orders.ManageFavouriteListItemResponse
import app.navhost.NavHostState
import app.payment2.FormValidationLambda
import app.payment3.ScheduleNewPaymentViewModel
import app.payment3.SubmitRequest
import app.profile.flow.AddNewNumberViewModel
import app.profile.flow.AddProfileRequestLambda
import app.recharge2.RechargeViewModel
import app.recharge2.ServiceLocatorHolder
import app.refresh.ContactViewModel
import app.schedule.ProfileStateUtils
import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.screens3.DashboardScreen
import app.screens3.ProfileContactScreen
import app.shop.OtpState
import app.zentalix.RefreshPackageLambda
import app.subscription.VasListingViewModel
import app.sync.CheckoutViewModel
import app.sync.OtpViewModel
import app.theme.ColorTokens
import app.ui.screens2.ViewModelCallback
import app.ui.state2.InvokeThenCallbackLambda
import ui2.showError
import ui2.showMessage
import app.analytics4.AnalyticsTracker
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import offers.Entry
import offers.Item
import options.SelectableOption
import app.profile3.ProfileViewModel
import navigation.savable.UserProfileLists
import androidx.compose.material3.SheetState
import tasks.TaskRunner
import app.tax.DalmeRaViewModel
import vasmenu.BaseMenuResponse

class DispatchLambda : () -> Any? {
    /**
     * Selects the invoke branch; any value not matched by 0 to 28, negative ones included, falls
     * to the final else branch.
     */
    @JvmField val kind: Int
    /**
     * The three slots are untyped and each branch casts them, so a value of the wrong class throws
     * ClassCastException only when invoke runs, not at construction; casts to generic types such
     * as MutableState<Boolean> check only the outer class.
     */
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?
    @JvmField val thirdArg: Any?

    private constructor(kind: Int, firstArg: Any?, secondArg: Any?, thirdArg: Any?) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Maps its parameters as first to firstArg, second to thirdArg and third to secondArg; because
     * the overloads reorder differently, which one the compiler picks from the static argument
     * types decides which slot each value ends up in.
     */
    constructor(firstArg: ViewModel, thirdArg: MutableState<*>, secondArg: Any?, kind: Int) : this(kind, firstArg, secondArg, thirdArg)

    /**
     * Maps first to thirdArg, second to firstArg and third to secondArg; it takes Any? throughout,
     * so a call that also fits the typed overload above resolves to that one instead.
     */
    constructor(thirdArg: Any?, firstArg: Any?, secondArg: Any?, kind: Int) : this(kind, firstArg, secondArg, thirdArg)

    /**
     * Keeps the plain order, mapping first, second and third to firstArg, secondArg and thirdArg,
     * and requires the third to be a MutableState.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: MutableState<*>, kind: Int) : this(kind, firstArg, secondArg, thirdArg)

    /**
     * Each branch reads only the slots it needs; kinds 0, 1, 24 and 28 pass some slots on uncast,
     * so those may hold null without failing here.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val hideLoading = thirdArg as MutableState<Boolean>
                val viewModel = firstArg as OtpViewModel
                // The loading flag is cleared before the destination starts, which receives the
                // view model and the captured secondArg, each wrapped in its own lambda.
                hideLoading.value = false
                ProfileContactScreen.instance.destination.start(
                    OtpViewModelLambda(viewModel, 0),
                    CapturedValueLambda(secondArg, 0),
                )
                return Unit
            }
            // Kind 1 (the tax certificate sheet's download) is moved whole into app/dalmera/ui/DalmeRaScreenParts.kt.
            1 -> return app.dalmera.ui.DalmeRaDownloadAction(firstArg, secondArg, thirdArg).invoke()
            2 -> {
                val initialName = thirdArg as MutableState<String>
                val viewModel = firstArg as HomeViewModel2
                val isAddingNumber = secondArg as MutableState<Boolean>
                // Resets the name and the adding flag, then reports false and an empty string to
                // onNumberUpdated; a null listener is skipped.
                initialName.value = ""
                isAddingNumber.value = false
                viewModel.onNumberUpdated?.invoke(false, "")
                return Unit
            }
            3 -> {
                val openBundleFilter = thirdArg as ScheduleNewPaymentViewModel
                val numberSelectionListener = firstArg as (Item) -> Unit
                val defaultNumber = secondArg as Item
                // The bundle filter is closed through its optional callback before the default
                // Item is handed to the selection listener.
                openBundleFilter.onOpenBundleFilter?.invoke(false)
                numberSelectionListener(defaultNumber)
                return Unit
            }
            4 -> {
                val selectedAddon = thirdArg as AddonListItemResponse
                val offer = firstArg as Entry?
                val viewModel = secondArg as CheckoutViewModel
                // Acts as a toggle: an offer whose id equals the selected one clears the
                // selection, and any other offer replaces it. Ids are compared with ==, so a null
                // offer always ends with no selection. offer must be an AddonOffer or null, or the
                // cast throws.
                if (selectedAddon.addOnlSelectedOffer?.id == (offer as AddonOffer?)?.id) {
                    // Saves a copy of selectedAddon with only the offer field changed instead of
                    // altering the passed object.
                    viewModel.saveSelectedOrder(selectedAddon.copy(addOnlSelectedOffer = null))
                } else {
                    viewModel.saveSelectedOrder(selectedAddon.copy(addOnlSelectedOffer = offer as AddonOffer?))
                }
                return Unit
            }
            5 -> {
                val viewModel = thirdArg as AddNewNumberViewModel
                val numbers = firstArg as UserAccountListsResponse
                val operator = secondArg as String
                // The value sent with the request comes from the response's associateNumber,
                // defaulting to an empty string, while the length check below looks at
                // viewModel.nickname.
                val nickname = numbers.associateNumber ?: ""
                viewModel.setLoading(false)
                // Fresh refs are handed to the request lambda, and this branch never reads them
                // back.
                val canSubmit = Ref.BooleanRef()
                val responseMessage = Ref.ObjectRef<String?>()
                responseMessage.element = ""
                // Example: a nickname of length 0 shows the localized error and calls
                // setLoading(true); any longer nickname submits, but only while canSubmit is still
                // true.
                if (ProfileStateUtils.lengthOf(viewModel.nickname) > 0) {
                    if (viewModel.canSubmit) {
                        // Cleared before the task starts, so later invocations skip the submit for
                        // as long as it stays false.
                        viewModel.canSubmit = false
                        TaskRunner.run(
                            null,
                            AddProfileRequestLambda(
                                viewModel,
                                nickname,
                                operator,
                                canSubmit,
                                responseMessage,
                                null
                            ),
                        )
                    }
                } else {
                    showError(viewModel.getLocalizedLabels().getLabel("COMMON_SCREEN_lbl_enter_valid_nick_name"), 6, null)
                    viewModel.setLoading(true)
                }
                return Unit
            }
            6 -> {
                val success = thirdArg as Ref.BooleanRef
                val viewModel = firstArg as IxrorixAccountViewModel
                // Outcomes: no success calls onPaymentSelected(true); success with more than one
                // card shows the remove-card message; success with exactly one card calls
                // onPaymentSelected(true); success with an empty card list does nothing.
                if (!success.element) {
                    val onPaymentSelected = viewModel.onPaymentSelected
                    if (onPaymentSelected != null) {
                        onPaymentSelected(true)
                    }
                }
                if (
                    success.element && viewModel.cardList.value.size > 1
                ) {
                    // The Lazy in secondArg is resolved only on this path, when the message is
                    // built.
                    showMessage(
                        (secondArg as Lazy<LocalizedLabels>).value.getLabel("SAVE_PAYMENT_METHODS_SCREEN_desc_remove_card"),
                        ColorTokens.messageAccent,
                        189,
                    )
                } else if (
                    success.element && viewModel.cardList.value.size == 1
                ) {
                    val onPaymentSelected = viewModel.onPaymentSelected
                    if (onPaymentSelected != null) {
                        onPaymentSelected(true)
                    }
                }
                return Unit
            }
            7 -> {
                val dialogState = thirdArg as CoroutineScope
                val viewModel = firstArg as SheetState
                val navigator = secondArg as ContactViewModel
                // Starts CloseSheetCoroutine in the given scope with the sheet state and
                // ContactViewModel, and returns without waiting for it.
                dialogState.launch(block = CloseSheetCoroutine(viewModel, navigator, null))
                return Unit
            }
            8 -> {
                val scope = thirdArg as CoroutineScope
                val viewModel = firstArg as CheckoutViewModel
                val data = secondArg as PtclConnectionCheckOutData
                // invokeOnCompletion runs CheckoutOrderCallback once the submit job ends, whether
                // it completes, fails or is cancelled.
                scope.launch(block = CheckoutSubmitLambda(viewModel, null))
                    .invokeOnCompletion(CheckoutOrderCallback(viewModel, data, 0))
                return Unit
            }
            9 -> {
                val args = thirdArg as CheckoutViewModel
                val data = firstArg as PtclConnectionCheckOutData
                val context = secondArg as Context
                // The payment mode is compared exactly and case-sensitively, so only "addToBill"
                // submits directly and every other mode goes to trackEvent.
                if (data.paymentMode == "addToBill") {
                    args.submitPayment()
                } else {
                    args.authViewModelLazy.value.cardOptions.value.isEmpty()
                    args.trackEvent(context)
                }
                return Unit
            }
            10 -> {
                val scope = thirdArg as CoroutineScope
                val focusState = firstArg as SoftwareKeyboardController
                val focusOwner = secondArg as FocusManager
                // The keyboard and focus work runs asynchronously in the supplied scope, and
                // invoke returns at once.
                scope.launch(block = ReleaseAndDispose(focusState, focusOwner, null))
                return Unit
            }
            11 -> {
                val viewModel = firstArg as PageViewModel
                val dialogOpen = thirdArg as MutableState<Boolean>
                // Order: the form is cleared and the dialog closed, then the optional toggle
                // listener hears false, and last the NavHostState Lazy is resolved and popped.
                viewModel.clearForm()
                dialogOpen.value = false
                viewModel.onDialogToggle?.invoke(false)
                (secondArg as Lazy<NavHostState>).value.popBackStackTo(null, 3)
                return Unit
            }
            12 -> {
                val owner = thirdArg as Ref.ObjectRef<*>
                val state = firstArg as ProfileViewModel
                val token = secondArg as String
                // A null element leaves listsFlow as it was; a non-null one replaces it before the
                // flag is computed, so the comparison below sees the new profile.
                val selectedProfile = owner.element as UserProfileLists?
                if (selectedProfile != null) {
                    state.listsFlow.update { selectedProfile }
                }
                // flagFlow holds a string: "false" when token equals the current list's token, and
                // "true" otherwise, including when listsFlow is null. Example: token "A" with list
                // token "A" gives "false", so detailsFlow is left untouched.
                state.flagFlow.update {
                    val streetValue = state.listsFlow.value
                    if (token.equals(streetValue?.token)) "false" else "true"
                }
                // parseBoolean reads the flag just written and yields true only for "true",
                // ignoring case.
                if (java.lang.Boolean.parseBoolean(state.flagFlow.value)) {
                    state.detailsFlow.update {
                        val profile = owner.element as UserProfileLists?
                        val segments = profile?.segmentIds
                        if (profile != null && segments != null) {
                            // first requires a segment whose segmentId equals token and throws
                            // NoSuchElementException when none matches; a null profile or segment
                            // list sets the details to null instead.
                            segments.first { it.segmentId == token }
                        } else {
                            null
                        }
                    }
                }
                val pendingPid = state.flagFlow.value
                state.listsFlow.value.toString()
                return Unit
            }
            13 -> {
                val response = firstArg as SelectableOption
                val paymentViewModel = secondArg as (String) -> Unit
                (thirdArg as MutableState<String>).value = response.id
                // The option id is stored in the state before the same id is passed to the
                // callback.
                paymentViewModel(response.id)
                return Unit
            }
            14 -> {
                val menu = thirdArg as BaseMenuResponse?
                val scope = firstArg as CoroutineScope
                val viewModel = secondArg as VasListingViewModel
                // A null menu makes this branch a no-op; otherwise the refresh runs in the scope
                // and VasActionHandler runs when that job ends.
                if (menu != null) {
                    scope.launch(block = RefreshSuspendLambda(viewModel, menu, null))
                        .invokeOnCompletion(VasActionHandler(viewModel, 0))
                }
                return Unit
            }
            15 -> {
                val shopViewModel = thirdArg as CoroutineScope
                val selectedOffer = firstArg as SheetState
                // Passes the Lazy itself, not its value, together with the sheet state to the
                // launched job.
                shopViewModel.launch(
                    block = DismissCallbackJob(selectedOffer, secondArg as Lazy<*>, null),
                )
                return Unit
            }
            16 -> {
                val viewModel = thirdArg as VasListingViewModel
                val context = firstArg as Context
                val data = secondArg as Item
                // data must be an OfferInnerResponseItem or the cast throws; missing attributes or
                // a missing phone number send an empty string.
                val attributes = (data as OfferInnerResponseItem).attributes
                val phoneNumber = attributes?.phoneNumber ?: ""
                viewModel.startPhoneNumberIntent(context, phoneNumber)
                return Unit
            }
            17 -> {
                val onLoadMore = thirdArg as (Boolean) -> Unit
                val loadMore = firstArg as () -> Unit
                val cooldownCheck = secondArg as MutableIntState
                // A gate counter. Example: from 0, the first call makes it 1 and the second makes
                // it 2; the third and every later call report false to onLoadMore and then run
                // loadMore, since nothing here resets the counter.
                if (cooldownCheck.intValue <= 1) {
                    cooldownCheck.intValue = cooldownCheck.intValue + 1
                } else {
                    onLoadMore(false)
                    loadMore()
                }
                return Unit
            }
            18 -> {
                val args = thirdArg as CoroutineScope
                val email = firstArg as String
                // The email and the Lazy, not its value, go to FormValidationLambda, launched in
                // the supplied scope.
                args.launch(block = FormValidationLambda(email, secondArg as Lazy<*>, null))
                return Unit
            }
            19 -> {
                val cardName = thirdArg as String
                val context = firstArg as Context
                // The by delegate resolves the Lazy on first access, which happens on the next
                // line.
                val billViewModel by (secondArg as Lazy<BillPaymentViewModel>)
                // Cleared before either payment path starts.
                billViewModel.isPendingPayment = false
                // The first argument is true when the provider is "Bridavex" in any case. The second
                // is true only when cards exist and one is selected.
                if (cardName == "DigitalWallet") {
                    if (
                        billViewModel.sortedCards.value.isEmpty()
                        || billViewModel.selectedCard == null
                    ) {
                        billViewModel.submitDigitalWallet(
                            billViewModel.providerName.value.equals("Bridavex", ignoreCase = true),
                            false,
                            context,
                        )
                    } else {
                        billViewModel.submitDigitalWallet(
                            billViewModel.providerName.value.equals("Bridavex", ignoreCase = true),
                            true,
                            context,
                        )
                    }
                } else {
                    // Any cardName other than the exact string "DigitalWallet" takes this path.
                    billViewModel.payWithSelectedMethod(context)
                }
                return Unit
            }
            20 -> {
                val item = firstArg as SchedulePaymentsListItemResponse?
                val viewModel = secondArg as ScheduleNewPaymentViewModel
                val expanded = thirdArg as MutableState<Boolean>
                // The flag is flipped first, and the status follows the new value: opening sets
                // "0" and closing sets "1". Example: expanded false becomes true, so the status
                // becomes "0".
                expanded.value = !expanded.value
                if (expanded.value) {
                    item?.status = "0"
                } else {
                    item?.status = "1"
                }
                val canSubmit = Ref.BooleanRef()
                val responseMessage = Ref.ObjectRef<String?>()
                responseMessage.element = ""
                // The request runs even when item is null, in which case no status was written.
                TaskRunner.run(null, SubmitRequest(viewModel, item, canSubmit, responseMessage, null))
                return Unit
            }
            21 -> {
                val authState = firstArg as CheckoutViewModel
                val dialogState = thirdArg as MutableState<String>
                val auxiliaryPopupError = secondArg as MutableState<Boolean>
                // A value made only of spaces counts as empty and raises the error flag instead of
                // tracking.
                if (dialogState.value.length > 0 && !dialogState.value.isBlank()) {
                    auxiliaryPopupError.value = false
                    // Order: the error flag is cleared, the order is tracked, the track id is
                    // stored, and navigation to the root happens last.
                    authState.trackOrder(dialogState.value)
                    authState.setTrackId(dialogState.value)
                    authState.navigateToRoot(OtpState.retryLabel)
                } else {
                    auxiliaryPopupError.value = true
                }
                return Unit
            }
            22 -> {
                val interstitialAdResponse = thirdArg as InterstitialAdResponse?
                val activity = firstArg as Activity
                val viewModel = secondArg as BillPaymentViewModel
                // isEnabled is compared with the string "true"; a null response or any other value
                // skips the ad, hides the success view and navigates to the root graph.
                if (interstitialAdResponse?.isEnabled == "true") {
                    // With the ad enabled, BillActionRunner(viewModel, 2) is passed as the third
                    // argument, and this branch does not touch the success view itself.
                    InterstitialAds.showInterstitial(
                        activity,
                        "recharge",
                        BillActionRunner(viewModel, 2),
                    )
                } else {
                    viewModel._isSuccessVisible.value = false
                    viewModel.navigateToRootGraph()
                }
                return Unit
            }
            23 -> {
                val routeName = thirdArg as String
                val onNavigate = firstArg as (String, String) -> Unit
                val dialogState = secondArg as String
                // The routes "biometriclogin" and "notificationsettings" are dropped silently;
                // every other route is passed to onNavigate along with the second string.
                if (routeName != "biometriclogin" && routeName != "notificationsettings") {
                    onNavigate(routeName, dialogState)
                }
                return Unit
            }
            24 -> {
                val viewModel = thirdArg as MapSearchState
                val onLocationSelected = firstArg as (Any?, Any?) -> Unit
                val onResult = secondArg
                // Returns a new MapSearchLambda built from the search session and both callbacks,
                // rather than Unit, so callers of this kind receive it as the result.
                return MapSearchLambda(viewModel.session, onLocationSelected, onResult)
            }
            25 -> {
                val args = thirdArg as RechargeViewModel
                val offer = firstArg as String
                val context = secondArg as Context
                // Reset before any of the submit paths below runs.
                args.skipConfirm = false
                if (offer == "CreditCard") {
                    if (args.cardOptions.value.isEmpty() || args.selectedCard.value == null) {
                        args.onSubmitClicked()
                    } else {
                        args.onSubmitClicked()
                    }
                } else if (offer == "DigitalWallet") {
                    // The second argument to submitWithBundle is true only when bundles exist and
                    // an offer is selected.
                    if (args.filteredBundles.value.isEmpty() || args.selectedOffer == null) {
                        args.submitWithBundle(context, false)
                    } else {
                        args.submitWithBundle(context, true)
                    }
                } else {
                    // Any payment type other than the exact strings "CreditCard" and
                    // "DigitalWallet" lands here.
                    args.onSubmitClicked()
                }
                return Unit
            }
            26 -> {
                val scope = thirdArg as CoroutineScope
                val index = firstArg as CheckoutViewModel
                val networkState = secondArg as BridavexConnectionCheckoutData
                // Same launch-then-callback shape as kind 8, with ViewModelCallback(index, 26)
                // running when the refresh job ends.
                scope.launch(block = RefreshPackageLambda(index, networkState, null))
                    .invokeOnCompletion(ViewModelCallback(index, 26))
                return Unit
            }
            27 -> {
                val args = thirdArg as CardListStore
                val isAddedToFavorite = firstArg as ManageFavouriteListItemResponse?
                val labelProvider = secondArg as LocalizedLabels
                args.inputText.value.trim()
                args.inputText.value.trim()
                // An empty field sets hasError and the localized not-empty message; otherwise
                // SwipeSender runs with the item's msisdn, or with an empty string when the item
                // or its msisdn is null.
                if (ProfileStateUtils.lengthOf(args.inputText.value) > 0) {
                    TaskRunner.run(
                        null,
                        SwipeSender(
                            args,
                            isAddedToFavorite?.msisdn ?: "",
                            Ref.ObjectRef<String?>().also { it.element = "" }, Ref.ObjectRef<String?>().also { it.element = "" },
                            null,
                        ),
                    )
                } else {
                    args.hasError.value = true
                    args.errorMessage.update { labelProvider.getLabel("COMMON_SCREEN_lbl_field_not_empty") }
                }
                return Unit
            }
            28 -> {
                // The payment web view dialog's button (moved whole into payment/webview/ResultDialogAction.kt).
                return payment.webview.ResultDialogAction(firstArg, secondArg, thirdArg)()
            }
            else -> {
                val scope = thirdArg as CoroutineScope
                val function = firstArg as () -> Unit
                val viewModel = secondArg as IxrorixAccountViewModel
                // Reached for every kind not matched above, which requires thirdArg to be a
                // CoroutineScope, firstArg a function and secondArg an IxrorixAccountViewModel.
                scope.launch(block = InvokeThenCallbackLambda(function, viewModel, null))
                return Unit
            }
        }
    }
}
