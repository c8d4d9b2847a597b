/*
 * Routes each value from a flow to one of thirteen screen-specific handlers picked by caseIndex;
 * any other index falls to a default that feeds a three-argument function. Five untyped captured
 * slots hold Ref boxes, view models and other objects, and each handler casts the slots it needs,
 * so the slot order set by the constructors must match what that handler reads. Most handlers
 * first decrement the shared SessionClock.count pending-request counter and hide the loading
 * overlay when it reaches zero. They then unwrap the ApiResult into a code and message written
 * back through Ref boxes, and finally update view-model state or launch follow-up work on the main
 * dispatcher. Case 10 instead deserializes through a serialization extension and re-emits the
 * result to a downstream collector.
 */
package app.dashboard.api

import data.dto.uadvance.UadvanceEligibilityResponse
import app.analytics4.AnalyticsTracker
import app.analytics4.SessionClock
import apiresult.ApiResult
import apiresult.ErrorResult
import apiresult.SuccessResult
import app.catalog.Item as ResetRequest
import app.billpay.ui.ApiResponseHandlerLambda as BillPayUiHandler
import app.billpay.ui.FifteenSecondDelay as BillingLoaderDelay
import app.billpay.ui.SessionTimeoutLambda as BillingLoaderTimeout
import app.billpay.ui.PaymentViewModel
import app.offers4.DelayedAction
import app.offers4.OfferTypeViewModel
import app.offers4.CallbackNotifier as PackageRefreshLambda
import app.offers4.TimeoutCheckAction
import app.cache.CacheProvider
import app.composables.CardListStore
import app.composables.ResetDelayLambda
import app.composables.ResetTimeoutLambda
import app.billpayment.HideLoaderAfterDelay as CardStatusFollowUp
import app.billpayment.BillPaymentViewModel as CardStatusViewModel
import app.billpayment.SessionTimeoutLambda
import app.billpayment.PaymentStatusUpdater
import app.billpayment.DelayFifteenSeconds
import app.recharge.DigitalWalletResponse
import concurrency.CoroutineLauncher
import concurrency.launch
import concurrency.launchAsync
import concurrency.launchPair
import app.model.orders.ManageFavouriteListResponse as FavoritesResponse
import app.login.otp.GenerateOtpResponse as FilterResponse
import app.timing2.FilterViewModel
import app.timing2.IdleCheckLambda
import app.timing2.TimeoutDelayLambda
import app.timing2.SubscribeLambda
import app.biometric3.ScreenMode as GestureType
import app.home.DashboardViewModel
import app.home.IdleDelay
import app.home.IdleTimeoutChecker
import app.home.HomeViewModel as PaymentRepository
import app.home.ResponseHandler as ResponseHandlerLambda
import app.feed.InputViewModel
import input.ResponseState
import result.TroubleShootResult as MenuItemList
import app.troubleshoot2.TroubleShootMainResponse as HomeNavigation
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.offers2.CallbackNotifier
import app.offers2.ScreenCallbacksLite
import app.offers2.ValidityNotifier
import app.offers2.OffersViewModel as OfferDetailsViewModel
import app.offers2.DelayAction
import app.offers2.SessionTimeoutCheck
import app.offers2.TimeoutCheck
import app.offers2.TimeoutDelay
import app.model.orders.ManageFavouriteListResponse as FavoritesPayload
import rewarddata.ClaimResponse
import app.model.RetryDelayLambda
import app.model.PageViewModel as DailyRewardViewModel
import app.model.IdleCheckLambdaB
import app.forms.LoadingOverlay as ScreenState
import app.forms.SnackbarMessages
import shop.dto.UpgradePackageResponse
import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Collects API results for several screens; caseIndex selects the screen-specific handling.
class ApiResponseHandler(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val capturedE: Any?,
    @JvmField val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * Builds the case 3 handler. Arguments are reordered into the slots caseThree reads:
     * messageRef goes to capturedA, snackbarTextRef to capturedB, successRef to capturedC,
     * subscribeRef to capturedD (read there as dialogShown) and the FilterViewModel to capturedE.
     */
    constructor(
        successRef: Ref.BooleanRef,
        messageRef: Ref.ObjectRef<*>,
        subscribeRef: Ref.BooleanRef,
        snackbarTextRef: Ref.ObjectRef<*>,
        viewModel: FilterViewModel
    ) : this(messageRef, snackbarTextRef, successRef, subscribeRef, viewModel, 3)

    /**
     * Builds the case 8 handler with the same slot order as the case 3 constructor: message in A,
     * snackbar text in B, success in C, eligibility in D and the DashboardViewModel in E. Swapping
     * two arguments of the same Ref type would still compile, but caseEight would then read the
     * wrong box.
     */
    constructor(
        successRef: Ref.BooleanRef,
        messageRef: Ref.ObjectRef<*>,
        eligibleRef: Ref.BooleanRef,
        viewModel: DashboardViewModel,
        snackbarTextRef: Ref.ObjectRef<*>
    ) : this(messageRef, snackbarTextRef, successRef, eligibleRef, viewModel, 8)

    /**
     * Builds the case 0 handler: message in A, snackbar text in B, success in C, the
     * pending-action flag in D, and in E the ResultSheetState whose onResult caseZero may invoke.
     */
    constructor(
        messageRef: Ref.ObjectRef<*>,
        successRef: Ref.BooleanRef,
        pendingActionRef: Ref.BooleanRef,
        snackbarTextRef: Ref.ObjectRef<*>,
        sheetState: ResultSheetState
    ) : this(messageRef, snackbarTextRef, successRef, pendingActionRef, sheetState, 0)

    /**
     * Builds the case 9 handler: resultRef in A, stateRef in B, successRef in C, resubmitRef in D
     * and the InputViewModel in E. Both Ref.ObjectRef slots are later read as holding
     * CodeDescription values. Every other case index can only be reached through the primary
     * constructor.
     */
    constructor(
        resultRef: Ref.ObjectRef<*>,
        successRef: Ref.BooleanRef,
        viewModel: InputViewModel,
        resubmitRef: Ref.BooleanRef,
        stateRef: Ref.ObjectRef<*>
    ) : this(resultRef, stateRef, successRef, resubmitRef, viewModel, 9)

    /**
     * Called once per upstream value. The value and the captured slots are cast with as, so a
     * value or slot of an unexpected type throws ClassCastException out of emit and so out of the
     * collecting flow.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> caseZero(value)
            1 -> caseOne(value)
            2 -> caseTwo(value)
            3 -> caseThree(value)
            4 -> caseFour(value)
            5 -> caseFive(value)
            6 -> caseSix(value)
            7 -> caseSeven(value)
            8 -> caseEight(value)
            9 -> caseNine(value)
            10 -> caseTen(value)
            // Handlers 10, 11 and 12 are declared suspend; the others are ordinary functions that
            // hand any asynchronous work to launched coroutines.
            11 -> handleFirstResponse(value)
            12 -> handleSecondResponse(value)
            else -> caseDefault(value)
        }
    }

    // case 0: result sheet; codes 200 and 210 count as success
    private fun caseZero(value: Any?) {
        // The value is either a SuccessResult or, through the else branch below, cast to
        // ErrorResult. Both wrap a WrappedResponse whose code and message are read the same way.
        val result = value as ApiResult<*>
        val sheetState = capturedE as ResultSheetState
        val snackbarText = capturedB as Ref.ObjectRef<String>
        val triedSuccess = capturedC as Ref.BooleanRef
        val messageRef = capturedA as Ref.ObjectRef<String>

        // pending request counter; the loader is hidden once it reaches zero
        (--SessionClock.count).toString()
        // Worked example: a count of 1 becomes 0 and the overlay is hidden; a count of 3 becomes 2
        // and the delay and timeout pair is launched instead. The reset pins any negative result
        // back to 0, so the shared counter never stays below zero after this handler.
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            ScreenState.hideLoading()
        } else {
            // While requests are still outstanding, the overlay stays up and a delay task and a
            // timeout check start as a pair through CoroutineLauncher. The other handlers do the
            // same, each with its own screen's pair.
            CoroutineLauncher.launchPair({ DelayCoroutine().run() }, { TimeoutCheckCoroutine().run(Unit) })
        }

        if (result is SuccessResult<*>) {
            val success = result.response as WrappedResponse<*>
            // A missing code becomes "0", which matches neither 200 nor 210, so triedSuccess ends
            // up false.
            val code = success.code ?: "0"
            val desc = success.message
            // There is no fallback here: a null message is stored as the text "null" by toString,
            // unlike the cases that substitute an empty string.
            messageRef.element = desc.toString()
            triedSuccess.element = (code == "200" || code == "210")
            val payload = success.data as FavoritesPayload?
            SnackbarMessages.showMessage(snackbarText.element, 0L, 253)
        } else {
            val error = result as ErrorResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            messageRef.element = desc.toString()
            triedSuccess.element = (code == "200" || code == "210")
            val payload = err.data
            // Code "993" is the only value that sends the error path to the snackbar, whatever the
            // pending-action flag holds.
            val isValidationError = (err.code == "993")
            val fail = payload as FavoritesPayload?

            if (!isValidationError && (capturedD as Ref.BooleanRef).element) {
                // Reached only when the code is not "993" and the pending-action flag in capturedD
                // is true. For example, code "500" with the flag set and a payload present
                // launches FavoritesUpdateLambda and reports true to the sheet, while a null
                // payload does nothing at all, not even a snackbar.
                if (fail != null) {
                    CoroutineLauncher.launch(null, FavoritesUpdateLambda(sheetState, fail, null))
                    sheetState.onResult.invoke(true)
                }
            } else {
                // Reached for code "993", or when the pending-action flag is false, and shows the
                // snackbar text the caller supplied.
                SnackbarMessages.showMessage(snackbarText.element, 0L, 253)
            }
        }
    }

    // case 1: offers screen
    private fun caseOne(value: Any?) {
        // Case 1 slots, filled through the primary constructor: message in A, code in B, captured
        // status in C, success message in D and the ScreenCallbacksLite view model in E.
        val result = value as ApiResult<*>
        val statusRef = capturedC as Ref.ObjectRef<String>
        val codeRef = capturedB as Ref.ObjectRef<String>
        val messageRef = capturedA as Ref.ObjectRef<String>
        val viewModel = capturedE as ScreenCallbacksLite
        val successMessageRef = capturedD as Ref.ObjectRef<String>

        (--SessionClock.count).toString()
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            ScreenState.hideLoading()
        } else {
            // Same counter rule as case 0, using this screen's TimeoutDelay and TimeoutCheck pair.
            CoroutineLauncher.launchPair({ TimeoutDelay()() }, { TimeoutCheck()() })
        }

        if (result is SuccessResult<*>) {
            val success = result.response as WrappedResponse<*>
            val code = success.code ?: "0"
            val desc = success.message
            messageRef.element = desc ?: ""
            codeRef.element = code
            // showError receives the code after the "0" fallback together with the whole wrapped
            // response, the same way in both branches.
            PaymentErrors.showError(code, success, true)
            val payload = success.data as UpgradePackageResponse?
            if (statusRef.element.equals("200", ignoreCase = true)) {
                // The gate above reads the status captured in capturedC, not the code of this
                // response. A response with code "500" therefore still refreshes when the captured
                // status is "200". A non-empty success message then replaces completePackageLabel;
                // an empty one leaves the current label.
                if (successMessageRef.element.isNotEmpty()) {
                    viewModel.completePackageLabel = successMessageRef.element
                }
                // ValidityNotifier runs in a new main-dispatcher scope created for each response,
                // so this handler keeps no handle to it and never waits for it.
                CoroutineScope(Dispatchers.Main).launch { ValidityNotifier(viewModel)(this) }
            }
            payload.toString()
        } else {
            // The error branch repeats the success branch step for step: the same writes, the same
            // showError call and the same status-gated refresh.
            val error = result as ErrorResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            messageRef.element = desc ?: ""
            codeRef.element = code
            PaymentErrors.showError(code, err, true)
            val payload = err.data
            val isValidation = (err.code == "993")
            val upgrade = payload as UpgradePackageResponse?
            if (statusRef.element.equals("200", ignoreCase = true)) {
                if (successMessageRef.element.isNotEmpty()) {
                    viewModel.completePackageLabel = successMessageRef.element
                }
                CoroutineScope(Dispatchers.Main).launch { ValidityNotifier(viewModel)(this) }
            }
            upgrade.toString()
        }
    }

    // case 2: offer details screen
    private fun caseTwo(value: Any?) {
        val result = value as ApiResult<*>
        val statusRef = capturedC as Ref.ObjectRef<String>
        val messageRef = capturedB as Ref.ObjectRef<String>
        // Unlike case 1, the code goes to capturedA and the message to capturedB, so callers of
        // case 2 must pass these two Ref boxes in the opposite order.
        val codeRef = capturedA as Ref.ObjectRef<String>
        val viewModel = capturedE as OfferDetailsViewModel
        val successMessageRef = capturedD as Ref.ObjectRef<String>

        (--SessionClock.count).toString()
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            ScreenState.hideLoading()
        } else {
            CoroutineLauncher.launchPair({ DelayAction()() }, { SessionTimeoutCheck().run(Unit) })
        }

        if (result is SuccessResult<*>) {
            val success = result.response as WrappedResponse<*>
            val code = success.code ?: "0"
            val desc = success.message
            codeRef.element = code
            messageRef.element = desc ?: ""
            PaymentErrors.showError(code, success, true)
            val payload = success.data as UpgradePackageResponse?
            if (statusRef.element.equals("200", ignoreCase = true)) {
                if (successMessageRef.element.isNotEmpty()) {
                    viewModel.completePackageLabel = successMessageRef.element
                }
                // Here CallbackNotifier is launched for the OffersViewModel, where case 1 launches
                // ValidityNotifier for ScreenCallbacksLite.
                CoroutineScope(Dispatchers.Main).launch { CallbackNotifier(viewModel)(this) }
            }
            payload.toString()
        } else {
            val error = result as ErrorResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            codeRef.element = code
            messageRef.element = desc ?: ""
            PaymentErrors.showError(code, err, true)
            val payload = err.data
            val isValidation = (err.code == "993")
            val upgrade = payload as UpgradePackageResponse?
            if (statusRef.element.equals("200", ignoreCase = true)) {
                if (successMessageRef.element.isNotEmpty()) {
                    viewModel.completePackageLabel = successMessageRef.element
                }
                CoroutineScope(Dispatchers.Main).launch { CallbackNotifier(viewModel)(this) }
            }
            upgrade.toString()
        }
    }

    // case 3: filter screen
    private fun caseThree(value: Any?) {
        val result = value as ApiResult<*>
        val snackbarText = capturedB as Ref.ObjectRef<String>
        val dialogShown = capturedD as Ref.BooleanRef
        val messageRef = capturedA as Ref.ObjectRef<String>
        // capturedC holds the successRef passed to the case 3 constructor; it becomes true only
        // for code "200".
        val status = capturedC as Ref.BooleanRef

        (--SessionClock.count).toString()
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            ScreenState.hideLoading()
        } else {
            // TimeoutDelayLambda and IdleCheckLambda are passed as instances rather than wrapped
            // in lambdas.
            CoroutineLauncher.launchPair(TimeoutDelayLambda(), IdleCheckLambda())
        }

        if (result is SuccessResult<*>) {
            val success = result.response as WrappedResponse<*>
            val code = success.code ?: "0"
            val desc = success.message
            status.element = (code == "200")
            messageRef.element = desc ?: ""
            PaymentErrors.showError(success.code ?: "0", success, true)
            val payload = success.data as FilterResponse?
            payload.toString()
            // On success the snackbar shows only when dialogShown, the subscribeRef argument, is
            // false.
            if (!dialogShown.element) {
                SnackbarMessages.showMessage(snackbarText.element, 0L, 253)
            }
        } else {
            val error = result as ErrorResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            status.element = (code == "200")
            messageRef.element = desc ?: ""
            PaymentErrors.showError(err.code ?: "0", err, true)
            val payload = err.data
            val isValidation = (err.code == "993")
            val filters = payload as FilterResponse?
            filters.toString()
            // With dialogShown true, code "993" does nothing further and any other code subscribes
            // through SubscribeLambda with the filters, which may be null. With dialogShown false,
            // the snackbar shows whatever the code.
            if (dialogShown.element) {
                if (!isValidation) {
                    // The FilterViewModel is cast from capturedE only at this point, so a slot of
                    // the wrong type fails here rather than on entry.
                    CoroutineLauncher.launchAsync(null, SubscribeLambda(capturedE as FilterViewModel, filters))
                }
            } else {
                SnackbarMessages.showMessage(snackbarText.element, 0L, 253)
            }
        }
    }

    // case 4: daily reward claim
    private fun caseFour(value: Any?) {
        val result = value as ApiResult<*>
        val messageRef = capturedB as Ref.ObjectRef<String>
        val codeRef = capturedA as Ref.ObjectRef<String>
        // Slots: code in A, message in B, expected status in C, DailyRewardViewModel in D and the
        // follow-up query text in E.
        val vm = capturedD as DailyRewardViewModel

        (--SessionClock.count).toString()
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            ScreenState.hideLoading()
        } else {
            CoroutineLauncher.launchPair({ RetryDelayLambda().execute(Unit) }, { IdleCheckLambdaB().execute(Unit) })
        }

        // Here the ErrorResult test comes first: an error writes the code and message and clears
        // pendingQuery, and every other result is cast to SuccessResult below.
        if (result is ErrorResult<*>) {
            val success = result.response as WrappedResponse<*>
            val code = success.code ?: "0"
            val desc = success.message
            codeRef.element = code
            messageRef.element = desc ?: ""
            PaymentErrors.showError(code, success, true)
            val payload = success.data as ClaimResponse?
            vm.pendingQuery = ""
        } else {
            // A value that is neither result type throws ClassCastException at this cast.
            val error = result as SuccessResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            codeRef.element = code
            messageRef.element = desc ?: ""
            PaymentErrors.showError(code, err, true)
            val payloadData = err.data
            val isValidation = (err.code == "993")
            val payload = payloadData as ClaimResponse?
            val shouldLaunch = (!isValidation && (capturedC as Ref.ObjectRef<*>).element == "200")
            // Launching needs a code other than "993" and a captured status in capturedC exactly
            // equal to "200", compared case-sensitively with ==. Otherwise pendingQuery is
            // cleared.
            if (shouldLaunch) {
                vm.setLoading(false)
                AnalyticsTracker.logEvent("Daily Reward")
                AnalyticsTracker.logScreen("Daily Reward")
                val operator = AppSession.getNetwork()
                val locale = Locale.ROOT
                // The operator name and the fixed literal are both lowercased with Locale.ROOT, so
                // any casing of that name selects the first key and every other operator selects
                // the second.
                val dashboardKey = if (operator.lowercase(locale) == "PTCL".lowercase(locale)) "3scale_dashboard/dashboard/get/ptcl" else "3scale_dashboard/dashboard/get/bridavex"
                // drop the cached dashboard so it is fetched again
                val cacheProvider = (vm.analytics as Lazy<CacheProvider>).value
                val trigger = GestureType.SWIPE
                cacheProvider.invalidate(dashboardKey, "")
                // onResult is nullable, and the safe call skips a missing callback.
                vm.onResult?.invoke(true)
                // pageData is reset to whatever pendingConsentFlow holds at this moment, read once
                // before the update.
                val defaultState = vm.pendingConsentFlow.value
                vm.pageData.update { defaultState }
                // The query text from capturedE is stored only on this path; every other path in
                // this case clears pendingQuery.
                val newVal = (capturedE as Ref.ObjectRef<String>).element
                vm.pendingQuery = newVal
            } else {
                vm.pendingQuery = ""
            }
        }
    }

    // case 5: card status change
    private fun caseFive(value: Any?) {
        val statusRef = capturedE as Ref.ObjectRef<String>
        val cardRef = capturedC as Ref.ObjectRef<String>
        val result = value as ApiResult<*>
        val vm = capturedD as CardStatusViewModel
        val messageRef = capturedB as Ref.ObjectRef<String>
        // Slots: code in A, message in B, card text in C, CardStatusViewModel in D and status text
        // in E.
        val codeRef = capturedA as Ref.ObjectRef<String>

        (--SessionClock.count).toString()
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            ScreenState.hideLoading()
        } else {
            CoroutineLauncher.launchPair({ DelayFifteenSeconds().run() }, { SessionTimeoutLambda().invoke(Unit) })
        }

        // Neither branch calls PaymentErrors.showError; both pass the payload, which may be null,
        // to the same two coroutines.
        if (result is SuccessResult<*>) {
            val success = result.response as WrappedResponse<*>
            val code = success.code ?: "0"
            val desc = success.message
            codeRef.element = code
            messageRef.element = desc ?: ""
            val payload = success.data as DigitalWalletResponse?
            CoroutineScope(Dispatchers.Main).launch { PaymentStatusUpdater(cardRef, vm, payload, statusRef)() }
            // CardStatusFollowUp is launched separately rather than after PaymentStatusUpdater
            // finishes, so the two may interleave once either one suspends.
            CoroutineScope(Dispatchers.Main).launch { CardStatusFollowUp(vm)() }
        } else {
            val error = result as ErrorResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            codeRef.element = code
            messageRef.element = desc ?: ""
            val payloadData = err.data
            val isValidation = (err.code == "993")
            val payload = payloadData as DigitalWalletResponse?
            CoroutineScope(Dispatchers.Main).launch { PaymentStatusUpdater(cardRef, vm, payload, statusRef)() }
            CoroutineScope(Dispatchers.Main).launch { CardStatusFollowUp(vm)() }
        }
    }

    // case 6: bill payment status
    private fun caseSix(value: Any?) {
        val statusRef = capturedE as Ref.ObjectRef<String?>
        val vm = capturedD as PaymentViewModel
        val billRef = capturedC as Ref.ObjectRef<String?>
        val result = value as ApiResult<*>
        val messageRef = capturedB as Ref.ObjectRef<String>
        // Slots: code in A, message in B, nullable bill text in C, PaymentViewModel in D and
        // nullable status text in E.
        val codeRef = capturedA as Ref.ObjectRef<String>

        (--SessionClock.count).toString()
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            ScreenState.hideLoading()
        } else {
            CoroutineLauncher.launchPair(BillingLoaderDelay(), BillingLoaderTimeout())
        }

        // Both outcomes pass the payload and the two nullable Ref boxes to BillPayUiHandler on the
        // main dispatcher; this case makes no showError call.
        if (result is SuccessResult<*>) {
            val success = result.response as WrappedResponse<*>
            val code = success.code ?: "0"
            val desc = success.message
            codeRef.element = code
            messageRef.element = desc ?: ""
            val payload = success.data as DigitalWalletResponse?
            CoroutineScope(Dispatchers.Main).launch { BillPayUiHandler(billRef, vm, payload, statusRef)() }
        } else {
            val error = result as ErrorResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            codeRef.element = code
            messageRef.element = desc ?: ""
            val payloadData = err.data
            val isValidation = (err.code == "993")
            val payload = payloadData as DigitalWalletResponse?
            CoroutineScope(Dispatchers.Main).launch { BillPayUiHandler(billRef, vm, payload, statusRef)() }
        }
    }

    // case 7: balance adjustment
    private fun caseSeven(value: Any?) {
        val repo = capturedE as PaymentRepository
        val innerKey = capturedD as Ref.ObjectRef<String>
        val keyStatus = capturedC as Ref.ObjectRef<String>
        val result = value as ApiResult<*>
        val codeRef = capturedB as Ref.ObjectRef<String>
        // Slots: message in A, code in B, key status in C, inner key in D and the
        // PaymentRepository in E. Message and code are in the opposite order from cases 5 and 6.
        val messageRef = capturedA as Ref.ObjectRef<String>

        (--SessionClock.count).toString()
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            ScreenState.hideLoading()
        } else {
            CoroutineLauncher.launchPair({ IdleDelay()() }, { IdleTimeoutChecker()() })
        }

        // Both branches hand the payload, which may be null, together with the two key Ref boxes
        // and the repository to ResponseHandlerLambda on the main dispatcher.
        if (result is SuccessResult<*>) {
            val success = result.response as WrappedResponse<*>
            val code = success.code ?: "0"
            val desc = success.message
            messageRef.element = desc ?: ""
            codeRef.element = code
            PaymentErrors.showError(code, success, true)
            val payload = success.data as ResetRequest?
            CoroutineScope(Dispatchers.Main).launch { ResponseHandlerLambda(keyStatus, innerKey, payload, repo).handle() }
        } else {
            val error = result as ErrorResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            messageRef.element = desc ?: ""
            codeRef.element = code
            PaymentErrors.showError(code, err, true)
            val payloadData = err.data
            val isValidation = (err.code == "993")
            val payload = payloadData as ResetRequest?
            CoroutineScope(Dispatchers.Main).launch { ResponseHandlerLambda(keyStatus, innerKey, payload, repo).handle() }
        }
    }

    // case 8: u_advance eligibility on the dashboard
    private fun caseEight(value: Any?) {
        val result = value as ApiResult<*>
        val snackbarText = capturedB as Ref.ObjectRef<String>
        val eligibleRef = capturedD as Ref.BooleanRef
        val messageRef = capturedA as Ref.ObjectRef<String>
        val status = capturedC as Ref.BooleanRef
        val vm = capturedE as DashboardViewModel
        val cache = vm.cacheProvider
        // advanceDialogVisible is read before the counter update and is set to false only when the
        // eligibility flag holds.
        val flowState = vm.advanceDialogVisible

        (--SessionClock.count).toString()
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            ScreenState.hideLoading()
        } else {
            // Shares the IdleDelay and IdleTimeoutChecker pair with cases 7 and 9.
            CoroutineLauncher.launchPair({ IdleDelay()() }, { IdleTimeoutChecker()() })
        }

        if (result is SuccessResult<*>) {
            val success = result.response as WrappedResponse<*>
            val code = success.code ?: "0"
            val desc = success.message
            // status becomes true only for code "200"; any other code, including a missing code
            // read as "0", gives false.
            status.element = (code == "200")
            messageRef.element = desc ?: ""
            PaymentErrors.showError(success.code ?: "0", success, true)
            val payload = success.data as UadvanceEligibilityResponse?
            if (eligibleRef.element) {
                // When eligibleRef is true, on success and failure alike, the advance flag is
                // stored as the string "false", the dialog hides, the snackbar shows with 125
                // rather than 253, the fixed dashboard cache entry is dropped and the u_advance
                // section refreshes. When it is false, only status and message change.
                vm.updateAdvanceFlag("false")
                flowState.value = false
                payload.toString()
                SnackbarMessages.showMessage(snackbarText.element, 0L, 125)
                // The cache provider is taken from its Lazy only on this path, so a false
                // eligibility flag never creates it.
                val cp = (cache as Lazy<CacheProvider>).value
                // This key is always the second of the two keys case 4 chooses between, whatever
                // the operator.
                cp.invalidate("3scale_dashboard/dashboard/get/bridavex", "")
                DashboardViewModel.refreshSection(vm, "u_advance")
            }
        } else {
            val error = result as ErrorResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            status.element = (code == "200")
            messageRef.element = desc ?: ""
            PaymentErrors.showError(err.code ?: "0", err, true)
            val payload = err.data
            val isValidation = (err.code == "993")
            val up = payload as UadvanceEligibilityResponse?
            if (eligibleRef.element) {
                vm.updateAdvanceFlag("false")
                flowState.value = false
                up.toString()
                SnackbarMessages.showMessage(snackbarText.element, 0L, 125)
                val cp = (cache as Lazy<CacheProvider>).value
                cp.invalidate("3scale_dashboard/dashboard/get/bridavex", "")
                DashboardViewModel.refreshSection(vm, "u_advance")
            }
        }
    }

    // case 9: multi-step input flow ("done", "step-two", "step-three")
    private fun caseNine(value: Any?) {
        val result = value as ApiResult<*>
        val stateRef = capturedB as Ref.ObjectRef<CodeDescription>
        val statusRef = capturedC as Ref.BooleanRef
        val resultRef = capturedA as Ref.ObjectRef<CodeDescription>
        val inViewModel = capturedE as InputViewModel
        val stepThreeState = inViewModel.stepThreeResult
        val list = inViewModel.infoMessages
        val state2 = inViewModel.errorState
        val flowState = inViewModel._resultState
        val flowValue = inViewModel.selectedDetails
        // All view-model state holders are read up front. The success and error branches below
        // differ only in how step-two handles an error.
        val sharedGetter = inViewModel._dialogState

        (--SessionClock.count).toString()
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            ScreenState.hideLoading()
        } else {
            CoroutineLauncher.launchPair({ IdleDelay()() }, { IdleTimeoutChecker()() })
        }

        if (result is SuccessResult<*>) {
            val success = result.response as WrappedResponse<*>
            val code = success.code ?: "0"
            val desc = success.message
            // The code after the "0" fallback and the raw message, which may be null, are wrapped
            // together into one CodeDescription.
            resultRef.element = CodeDescription(code, desc)
            statusRef.element = (code == "200")
            val payload = success.data as MenuItemList?
            sharedGetter.value = payload
            // _dialogState receives every payload, null included. A null payload matches none of
            // the three step checks because the safe-call let yields null, while a non-null
            // payload that is not a HomeNavigation throws ClassCastException here.
            if (payload?.let { (it as HomeNavigation).step } == "done") {
                flowState.value = payload
                // The safe call leaves selectedDetails null when it is null, so progress is only
                // carried into an existing value.
                flowValue.value = flowValue.value?.copy(progress = (payload as HomeNavigation).percentage)
            }
            // The step checks are separate ifs rather than else-if, but a payload carries a single
            // step, so at most one of them runs.
            if (payload?.let { (it as HomeNavigation).step } == "step-two") {
                // The error state is rebuilt from the CodeDescription held in stateRef
                // (capturedB), not from the resultRef just written.
                state2.update { ResponseState(stateRef.element) }
                val payload2 = payload as HomeNavigation
                val copy = payload2.healthCheckMessage
                // Each step-two response with a non-null, non-empty health message appends it, so
                // repeated identical messages pile up in infoMessages. The whole list is then
                // passed as healthCheckMessage.
                if (copy != null && copy.isNotEmpty()) {
                    list.add(copy)
                }
                flowValue.value = flowValue.value?.copy(progress = payload2.percentage, step = payload2.step, stepTitle = payload2.stepTitle, healthCheckMessage = inViewModel.infoMessages)
            }
            if (payload?.let { (it as HomeNavigation).step } == "step-three") {
                // Step three sets isStepThree and publishes the payload to stepThreeResult,
                // leaving progress as it was.
                flowValue.value = flowValue.value?.copy(step = (payload as HomeNavigation).step, isStepThree = true)
                stepThreeState.value = payload
            }
        } else {
            val error = result as ErrorResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            resultRef.element = CodeDescription(code, desc)
            statusRef.element = (code == "200")
            val payloadData = err.data
            val isValidation = (err.code == "993")
            val payload = payloadData as MenuItemList?
            sharedGetter.value = payload
            if (payload?.let { (it as HomeNavigation).step } == "done") {
                flowState.value = payload
                flowValue.value = flowValue.value?.copy(progress = (payload as HomeNavigation).percentage)
            }
            if (payload?.let { (it as HomeNavigation).step } == "step-two") {
                // Only on failure: a code other than "993" with resubmitRef (capturedD) set emits
                // a signal instead of updating the error state. Code "993", or a cleared flag,
                // updates the error state as the success branch does.
                if (!isValidation && (capturedD as Ref.BooleanRef).element) {
                    inViewModel.emitSignal()
                } else {
                    state2.update { ResponseState(stateRef.element) }
                }
                val payload2 = payload as HomeNavigation
                val copy = payload2.healthCheckMessage
                if (copy != null && copy.isNotEmpty()) {
                    list.add(copy)
                }
                flowValue.value = flowValue.value?.copy(progress = payload2.percentage, step = payload2.step, stepTitle = payload2.stepTitle, healthCheckMessage = inViewModel.infoMessages)
            }
            if (payload?.let { (it as HomeNavigation).step } == "step-three") {
                flowValue.value = flowValue.value?.copy(step = (payload as HomeNavigation).step, isStepThree = true)
                stepThreeState.value = payload
            }
        }
    }

    // case 10: ktor's content negotiation (KotlinxSerializationConverter.deserialize mapping each
    // serialization extension to its result); the JSON extension reads a Flow target type with a
    // matching charset as a stream, otherwise it gives null, which is passed on downstream
    @Suppress("UNCHECKED_CAST")
    private suspend fun caseTen(value: Any?) {
        // Slots: downstream collector in A, byte channel in B, charset in C and target TypeInfo in
        // D; capturedE is not read.
        val collector = capturedA as FlowCollector<Any?>
        val extension = value as KotlinxSerializationExtension
        val reader = capturedB as ByteReadChannel
        val charset = capturedC as Charset
        val typeInfo = capturedD as TypeInfo

        // deserialize takes the charset, the type and the channel in that order, drawn here from
        // slots C, D and B.
        val deserialized = extension.deserialize(charset, typeInfo, reader)
        // Exactly one emission is made per incoming value, with null when the extension reads
        // nothing.
        collector.emit(deserialized)
    }

    // default: maps the result onto the contact screen (ScreenContentLambda, a Function3)
    private fun caseDefault(value: Any?) {
        // The default handler never touches the pending counter or the loader, and it reads
        // capturedC as a three-argument function rather than as a view model.
        val result = value as ApiResult<*>
        val extraRef = capturedE as Ref.ObjectRef<*>
        val selectionRef = capturedD as Ref.ObjectRef<*>
        val vm = capturedC as Function3<Any?, Any?, Any?, Any?>
        val messageRef = capturedB as Ref.ObjectRef<String?>
        val codeRef = capturedA as Ref.ObjectRef<String>

        val data = if (result is SuccessResult<*>) {
            val success = result.response as WrappedResponse<*>
            val code = success.code ?: "0"
            val desc = success.message
            codeRef.element = code
            // messageRef holds a String? here, so a missing message is stored as null instead of
            // being replaced.
            messageRef.element = desc
            success.data as ClaimResponse?
        } else {
            val error = result as ErrorResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            codeRef.element = code
            messageRef.element = desc
            val payload = err.data
            val isValidation = (err.code == "993")
            payload as ClaimResponse?
        }
        // The function receives the payload, which may be null, followed by the current selection
        // and extra values, each read from its Ref at call time; its return value is discarded.
        vm(data, selectionRef.element, extraRef.element)
    }

    // case 11: card list refresh
    private suspend fun handleFirstResponse(value: Any?) {
        val result = value as ApiResult<*>
        val statusRef = capturedE as Ref.ObjectRef<String>
        val codeRef = capturedB as Ref.ObjectRef<String>
        val messageRef = capturedA as Ref.ObjectRef<String>
        val successMessageRef = capturedD as Ref.ObjectRef<String>
        // Slots: message in A, code in B, CardListStore in C, success message in D and captured
        // status in E.
        val store = capturedC as CardListStore

        (--SessionClock.count).toString()
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            ScreenState.hideLoading()
        } else {
            // The reset pair is built with null arguments.
            CoroutineLauncher.launchPair(ResetDelayLambda(null), ResetTimeoutLambda(null))
        }

        if (result is SuccessResult<*>) {
            val success = result.response as WrappedResponse<*>
            val code = success.code ?: "0"
            val desc = success.message
            messageRef.element = desc ?: ""
            codeRef.element = code
            PaymentErrors.showError(code, success, true)
            val data = success.data as FavoritesPayload?
            store.isLoading.value = false
            if (data != null) {
                val favList = data.favoriteAccounts
                if (favList != null) {
                    // Items are replaced only when both the payload and its favoriteAccounts are
                    // non-null; otherwise the previous list stays.
                    store.items.value = favList
                    // The snackbar needs a non-empty success message and a captured status of
                    // "200", ignoring case: "200" shows it and "201" does not. It is reached only
                    // after the list has been replaced.
                    if (successMessageRef.element.length > 0 && statusRef.element.equals("200", ignoreCase = true)) {
                        SnackbarMessages.showMessage(successMessageRef.element, 0L, 253)
                    }
                }
            }
        } else {
            val error = result as ErrorResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            messageRef.element = desc ?: ""
            codeRef.element = code
            PaymentErrors.showError(code, err, true)
            val payload = err.data
            val isValidation = (err.code == "993")
            val payloadCast = payload as FavoritesPayload?
            store.isLoading.value = false
            if (payloadCast != null) {
                val favList = payloadCast.favoriteAccounts
                if (favList != null) {
                    store.items.value = favList
                    if (successMessageRef.element.length > 0 && statusRef.element.equals("200", ignoreCase = true)) {
                        SnackbarMessages.showMessage(successMessageRef.element, 0L, 253)
                    }
                }
            }
        }
    }

    // case 12: offer type package upgrade
    private suspend fun handleSecondResponse(value: Any?) {
        val result = value as ApiResult<*>
        val statusRef = capturedC as Ref.ObjectRef<String>
        val codeRef = capturedB as Ref.ObjectRef<String>
        val messageRef = capturedA as Ref.ObjectRef<String>
        val vmLocal = capturedE as OfferTypeViewModel
        // Same slot layout as case 1: message in A, code in B, captured status in C, success
        // message in D and the OfferTypeViewModel in E.
        val successMessageRef = capturedD as Ref.ObjectRef<String>

        (--SessionClock.count).toString()
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            ScreenState.hideLoading()
        } else {
            CoroutineLauncher.launchPair(DelayedAction(), TimeoutCheckAction())
        }

        if (result is SuccessResult<*>) {
            val success = result.response as WrappedResponse<*>
            val code = success.code ?: "0"
            val desc = success.message
            messageRef.element = desc ?: ""
            codeRef.element = code
            PaymentErrors.showError(code, success, true)
            val payload = success.data as UpgradePackageResponse?
            if (statusRef.element.equals("200", ignoreCase = true)) {
                if (successMessageRef.element.length > 0) {
                    vmLocal.completePackageLabel = successMessageRef.element
                }
                // PackageRefreshLambda is passed directly as the launch block and receives the new
                // scope as its receiver.
                CoroutineScope(Dispatchers.Main).launch(block = PackageRefreshLambda(vmLocal))
            }
            payload.toString()
        } else {
            // The error branch mirrors the success branch: the same writes, the same showError
            // call and the same status-gated label update and refresh.
            val error = result as ErrorResult<*>
            val err = error.response as WrappedResponse<*>
            val code = err.code ?: "0"
            val desc = err.message
            messageRef.element = desc ?: ""
            codeRef.element = code
            PaymentErrors.showError(code, err, true)
            val payload = err.data
            val isValidation = (err.code == "993")
            val payloadCast = payload as UpgradePackageResponse?
            if (statusRef.element.equals("200", ignoreCase = true)) {
                if (successMessageRef.element.length > 0) {
                    vmLocal.completePackageLabel = successMessageRef.element
                }
                CoroutineScope(Dispatchers.Main).launch(block = PackageRefreshLambda(vmLocal))
            }
            payloadCast.toString()
        }
    }
}

// The response code and text under the names the cases read.
private val WrappedResponse<*>.code: String? get() = responseCode
/**
 * Both properties pass the raw fields through unchanged. The handlers substitute "0" for a null
 * code, while a null message becomes an empty string in most cases, the text "null" in case 0 and
 * stays null in the default case.
 */
private val WrappedResponse<*>.message: String? get() = responseDesc
