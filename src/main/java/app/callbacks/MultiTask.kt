/*
 * Packs many small UI actions into one zero-argument function object: each instance holds an
 * integer selector and two untyped payloads, and invoke() picks a branch by the selector, casts
 * the payloads and runs that action. Branches call view model methods, write Compose MutableState
 * values, launch coroutines, log analytics events or route clicks through ClickToRouteNavigator.
 * Because the class is a Function0, an instance can be passed wherever a () -> Any? is expected,
 * and it can be invoked more than once. The secondary constructor fixes the selector at 18 and
 * swaps its two arguments into the slots that branch reads.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.api.NamedApi
import app.base2.BaseSchema
import app.base2.PaymentData
import app.billing.BillingViewModel
import app.billing.SettingsViewModel
import app.billing.actions.SyncFlow
import app.biometric.BiometricAuthenticator
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import app.contactinfo.ContactDetailsViewModel
import app.contactinfo.ProfileUpdateViewModel
import app.contactinfo.RequestDispatchCoroutine
import views.BaseDialog
import app.dto.dashboard.GetWidgetListItemResponse
import work.space.superapp.data.remote.dto.dashboard.response.frequenttransition.FrequentTransitionItemResponse
import dashboard.Feature
import app.feed.InputViewModel
import app.feed.setNavigationTarget
import app.helpsupport.videodetail.ListDetailItemResponse
import app.home.HomeViewModel
import app.home.HomeViewModel2
import app.home.PaymentRequestLambda
import app.home.IxrorixAccountViewModel
import app.language.Language
import app.login.ui.LoginScreenAction
import app.payment4.PaymentModel
import app.recharge.SavedCardItemListResponse
import app.recharge2.RechargeViewModel
import app.remote2.AppSession
import app.reveal.RevealState
import app.screens3.PaymentController
import app.serial.beta.RemainingUsageBridavexResponse
import app.services.ServiceActionHandler
import app.session7.SupportViewModel
import app.spinwheel.ClaimedCallData
import app.spinwheel.LoadWheelConfigCoroutine
import app.spinwheel.ShareRequest
import app.subscription.VasListingViewModel
import work.space.superapp.data.remote.dto.payment.response.TransactionHistoryItemResponse
import app.util.CoroutineLauncher
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.analytics4.ClickToRouteModel
import app.analytics4.ClickToRouteNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.savable.UserProfileDetails
import work.space.superapp.domain.models.helpandsupport.response.VideoEntityItem

/**
 * Dispatches on taskType and casts data1 and data2 to the types that branch expects, so a wrong
 * pairing throws ClassCastException. Most branches return Unit; 27 returns a
 * MutableState<String>.
 */
class MultiTask(val taskType : Int, val data1 : Any?, val data2 : Any?) : Function0<Any?> {

