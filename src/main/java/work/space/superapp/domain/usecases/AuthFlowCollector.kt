/*
 * Collects each authentication result from a flow: it releases one count of the shared loader and
 * records whether the response code was "200" in a flag the caller holds. It can also hand the
 * response to ErrorDialogHandler, and when the payload carries customer details it runs
 * getCustomerId and then moveToDashboard. Error and Success results take the same steps, reading
 * cacheResponse and responseData respectively. The loader count is shared with loadingStart, which
 * is expected to have raised it for each call that shows the loader.
 */
package work.space.superapp.domain.usecases

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import model.AuthenticateResponse
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

/**
 * The BooleanRef parameters are holders the caller keeps, so outcomes can be read after
 * collection: isApiSuccess gets this response's code check, and isApiSuccessOuter is passed on to
 * getCustomerId.
 */
class AuthFlowCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isApiSuccess: Ref.BooleanRef,
    private val authenticateUseCase: AuthenticateUseCase,
    private val isApiSuccessOuter: Ref.BooleanRef,
    private val moveToDashboard: () -> Unit
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            // Clamping to zero keeps an extra emit from leaving a negative count. Otherwise a
            // delayed check is queued: with loadingStart at 0 s and emit at 2 s (count 2 to 1),
            // the 17 s check hides the loader; a further loadingStart at 5 s gives 12000 ms
            // instead, not over 15000.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other calls still show the loader; hide it anyway once the timeout has passed
                launchOnIOWithMainCompletion(
                    job = {
                        loaderDelayCheck()
                    },
                    completion = {
                        elapsedLoaderReset()
                    }
                )
            }
        }

        val defaultCode = "0"

        when (value) {
            is BaseResult.Error -> {
                val errorCodeDescription = CodeDescription(
                    value.cacheResponse.responseCode ?: defaultCode,
                    value.cacheResponse.responseDesc
                )
                // A null responseCode falls back to "0", so the flag is true only for the exact
                // code "200".
                isApiSuccess.element = errorCodeDescription.code == "200"

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.cacheResponse.responseCode ?: defaultCode,
                        value.cacheResponse,
                        showLoader
                    )
                }

                // Null data or absent customerDetails skips both the customer lookup and the
                // dashboard move.
                val data = value.cacheResponse.data as AuthenticateResponse?
                data?.customerDetails?.let {
                    launchOnIOWithMainCompletion(
                        job = {
                            getCustomerId(
                                customerDetails = it,
                                authenticateUseCase = authenticateUseCase,
                                isApiSuccess = isApiSuccessOuter
                            )
                        },
                        completion = {
                            moveToDashboard()
                        }
                    )
                }
            }

            is BaseResult.Success -> {
                val successCodeDescription = CodeDescription(
                    value.responseData.responseCode ?: defaultCode,
                    value.responseData.responseDesc
                )
                isApiSuccess.element = successCodeDescription.code == "200"

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.responseData.responseCode ?: defaultCode,
                        value.responseData,
                        showLoader
                    )
                }

                val data = value.responseData.data
                val isAppPINMismatch = value.responseData.responseCode == "993"

                (data as AuthenticateResponse?)?.customerDetails?.let {
                    // moveToDashboard is passed as the completion of the getCustomerId job rather
                    // than called directly here.
                    launchOnIOWithMainCompletion(
                        job = {
                            getCustomerId(
                                customerDetails = it,
                                authenticateUseCase = authenticateUseCase,
                                isApiSuccess = isApiSuccessOuter
                            )
                        },
                        completion = {
                            moveToDashboard()
                        }
                    )
                }
            }
        }
    }
}
