/*
 * Collects API results for the dashboard payment flows. Each collector first releases the shared
 * loader counter that onLoaderStart raises, then writes the response code and message into Ref
 * holders shared with whoever built the collector. The result collector reports to
 * DashboardPaymentViewModel and, on a success that allows it, starts the SMS retriever and opens
 * the OTP screen. The invoke collector hands its payload to dashboardInvoke. Success reads from
 * responseData and Error from cacheResponse, and a null response code becomes "0".
 */
package work.space.superapp.presentation.viewModels.dashbaord

import android.content.Context
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.login.otp.GenerateOtpResponse as OtpResponse
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.navigation.dto.OTPScreenTransferData
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong
import work.space.superapp.presentation.widgets.showSnackBar
import o.TextDragObserver
import o.TextFieldScrollKtWhenMappings

/**
 * The constructor Refs are written inside emit, so the show flag and the description remain
 * readable by whoever created them after collection. The counter is decremented only when
 * showLoader is set, which pairs with the increment onLoaderStart makes for the same flag.
 */
class DashboardPaymentResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val showRef: Ref.BooleanRef,
    private val viewModel: DashboardPaymentViewModel,
    private val errorCodeDescriptionRef: Ref.ObjectRef<CodeDescription?>,
    private val showRetrieverRef: Ref.BooleanRef,
    private val context: Context,
    private val errorCodeDescriptionSnapshot: Ref.ObjectRef<CodeDescription?>,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Each result releases one loader slot. When none remain, the count is clamped at zero
            // so that an extra result cannot leave it negative, and the loader is hidden.
            loaderCount--
            loaderCount.toString().logE("currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests still hold the loader, so after 15 s it is forced off, but only
                // if no onLoaderStart ran in that window. For example, a start at t=0, a result at
                // t=2 s and a check at t=17 s give 17000 > 15000, so the loader is hidden. A later
                // start at t=5 s gives 12000, so it stays.
                launchOnIOWithMainCompletion({ delay(15000L) }, {
                    val before = Calendar.getInstance().timeInMillis
                    (before.toString() + " - " + timeInLong + " " + (before - timeInLong > 15000L)).logE(
                        "currentCount_",
                    )
                    if (before - timeInLong > 15000L) {
                        loaderCount = 0
                        hideLoading()
                    }
                })
            }
        }
        when (value) {
            is BaseResult.Error -> {
                val error = value.cacheResponse
                // A missing response code becomes "0", so the "200" test fails and showRef ends
                // false.
                val description = CodeDescription(error.responseCode ?: "0", error.responseDesc)
                description.description?.logE("asdsaas_ ${description.code}")
                showRef.element = description.code == "200"
                viewModel.onShow(description)
                errorCodeDescriptionRef.element = description
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(error.responseCode ?: "0", error, showLoader)
                }

                viewModel.onResultReceived()

                // The text comes from errorCodeDescriptionSnapshot, not from the description
                // stored above, and falls back to an empty string when that Ref holds null.
                showSnackBar(description = errorCodeDescriptionSnapshot.element?.description ?: "")
            }

            is BaseResult.Success -> {
                val success = value.responseData
                val description = CodeDescription(success.responseCode ?: "0", success.responseDesc)
                description.description?.logE("asdsaas_ ${description.code}")
                showRef.element = description.code == "200"
                viewModel.onShow(description)
                errorCodeDescriptionRef.element = description
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(success.responseCode ?: "0", success, showLoader)
                }

                // A null payload stays null here, but a payload of any other type throws
                // ClassCastException at this cast.
                val otpData = value.responseData.data as OtpResponse?
                // Handle navigation if needed
                var condition = value.responseData.responseCode != "993"
                viewModel.onResultReceived()
                // Code 993, or a cleared showRetrieverRef, skips the OTP path and only shows the
                // snack bar. Otherwise the SMS retriever starts even when the payload is null, but
                // the screen transfer needs a payload.
                if (condition && showRetrieverRef.element) {
                    Tools.initialiseSMSRetriever(context)
                    if (otpData != null) {
                        // The transfer and the writes below run in a new main-dispatcher scope, so
                        // they may happen after emit has already returned.
                        CoroutineScope(Dispatchers.Main).launch {
                            // The second field is the string "true" unless viewModel.state starts
                            // with "03". The state itself is also passed unchanged further down.
                            viewModel.onIvokeScreenTransfer(
                                data = OTPScreenTransferData(
                                    "ixrorix",
                                    (!viewModel.state.startsWith(
                                        "03",
                                    )).toString(),
                                    otpData.msisdn().orEmpty(),
                                    otpData.email().orEmpty(),
                                    otpData.otp,
                                    otpData.otpLength(),
                                    otpData.username,
                                    viewModel.state,
                                    otpData.countdownTimeSec,
                                    otpData.showUpdateContactDetails(),
                                    otpData.msisdn(),
                                    otpData.subscriberType(),
                                    otpData.network,
                                ),
                            )
                            Tools.showOtpError.value = false
                            // accountList receives the payload OTP, or an empty string when it is
                            // absent. The callback from onError, if there is one, is then invoked
                            // with true.
                            viewModel.accountList.value = otpData.otp ?: ""
                            viewModel.onError()?.invoke(
                                true,
                            )
                        }
                    }
                } else {
                    showSnackBar(description = errorCodeDescriptionSnapshot.element?.description ?: "")
                }
            }
        }
    }

}

