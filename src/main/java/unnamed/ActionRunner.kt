/*
 * Dispatches a no-argument call to one of thirty handlers (cases 0 to 28 plus a fallback) for
 * Compose screens, chosen by caseIndex. Each case casts first and second to the types it expects,
 * so the index must be paired with matching values or the cast throws ClassCastException. Handlers
 * update view-model state, fire analytics, launch coroutines, navigate or show snackbars, and all
 * but case 25 return Unit. No state is kept between calls beyond the three constructor values.
 */
package unnamed

import app.account.AccountManager
import rewards.ScreenCallback
import app.daldarix.ClearFieldsLambda
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import adsupport.AdDismissCallback
import adsupport.AdLoadHandler
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.analytics4.ClickToRouteNavigator
import app.billpay.ui.BillPaymentViewModel
import app.error.SwitchLambda
import catalog.Item
import catalog.Selection
import app.payment.checkout.DispatchSuspendLambda
import app.complaint2.LaunchComplaintResponse
import confirmation.ConfirmationViewModel
import app.contactinfo.ContactDetailsViewModel
import app.core3.CrashReporter
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopeFactory
import app.customize.CustomizeDashboardData
import app.customize.DashboardMenuState
import dailyreward2.DaysListResponse
import app.dailyreward2.RewardClickHandler
import app.dailyreward2.RewardLambdaDispatcher
import app.reorder2.ItemType
import dates.DateUtils
import family.MsisdnSubmitTask
import family.MsisdnViewModel
import app.fetch.Factory
import app.timing2.FilterViewModel
import app.timing2.FlowCollectLambda
import app.timing2.SwipeCollectLambda
import app.coverage3.FuelViewModel
import app.helpsupport.videodetail.ListDetailItemResponse
import injection.Injection
import kotlin.jvm.internal.ClassReference
import kotlinx.coroutines.CoroutineScope
import app.language.LocalizedLabels
import loyaltypoints.DealsListResponse
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.TooltipState
import messages.ErrorMessages
import app.forms.SnackbarMessages
import navigation.Navigation
import app.calvivo.screen.OfferViewModel
import ixsavex.response.OfferInnerResponseItem
import offers.ItemSelection
import app.offers2.OffersRefresher
import app.offers2.ScreenCallbacksLite
import offers.SubscribeOfferViewModel
import app.profile3.ProfileViewModel
import navigation.savable.UserProfileDetails
import remote.Api
import app.model.PageViewModel
import app.model.RewardsViewModel
import lo.IoDispatcher
import app.screens3.CustomizeDashboardManageShortCutsScreen
import app.screens3.InAppWebViewScreen
import app.screens3.SubscribeOfferMainScreen
import app.remote2.AppSession
import spin.AnalyticsEvent
import spinwheel2.SpinTheWheelResponse
import store.locator.StoreLocatorViewModel
import app.sync.IxviVanResendLambda
import app.sync.OtpViewModel
import tasks.CoroutineRunner
import tasks.TaskRunner
import verification.VerificationViewModel

