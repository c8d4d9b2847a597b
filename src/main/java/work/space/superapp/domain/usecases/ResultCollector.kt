/*
 * Collects authentication results from a flow and turns each one into side effects on shared
 * state. Both collectors first lower the loader count that LoadingStarter raised. They hide the
 * loader at zero and otherwise schedule a stale loader check. Then they read the response code,
 * from the cached response on error or from the response data on success. ResultCollector records
 * success in a caller-held Ref and, on a qualifying success, stores the customer details and
 * refreshes the dashboard. AuthenticationResultCollector records success and message, then either
 * passes the data to a callback or navigates and shows a snackbar.
 */
package work.space.superapp.domain.usecases

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import model.UserData
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.common.utils.setAccessToken
import work.space.superapp.data.common.utils.setCsvSegmentIDsChecked
import work.space.superapp.data.common.utils.setGuestFlag
import work.space.superapp.data.common.utils.setNetwork
import work.space.superapp.data.common.utils.setSegmentIds
import work.space.superapp.data.common.utils.setSubTokenChecked
import work.space.superapp.data.common.utils.setSubscriberType
import work.space.superapp.presentation.common.TecAnalytics
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import shared.AuthenticationData
import work.space.superapp.config.common.invoke
import work.space.superapp.presentation.widgets.showSnackBar

/**
 * A FlowCollector implementation that processes authentication results, manages loading state,
 * reports the result to analytics, shows error handling and stores the customer details once
 * logged in successfully.
 */
internal class ResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isApiSuccess: Ref.BooleanRef,
    private val isApiSuccessFlag: Ref.BooleanRef,
    private val authenticateUseCase: AuthenticateUseCase,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        // Update loading state
        if (showLoader) {
            // This pairs with the increment in LoadingStarter. Only requests started with
            // showLoader raised the count, so only they lower it.
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            // A count that fell below zero is reset to 0, so later increments start from a clean
            // base.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests still hold the loader, so StaleLoaderCheck hides it anyway if
                // more than 15000 ms have passed since the last start. For example, the count
                // drops from 2 to 1, but a start 20000 ms ago forces it to 0.
                launchOnIOWithMainCompletion({ LoaderCountRelease() }, { StaleLoaderCheck() })
            }
        }

        when (result) {
            is BaseResult.Error -> {
                // A null response code becomes "0", so it never counts as success.
                val description = CodeDescription(result.cacheResponse.responseCode ?: "0", result.cacheResponse.responseDesc)
                TecAnalytics.biometricLoginStatus(description)
                // The value is written through the Ref so the caller sees the outcome after
                // collection. Only code "200" yields true.
                isApiSuccess.element = description.code == "200"
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(result.cacheResponse.responseCode ?: "0", result.cacheResponse, showLoader)
                }

                val userData = result.cacheResponse.data as UserData?
            }

            is BaseResult.Success -> {
                val description = CodeDescription(result.responseData.responseCode ?: "0", result.responseData.responseDesc)
                TecAnalytics.biometricLoginStatus(description)
                isApiSuccess.element = description.code == "200"
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(result.responseData.responseCode ?: "0", result.responseData, showLoader)
                }

                val userData = result.responseData.data as UserData?
                val is993 = result.responseData.responseCode == "993"

                // Details are stored only when the code is not "993" and the caller's
                // isApiSuccessFlag is set. The "200" check above does not gate this step.
                if (!is993 && isApiSuccessFlag.element) {
                    userData?.let {
                        logE(it.toString(), "isLoggedIn")
                    }

                    // Handle profile saving and authentication details
                    userData?.customerDetails?.let { customerDetails ->
                        authenticateUseCase.saveCustomerDetails(customerDetails)
                        // Session values come from the customer details, with null fields stored
                        // as empty strings. The guest flag is set to "false" here, unlike in
                        // ProfileSaver.
                        authenticateUseCase.updateMsisdn(customerDetails.primaryMsisdn ?: "")
                        setSubscriberType(customerDetails.subscriberType ?: "")
                        setGuestFlag("false")
                        setAccessToken(userData?.customerDetails?.token ?: "")
                        setSubTokenChecked(userData?.customerDetails?.subToken ?: "")
                        setSegmentIds(userData?.customerDetails?.segmentIds ?: "")
                        setCsvSegmentIDsChecked(userData?.customerDetails?.csvSegmentIds ?: "")
                        setNetwork(customerDetails.network ?: "")
                        // DashboardRefresher is passed as the first block and SessionSetup as the
                        // completion block, both bound to the same use case.
                        launchOnIOWithMainCompletion({ authenticateUseCase.DashboardRefresher() },
                            { SessionSetup(authenticateUseCase) })

                    }
                }
            }
        }
    }
}

/**
 * Handles results whose data is AuthenticationData. successInlined and messageInlined are written,
 * while successInlined1 and messageInlined1 are only read, to choose between the callback and the
 * fallback navigation.
 */
class AuthenticationResultCollector<T : AuthenticationData>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val successInlined: Ref.BooleanRef,
    private val messageInlined: Ref.ObjectRef<String>,
    val successInlined1: Ref.BooleanRef,
    val messageInlined1: Ref.ObjectRef<String>,
    val next: (AuthenticationData) -> Unit,
    val authenticateUseCase: AuthenticateUseCase) :
        FlowCollector<BaseResult<WrappedResponse<T>,WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>,WrappedResponse<T>>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: BaseResult<WrappedResponse<T>,WrappedResponse<T>>) {
        if (showLoader) {
            // One request finished; the loader is hidden once no request is pending.
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            // This is the same clamp as in ResultCollector: a negative count is reset to 0 and the
            // loader is hidden.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else
                launchOnIOWithMainCompletion(
                    ioBlock = loaderIoBlock(),
                    completion = loaderCompletionBlock()
                )
        }
        when (result) {
            is BaseResult.Error -> {
                val errorDescription = CodeDescription(
                    code = result.cacheResponse.responseCode ?: "0",
                    description = result.cacheResponse.responseDesc
                )
                successInlined.element = errorDescription.code == "200"
                // A null description is stored as an empty string, so the message Ref never holds
                // null.
                messageInlined.element =
                    errorDescription.description ?: ""

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0",
                        result.cacheResponse,
                        showLoader
                    )
                }
                result.cacheResponse.data
            }
            is BaseResult.Success -> {
                val errorDescription = CodeDescription(
                    code = result.responseData.responseCode ?: "0",
                    description = result.responseData.responseDesc
                )
                successInlined.element = errorDescription.code == "200"
                messageInlined.element =
                    errorDescription.description ?: ""

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData,
                        showLoader
                    )
                }
                val task = result.responseData.data
                // Only the success branch decides what happens next. An error result ends after
                // the dialog.
                when (result.responseData.responseCode) {
                    // Response code 993 needs no further handling here.
                    "993" -> {
                        // Returning here skips both next and navigation, so a "993" response
                        // leaves success and message written but triggers nothing else.
                        return
                    }

                    else -> {
                        if (successInlined1.element) {
                            // next is skipped when the response carries no data.
                            task?.let { next(it) }
                        } else {
                            // When successInlined1 is false, NavigateAfterAuthLambda runs through
                            // invoke and the snackbar shows messageInlined1, not the message just
                            // stored in messageInlined.
                            invoke({ NavigateAfterAuthLambda(authenticateUseCase) })
                            showSnackBar(message = messageInlined1.element)
                        }
                    }
                }
            }
        }

    }
}