// Collects an API result: updates the shared loader count, stores the response code and message,
// optionally shows the error dialog and then hands the payload to the view model on the main thread.
class DashboardPaymentInvokeCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val apiMessage: Ref.ObjectRef<String?>,
    private val apiCode: Ref.ObjectRef<String?>,
    private val apiMessageOuter: Ref.ObjectRef<String?>,
    private val apiCodeOuter: Ref.ObjectRef<String?>,
    private val viewModel: DashboardViewModel,
    private val paymentData: TextDragObserver
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        handleResult(value)
    }

    suspend fun handleResult(
        result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>
    ) {
        if (showLoader) {
            // This is the same release rule as the result collector: decrement only when
            // showLoader is set, and clamp at zero before hiding.
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                launchOnIOWithMainCompletion(
                    job = { delay(500) },
                    runAfterCompletion = {}
                )
            }
        }

        when (result) {
            is BaseResult.Success -> {
                val info = CodeDescription(result.responseData.responseCode ?: "0", result.responseData.responseDesc)
                // A null description is stored as an empty string, while the code keeps the "0"
                // fallback.
                apiMessage.element = info.description ?: ""
                apiCode.element = info.code
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(result.responseData.responseCode ?: "0", result.responseData, showLoader)
                }
                val data = result.responseData.data
                val isUnauthorized = result.responseData.responseCode == "993"
                // null passes through this cast, but any other payload type throws here before
                // dashboardInvoke is scheduled.
                val mappings = data as TextFieldScrollKtWhenMappings?
                CoroutineScope(Dispatchers.Main).launch {
                    // dashboardInvoke receives the outer Refs rather than apiMessage and apiCode,
                    // and runs later on the main dispatcher.
                    dashboardInvoke(apiMessageOuter, apiCodeOuter, mappings, viewModel, paymentData)
                }
            }
            is BaseResult.Error -> {
                val error = result as BaseResult.Error
                // Error results take their code, message and payload from cacheResponse and then
                // follow the same steps as Success.
                val info = CodeDescription(error.cacheResponse.responseCode ?: "0", error.cacheResponse.responseDesc)
                apiMessage.element = info.description ?: ""
                apiCode.element = info.code
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(error.cacheResponse.responseCode ?: "0", error.cacheResponse, showLoader)
                }
                val data = error.cacheResponse.data as TextFieldScrollKtWhenMappings?
                CoroutineScope(Dispatchers.Main).launch {
                    dashboardInvoke(apiMessageOuter, apiCodeOuter, data, viewModel, paymentData)
                }
            }
        }
    }
}