    /**
     * Selectors 5 and 15 have no branch of their own, so they, like any other unlisted value, fall
     * through to the dialer branch at the end.
     */
    override fun invoke(): Any? {
        when (taskType) {

            // The cast to a function type only checks that data1 is a one-argument function; its
            // parameter type is not checked. The cast of data2 is checked.
            0 -> {
                (data1 as (SavedCardItemListResponse) -> Unit)(data2 as SavedCardItemListResponse)
            }

            1 -> {
                val viewModel = data1 as SettingsViewModel
                val language = data2 as Language
                // The scope is created here and is not tied to any lifecycle, and launch does not
                // wait, so invoke returns before the language is saved.
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.setSharePreferencesLanguage(language)
                }
            }

            2 -> {
                val item = data1 as ListDetailItemResponse
                val callback = data2 as (String, String) -> Unit
                // Nothing happens when identifier is null; a missing tileName is passed as an
                // empty string.
                if (item.identifier != null) {
                    callback(item.identifier,item.tileName?:"")
                }
            }

            3 -> {
                val widget = data1 as Feature?
                val viewModel = data2 as HomeViewModel2
                // This only applies to Bridavex prepaid, and only when the widget key equals the
                // secondary MSISDN.
                if (AppUtils.isBridavexPrepaid() && widget?.key == AppSession.secondaryMsisdn) {
                    // Once the guard passes, the Feature instance must also be a
                    // RemainingUsageBridavexResponse, or this cast throws.
                    val bridavexResponse = widget as RemainingUsageBridavexResponse
                    // A missing or unparsable balance or threshold counts as 0.0. For example,
                    // balance "150" and threshold "100" set the flag, while balance "0" and a
                    // missing threshold give 0.0 > 0.0, so nothing changes.
                    val balance = bridavexResponse.balanceDetailsEntity?.balance?.toDoubleOrNull() ?: 0.0
                    val threshold = bridavexResponse.uAdvanceThresholdLimit?.toDoubleOrNull() ?: 0.0
                    if (balance > threshold) {
                        // The flag is only ever raised here; no path in this branch sets it back.
                        viewModel.updateAdvanceFlag("true")
                    }
                }
            }

            // The state in data2 is set to false before the action in data1 runs, so the action
            // already sees it cleared.
            4 -> {
                (data2 as MutableState<Boolean>).value = false
                (data1 as () -> Unit).invoke()
            }


            6 -> {
                (data1 as SupportViewModel).dialNumber((data2 as Context),"333")
            }

            // The first argument is always an empty string; only the list comes from data2.
            7 -> {
                (data1 as SupportViewModel).submitIssues("",(data2 as List<VideoEntityItem?>))
            }

            // The coroutine body is a LoadWheelConfigCoroutine wrapping the ShareRequest, and it
            // runs in the caller's scope.
            8 -> {
                (data2 as CoroutineScope).launch(block = LoadWheelConfigCoroutine(data1 as ShareRequest))
            }

            // A non-null claim is copied with both isOpenError and isOpenTryAgain cleared, and a
            // null claim stays null. setClaimedData is called before setFlag.
            9 -> {
                (data1 as ShareRequest).setClaimedData(if ((data2 as ClaimedCallData?) != null) (data2 as ClaimedCallData?)!!.copy(isOpenError = false, isOpenTryAgain = false) else null)
                (data1 as ShareRequest).setFlag()
            }

            10 -> {
                (data1 as (BaseDialog) -> Unit).invoke(data2 as BaseDialog)
            }

            11 -> {
                val item = data1 as CarousalItem?
                val viewModel = data2 as HomeViewModel
                // The == true test sends a null item or a null identifier to the else branch.
                if ((item?.deeplinkIdentifier?.startsWith("offer_") == true)) {
                    viewModel.openOffer(item.deeplinkIdentifier)
                    // replace swaps every underscore for the title, so the title "Gold" gives
                    // "Promotion Gold clicked" and a null title gives "Promotion - clicked".
                    AnalyticsTracker.trackAction("Promotion_clicked", "Promotion _ clicked".replace("_", item.title?:"-"))
                } else {
                    AnalyticsTracker.trackAction("VAS_Service_clicked", "VAS Service _ clicked".replace("_", item?.title?:"-"))
                    // A null item still routes, with every field of the model set to null.
                    ClickToRouteNavigator.routeClick(
                        ClickToRouteModel(
                            item?.redirectionType, item?.isZeroRated, item?.pageTitle, item?.deeplinkUrl,
                            item?.title, item?.deeplinkIdentifier, item?.dialerCode, item?.deeplinkParams
                        )
                    )
                }
            }

            // This BillingViewModel is the one in app.billing.actions, not the imported
            // app.billing type used by the dialer branch.
            12 -> {
                (data2 as CoroutineScope).launch { SyncFlow(data1 as app.billing.actions.BillingViewModel) }
            }

            // Both selection fields are stored on the view model before routeClick runs; a null
            // identifier or heading is stored as an empty string.
            13 -> {
                (data1 as VasListingViewModel).selectedDescription = (data2 as GetWidgetListItemResponse).deeplinkIdentifier ?: ""
                (data1 as VasListingViewModel).selectedName = (data2 as GetWidgetListItemResponse).widgetHeading ?: ""
                ClickToRouteNavigator.routeClick(ClickToRouteModel(
                    (data2 as GetWidgetListItemResponse).redirectionType,(data2 as GetWidgetListItemResponse).isZeroRated,
                    (data2 as GetWidgetListItemResponse).pageTitle,(data2 as GetWidgetListItemResponse).webUrl,
                    (data2 as GetWidgetListItemResponse).widgetHeading,(data2 as GetWidgetListItemResponse).deeplinkIdentifier,
                    (data2 as GetWidgetListItemResponse).dialerCode,(data2 as GetWidgetListItemResponse).deeplinkIdentifier
                ))
            }

            14 -> {
                (data1 as (BaseSchema?) -> Unit).invoke(data2 as BaseSchema?)
            }

            16 -> {
                (data1 as SettingsViewModel)?.setBiometricEnabled(true)
                (data2 as MutableState<Boolean>).value = true
            }

            // Disabled items do nothing. Only the exact string "1" counts as pinned.
            18 -> {
                val item = data2 as UserProfileDetails
                if (!item.isDisabled) {
                    val globalCallback = data1 as (Boolean) -> Unit
                    val pinned = item.isPinned == "1"
                    // The callback gets the inverse of the pinned state: "1" gives false, while
                    // "0" or null gives true.
                    if (pinned) {
                        globalCallback(false)
                    } else {
                        globalCallback(true)
                    }
                }
            }

            17 -> {
                // data2 is not read in this branch.
                val revealState = data1 as RevealState

                // Reset the reveal offset
                revealState.offsetX.value = androidx.compose.ui.unit.IntOffset.Zero
            }

            19 -> {
                val viewModel = data1 as ContactDetailsViewModel
                val activity = data2 as Context

                // If the key is missing, the default "false" applies, and toBoolean is true only
                // for "true" in any letter case. With that result, authentication runs with
                // LoginScreenAction(viewModel, 5) as its handler. Otherwise the user is marked
                // registered and the callback, if set, gets true.
                if (viewModel.getPreferences().getString("isBioEnable","false").toBoolean()) {
                    (viewModel.getBiometricLazy().value as BiometricAuthenticator).authenticate(
                        activity, null,
                        LoginScreenAction(viewModel, 5)
                    )
                }else{
                    AppUtils.isRegistered = true
                    if ((viewModel.biometricCallback!=null)) {
                        viewModel.biometricCallback?.invoke(true)
                    }
                }
            }

            // Reading Lazy.value creates the controller on first use before resetWallet runs.
            20 -> {
                (data1 as IxrorixAccountViewModel).isLoading.value = false
                (data2 as Lazy<PaymentController>).value.resetWalletState()
            }

            // A null item still builds PaymentData, with every string field empty and vasOffers
            // null.
            21 -> {
                val item = data1 as TransactionHistoryItemResponse?
                val viewModel = data2 as IxrorixAccountViewModel

                val paymentData = PaymentData(
                    orderId = null,
                    vasOffers = item?.attributesList?.map {
                        // Each attribute becomes a frequent-transaction entry with an empty
                        // trailing list; a null attributesList leaves vasOffers null.
                        FrequentTransitionItemResponse(it?.amount, it?.transactionType, it?.msisdn, it?.sortId, it?.category, it?.transactionMode, it?.offerId, emptyList())
                    },
                    packageNameEN = item?.packageName ?: "",
                    packageNameUR = item?.packageName ?: "",
                    offerId = item?.offerId ?: "",
                    amount = item?.amount?.removePrefix("Rs.")?.trim() ?: "",
                    paymentMode = item?.transactionMode ?: "",
                    msisdn = item?.msisdn ?: ""
                )

                // A missing category is passed as an empty string. Loading is cleared only after
                // handleServiceAction returns.
                ServiceActionHandler.handleServiceAction(paymentData, item?.category ?: "")
                viewModel.isLoading.value = false
            }

            22 -> {
                (data1 as (NamedApi?) -> Unit).invoke(data2 as NamedApi?)
            }

            23 -> {
                (data1 as InputViewModel).setNavigationTarget(data2 as ArrayList<Intent>)
            }

            24 -> {
                val viewModel = data1 as ProfileUpdateViewModel
                val activity = data2 as Context

                // Two analytics calls are sent first. Then submitting is turned off and loading
                // on, before the request is sent.
                val props = HashMap<String, String>()
                props["clicked"] = "yes"
                val type = viewModel.caseType
                AnalyticsTracker.trackEvent("resend_OTP_code_click", props)
                AnalyticsTracker.trackAction("RESEND_button_clicked", "Resend OTP clicked")
                viewModel.setSubmittingState(false)
                viewModel.setLoadingState(true)

                // otpScreenType is set before the coroutine is launched, so the request sees it.
                // For example, "verifyEmailAddressDashboard" maps to "updateProfile_resend", and
                // any unlisted caseType maps to "updateContactDetails_resend".
                viewModel.otpScreenType = (
                    when (type) {
                        "addNewNumber" -> "addNumber_resend"
                        "ixviVan" -> "updateProfileIxviVan_resend"
                        "updateProfile" -> "otherProfileUpdate_resend"
                        "verifyNewEmailAddress","verifyEmailAddress","verifyEmailAddressDashboard","updateProfileDetails" -> "updateProfile_resend"
                        "unlockProfile" ,"unlockProfileDashboard"-> "unlockProfile_resend"
                        "loginCase" -> "login_resend"
                        else -> "updateContactDetails_resend"

                    }
                )

                // The request runs on the IO dispatcher in a new unscoped coroutine, so invoke
                // returns at once.
                CoroutineScope(Dispatchers.IO).launch(
                    block = RequestDispatchCoroutine(viewModel, activity)
                )
            }

            25 -> {
                val viewModel = data1 as IxrorixAccountViewModel
                val context = data2 as Context

                val isAgreedState = viewModel.isAgreed
                val isProcessingState = viewModel.isProcessing
                val branchCode = viewModel.branchCode

                // branchCode must be a CharSequence or this cast throws. A blank value such as "
                // " sets isAgreed to true, which blocks the request below.
                isAgreedState.value = (branchCode as CharSequence).isBlank()

                // isProcessing is true while the selected province still equals the localized
                // dropdown placeholder label.
                isProcessingState.value = viewModel.selectedProvince.value == viewModel.localizer
                    .get("SHOP_CONNECTION_SCREEN_lbl_select_dropdown")

                // The payment request is launched only when both states are false, that is, when a
                // branch code is entered and a real province is chosen.
                if (!isAgreedState.value && !isProcessingState.value) {
                    CoroutineLauncher.launch(null) { PaymentRequestLambda(viewModel, context)() }
                }
            }

            // The callback runs first; the amount is marked valid after it returns.
            26 -> {
                (data1 as () -> Unit).invoke()
                (data2 as RechargeViewModel)?.isAmountValid?.value = true
            }

            27 -> {
                // Both payloads must be non-null Strings, or the casts throw.
                val serviceName = data1 as String
                val type = data2 as String

                return mutableStateOf(
                    when {
                        // The match is case-insensitive, so "IXRORIX wallet" gives "DigitalWallet".
                        // Anything else keeps type. A new state is created on every call.
                        serviceName.startsWith("Ixrorix", ignoreCase = true) -> "DigitalWallet"
                        else -> type
                    }
                )
            }

            28 -> {
                val item = data2 as PaymentModel
                // Only the identifier of the PaymentModel is passed to the callback.
                val callback = data1 as (String) -> Unit
                callback(item.identifier)
            }

            else -> {
                val viewModel = data1 as BillingViewModel
                val context = data2 as Context
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    // The number comes from a lookup in cardService and is prefixed with "tel:".
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    data = Uri.parse("tel:" + viewModel.cardService.get("COMMON_SCREEN_lbl_bridavex_helpline"))
                }
                context.startActivity(intent, null)
            }
        }
        // Every branch except 27 ends here, so callers get Unit.
        return Unit
    }

    /**
     * The profile item goes into data2 and the callback into data1, which matches the casts in
     * branch 18.
     */
    constructor(data1 : UserProfileDetails,data2 : (Boolean)->Unit) : this(18,data2,data1){

    }
}