// Runs one of several UI callbacks, selected by caseIndex, on the two captured values.
class ActionRunner(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    /**
     * Stores the function in second and the other value in first, so lambda-taking cases read
     * their callback from second.
     */
    constructor(function: Function1<*, *>, caseIndex: Int, first: Any?) : this(caseIndex, first, function)

    /**
     * Resolves values lazily on each call, so Lazy and State arguments are read at click time
     * rather than at construction.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val state = first as DateRangePickerState
                val onDateSelected = second as (String) -> Unit
                // Reports only once an end date exists. The start date is then forced non-null, so
                // the picker state must always have a start whenever it has an end. The string
                // passed on has the form "dd/MM/yyyy - dd/MM/yyyy".
                if (state.selectedEndDateMillis != null) {
                    val from = DateUtils.formatMillisWithPattern("dd/MM/yyyy", state.selectedStartDateMillis!!)
                    onDateSelected(from + " - " + DateUtils.formatMillisWithPattern("dd/MM/yyyy", state.selectedEndDateMillis!!))
                }
                return Unit
            }
            // Calls second with true before first with false, so if both write the same state the
            // false from first is the last value.
            1 -> {
                (second as (Boolean) -> Unit).invoke(true)
                (first as (Boolean) -> Unit).invoke(false)
                return Unit
            }
            2 -> {
                // OTP resend: logs two analytics events, clears the entered phone number, marks
                // the session unverified but enabled, then starts the resend work.
                val viewModel = first as OtpViewModel
                val context = second as Context
                val analyticsManager = AnalyticsTracker
                val params = HashMap<String, String>()
                params.put("clicked", "yes")
                analyticsManager.trackEvent("resend_OTP_code_click", params)
                analyticsManager.trackAction("RESEND_button_clicked", "Resend OTP clicked")
                viewModel.phoneNumberState.value = ""
                val verifiedState = viewModel.verifiedState
                // Retries compareAndSet until it wins, which forces verifiedState to false
                // whatever the current value is, even under concurrent writers. The loop below
                // does the same to set enabledState to true.
                do {
                    val current = verifiedState.value
                } while (!verifiedState.compareAndSet(current, false))
                val enabledState = viewModel.enabledState
                do {
                    val current = enabledState.value
                } while (!enabledState.compareAndSet(current, true))
                viewModel.currentStep = "ixviVan_resend"
                // Uses a newly created IO-dispatcher scope rather than one passed in, with the
                // view model and context captured by the resend lambda.
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(IoDispatcher.INSTANCE),
                    null,
                    IxviVanResendLambda(viewModel, context, null),
                    3
                )
                return Unit
            }
            3 -> {
                val viewModel = first as OfferViewModel
                val dialogState = second as MutableState<Boolean>
                // Tells the listener, if one is set, that the result is negative. The dialog is
                // hidden whether or not a listener exists.
                val onResult = viewModel.onResult
                if (onResult != null) {
                    onResult.invoke(false)
                }
                dialogState.value = false
                return Unit
            }
            4 -> {
                val viewModel = first as ConfirmationViewModel
                val function0 = second as () -> Unit
                // Sends false to the optional cancel listener before running the caller's
                // callback, so the view model is notified first.
                val onCancel = viewModel.onCancel
                if (onCancel != null) {
                    onCancel.invoke(false)
                }
                function0.invoke()
                return Unit
            }
            5 -> {
                (second as (LaunchComplaintResponse?) -> Unit).invoke(first as LaunchComplaintResponse?)
                return Unit
            }
            6 -> {
                val counterState = first as MutableIntState
                // Resolving the Lazy here creates or fetches the view model only when the action
                // runs. Both the retry count and the int state counter are reset to zero.
                val value = (second as Lazy<*>).value as VerificationViewModel
                value.retryCount = 0
                val onCloseCallback = value.onCloseCallback
                if (onCloseCallback != null) {
                    onCloseCallback.invoke(false)
                }
                counterState.intValue = 0
                return Unit
            }
            7 -> {
                (second as (Selection?) -> Unit).invoke(first as Selection?)
                return Unit
            }
            8 -> {
                val scope = first as CoroutineScope
                val viewModel = second as MsisdnViewModel
                // Clears the form through a coroutine in the caller's scope, so the work is tied
                // to that scope's lifetime.
                CoroutineLauncher.launch(scope, null, ClearFieldsLambda(viewModel, null), 3)
                return Unit
            }
            9 -> {
                val viewModel = first as MsisdnViewModel
                val function0 = second as () -> Unit
                // Empties the number and resets the navigated flag before the callback, so a
                // screen reopened by that callback starts blank.
                viewModel.msisdn = ""
                viewModel.msisdnNavigated.value = false
                function0.invoke()
                return Unit
            }
            10 -> {
                val viewModel = first as MsisdnViewModel
                val onSubmitted = second as (String) -> Unit
                viewModel.msisdnNavigated.value = false
                // The number is read before the background task starts, and onSubmitted receives
                // an empty string at once rather than waiting for the task to finish.
                val msisdn = viewModel.msisdn
                CoroutineRunner.runInBackground(MsisdnSubmitTask(viewModel, msisdn, null), null)
                onSubmitted.invoke("")
                return Unit
            }
            11 -> {
                val viewModel = first as ProfileViewModel
                val resourceProvider = second as LocalizedLabels
                val currentValue = viewModel.profileState.value as UserProfileDetails?
                val str = if (currentValue != null) currentValue.msisdn else null
                // Kotlin == is null-safe: if both the profile number and the secondary number are
                // null, they count as equal and the snackbar is shown. Only a differing number
                // reaches the confirm callback with true.
                if (str == AppSession.secondaryMsisdn) {
                    SnackbarMessages.showMessage(resourceProvider.getLabel("PROFILE_DETAILS_SCREEN_lbl_cannot_unlinked_pin"), 0L, 253)
                } else {
                    val onConfirm = viewModel.onConfirm
                    if (onConfirm != null) {
                        onConfirm.invoke(true)
                    }
                }
                return Unit
            }
            12 -> {
                (first as StoreLocatorViewModel).fetchCurrentLocation(second as Context)
                return Unit
            }
            13 -> {
                val viewModel = first as VerificationViewModel
                val function0 = second as () -> Unit
                val onCloseCallback = viewModel.onCloseCallback
                if (onCloseCallback != null) {
                    onCloseCallback.invoke(false)
                }
                function0.invoke()
                return Unit
            }
            14 -> {
                (first as FuelViewModel).requestLocation(second as Context)
                return Unit
            }
            15 -> {
                val scope = first as CoroutineScope
                val panelState = second as TooltipState
                // Runs the tooltip's suspend work in the caller's scope, because TooltipState show
                // and dismiss calls must be made from a coroutine.
                CoroutineLauncher.launch(scope, null, DispatchSuspendLambda(panelState, null), 3)
                return Unit
            }
            16 -> {
                val viewModel = first as FilterViewModel
                val completion = second as MutableState<Boolean>
                // Starts the swipe collection only when none of the fetching, refreshing, saving
                // or deleting flags is set, which keeps a second load from overlapping one in
                // progress. The completion state becomes true in either case.
                if (!(viewModel.isFetching.value as Boolean) && !(viewModel.isRefreshing.value as Boolean)
                    && !(viewModel.isSaving.value as Boolean) && !(viewModel.isDeleting.value as Boolean)
                ) {
                    TaskRunner.run(null, SwipeCollectLambda(viewModel, null))
                }
                completion.value = true
                return Unit
            }
            17 -> {
                val viewModel = first as FilterViewModel
                val scope = second as CoroutineScope
                CoroutineLauncher.launch(scope, null, FlowCollectLambda(viewModel, null), 3)
                return Unit
            }
            18 -> {
                val viewModel = first as ContactDetailsViewModel
                val mobileState = viewModel.mobileState
                val mobileErrorState = viewModel.mobileErrorState
                // An empty number skips validation and goes straight to the error path. For
                // example, "" sets the error flag and shows the localized message, while a number
                // accepted by isValidNumber clears the flag and triggers the fetch.
                if ((mobileState.value as CharSequence).length != 0) {
                    if (AppUtils.isValidNumber(mobileState.value as String)) {
                        mobileErrorState.value = false
                        viewModel.fetchContactDetails()
                        return Unit
                    }
                }
                mobileErrorState.value = true
                ErrorMessages.showError(((second as Lazy<*>).value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_enter_valid_number"), 6, null)
                return Unit
            }
            19 -> {
                val item = first as Item?
                val viewModel = second as ScreenCallbacksLite
                // Does nothing for a null item. Otherwise it always refreshes offers on an IO
                // scope, and the follow-up runs only when isTrueConfig is false.
                if (item != null) {
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(IoDispatcher.INSTANCE),
                        null,
                        OffersRefresher(viewModel, null),
                        3
                    )
                    if (!AppUtils.isTrueConfig()) {
                        val selectedItem = viewModel.selectedItemState.value as Item?
                        val service = if (selectedItem != null) (selectedItem as OfferInnerResponseItem).service else null
                        // The comparison ignores case, and a null service never matches, so a
                        // missing selection or service goes to the success callback instead of
                        // setting cvmState.
                        if (service.equals("CVM", true)) {
                            viewModel.cvmState.value = true
                        } else {
                            val onSuccessCallback = viewModel.onSuccessCallback
                            if (onSuccessCallback != null) {
                                onSuccessCallback.invoke(true)
                            }
                        }
                    }
                }
                return Unit
            }
            20 -> {
                (second as (DealsListResponse?) -> Unit).invoke(first as DealsListResponse?)
                return Unit
            }
            21 -> {
                val responseState = first as State<*>
                val invitationState = second as MutableState<Boolean>
                var identifier: String? = null
                // Opens the invitation only for an identifier that is non-blank after trimming.
                // For example, "  " trims to "" and leaves the state unchanged. Any exception,
                // including a failed cast, is swallowed, and the state is only ever set to true
                // here, never reset.
                try {
                    val analyticsEvent = responseState.value as AnalyticsEvent?
                    if (analyticsEvent != null) {
                        val rawIdentifier = (analyticsEvent as SpinTheWheelResponse).identifier
                        if (rawIdentifier != null) {
                            identifier = rawIdentifier.trim()
                        }
                    }
                    if (identifier != null && !identifier.isBlank()) {
                        invitationState.value = true
                    }
                } catch (e: Exception) {
                    e.message
                }
                return Unit
            }
            22 -> {
                val viewModel = first as RewardsViewModel
                val activity = second as Activity
                // If fetching the location throws, the city falls back to a fixed value so the
                // rewards screen still has one.
                try {
                    viewModel.fetchCurrentLocation(activity)
                } catch (e2: Exception) {
                    e2.message
                    viewModel.updateCity("Karachi")
                }
                return Unit
            }
            23 -> {
                val context = first as Context
                // Reads only the first element, so an empty list throws IndexOutOfBoundsException.
                // A null element or a null dialer code falls back to the constant number below.
                val listDetailItemResponse = (second as ArrayList<ListDetailItemResponse?>)[0]
                val dialerCode = listDetailItemResponse?.dialerCode ?: "+920000000000"
                ClickToRouteNavigator.shareToWhatsApp(context, dialerCode)
                return Unit
            }
            24 -> {
                val dashboardMenuState = first as DashboardMenuState
                val type = (second as CustomizeDashboardData).data.type
                // Only MANAGE_SHORTCUTS navigates, from the menu's current route to the shortcuts
                // screen. Every other type has no effect.
                when (type) {
                    ItemType.MANAGE_SHORTCUTS -> {
                        Navigation.navigate(
                            dashboardMenuState.currentRoute(),
                            CustomizeDashboardManageShortCutsScreen.instance.destination.route(),
                            null,
                            false,
                            null,
                            1022
                        )
                    }
                    else -> {
                        type.toString()
                    }
                }
                return Unit
            }
            25 -> {
                // The only case with a real return value: a one-element list pairing the factory
                // with the class reference, either of which may be null.
                return listOf(Pair(first as Factory?, second as ClassReference?))
            }
            26 -> {
                val item = first as Item?
                val viewModel = second as SubscribeOfferViewModel
                // Skipped for a null item. Otherwise the bill-payment form held by the injected
                // view model is reset before the item is sent and the subscribe screen is opened
                // with it.
                if (item != null) {
                    (Injection.lazyInject(BillPaymentViewModel::class.java).value as BillPaymentViewModel).resetForm()
                    Api.sendItem((viewModel.api as Lazy<*>).value as Api, item)
                    SubscribeOfferMainScreen.instance.destination.navigate(ItemSelection(item, 1), SwitchLambda(viewModel, 9))
                }
                return Unit
            }
            27 -> {
                val viewModel = first as PageViewModel
                val activity = second as Activity
                var url = ""
                // Sends false to the cancel listener first, on every path. Null token, extra and
                // tag values are treated as "", so they never match any keyword and fall through
                // to the other branches.
                val onCancel = viewModel.onCancel
                if (onCancel != null) {
                    onCancel.invoke(false)
                }
                val pageExtra = viewModel.pageExtra
                val pageDetails = viewModel.pageDetails
                val pageToken = viewModel.pageToken.value as String?
                if ((pageToken ?: "").equals("ads", true)) {
                    val extra = pageExtra.value as String?
                    if ((extra ?: "").equals("local", true)) {
                        val tags = viewModel.pageTags.value as String?
                        if ((tags ?: "").equals("video", true)) {
                            val dataViewModel = pageDetails.value as DaysListResponse?
                            if (dataViewModel != null) {
                                val local = dataViewModel.local
                                if (local != null) {
                                    val video = local.video
                                    if (video != null) {
                                        url = video
                                    }
                                }
                            }
                            // Receives "" when the response, its local block or the video is
                            // missing, because url keeps its initial value.
                            viewModel.setPrimaryError(url)
                        } else {
                            val dataViewModel = pageDetails.value as DaysListResponse?
                            val image = dataViewModel?.local?.image ?: ""
                            viewModel.setSecondaryError(image)
                            val dataViewModel2 = pageDetails.value as DaysListResponse?
                            val timer = dataViewModel2?.local?.timer ?: ""
                            val mutableStateFlow = viewModel.inputText
                            // Replaces inputText with the timer text using the same compareAndSet
                            // retry loop, with "" when no timer is present.
                            do {
                                val current = mutableStateFlow.value
                            } while (!mutableStateFlow.compareAndSet(current, timer))
                        }
                    } else {
                        val extra2 = pageExtra.value as String?
                        if ((extra2 ?: "").equals("ad_mob", true)) {
                            // Shows the cached rewarded ad if there is one, attaching the dismiss
                            // callback before show so the dismissal is delivered.
                            val adsCallbacks = ScreenCallback(viewModel, 9)
                            val sharedInstance = app.config.cachedInstance
                            if (sharedInstance != null) {
                                sharedInstance.fullScreenContentCallback = AdDismissCallback(adsCallbacks, activity, 1)
                                sharedInstance.show(activity, CrashReporter(6))
                            } else {
                                app.config.logPrefix = app.config.logPrefix
                                val logPrefix = app.config.logPrefix
                                // Starts a load only while no ad is cached. The AdLoadHandler
                                // receives the result, and this call shows nothing itself.
                                if (app.config.cachedInstance == null) {
                                    val requestOptions = AdRequest.Builder()
                                    RewardedAd.load(activity, logPrefix, requestOptions.build(), AdLoadHandler(1))
                                }
                            }
                        } else {
                            val dataViewModel3 = pageDetails.value as DaysListResponse?
                            if (dataViewModel3 != null) {
                                val google = dataViewModel3.google
                                if (google != null) {
                                    val link = google.link
                                    if (link != null) {
                                        url = link
                                    }
                                }
                            }
                            (Injection.lazyInject(AccountManager::class.java).value as AccountManager).setWebUrl(url)
                            InAppWebViewScreen.instance.destination.navigate(RewardLambdaDispatcher(2), RewardClickHandler(viewModel, 2))
                        }
                    }
                } else {
                    viewModel.loadSwipes()
                }
                return Unit
            }
            28 -> {
                val item = first as ListDetailItemResponse
                val onItemClick = second as (String, String, ListDetailItemResponse) -> Unit
                // No callback without an identifier. A missing tile name is passed as "".
                val identifier = item.identifier
                if (identifier != null) {
                    val tileName = item.tileName
                    onItemClick.invoke(identifier, if (tileName != null) tileName else "", item)
                }
                return Unit
            }
            else -> {
                // Fallback for any other index. Because && binds tighter than ||, the message
                // appears for a blank token or for the literal text "null". A null token goes to
                // the loading branch, which sets loading on and sends true to the cancel listener.
                val viewModel = first as PageViewModel
                val pageToken = viewModel.pageToken
                val value = pageToken.value as String?
                if (value != null && value.isBlank() || pageToken.value == "null") {
                    SnackbarMessages.showMessage(((second as Lazy<*>).value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_something_wrong"), 0L, 253)
                } else {
                    viewModel.setLoading(true)
                    val onCancel = viewModel.onCancel
                    if (onCancel != null) {
                        onCancel.invoke(true)
                    }
                }
                return Unit
            }
        }
    }
}
