package work.space.superapp.presentation.viewModels.dashbaord

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

import models.OtpResponseData

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

/**
 * Collects one request's result. It releases the loader that ShowLoaderLambda took and passes the
 * response code and OTP outcome to the view model.
 */
class LoaderResultCollector<T : Any>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isCodeOk: Ref.BooleanRef,
    private val viewModel: DashboardPaymentViewModel,
    private val isOtpStep: Ref.BooleanRef,
    viewModel1: DashboardPaymentViewModel,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {








    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Each result releases one loader count. showLoader must match the value given to
            // ShowLoaderLambda, or the shared count drifts.
            loaderCount--
            logE("$loaderCount", "currentCount_")
            if (loaderCount <= 0) {
                // Clamped to zero so surplus results cannot leave a negative count that keeps
                // later loaders visible.
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests still hold the loader. After 15 s the main-thread check hides it
                // anyway if no request has started since.
                launchOnIOWithMainCompletion(
                    backgroundBlock = { RetryLoaderResetDelay() },
                    mainBlock = { RetryLoaderTimeoutCheck() }
                )
            }
        }







        when (value) {



            is BaseResult.Error -> {



                val code = CodeDescription(value.cacheResponse.responseCode ?: "0", value.cacheResponse.responseDesc)
                // The caller reads this through the Ref. Only "200" counts as OK, and a null code
                // becomes "0".
                isCodeOk.element = code.code == "200"
                viewModel.setResponseStatus(code)


                if (showDialog)
                    ErrorDialogHandler.errorHandle(value.cacheResponse.responseCode ?: "0", value.cacheResponse, showLoader)


                // A null data is allowed by the nullable cast, but any other type throws
                // ClassCastException.
                val otpData = value.cacheResponse.data as OtpResponseData?

                if (!isOtpStep.element) {
                    // Outside the OTP step, both Error and Success clear accountList and raise the
                    // OTP error flag.
                    viewModel.accountList.value = ""
                    Tools.showOtpError.value = true
                } else {
                    // The retry runs in its own Main scope, so emit returns without waiting for
                    // it.
                    CoroutineScope(Dispatchers.Main).launch {
                        OtpRetryLambda(viewModel)
                    }
                }
            }







            is BaseResult.Success -> {



                val code = CodeDescription(value.responseData.responseCode ?: "0", value.responseData.responseDesc)
                isCodeOk.element = code.code == "200"
                viewModel.setResponseStatus(code)


                if (showDialog)
                    ErrorDialogHandler.errorHandle(value.responseData.responseCode ?: "0", value.responseData, showLoader)


                val responseData = value.responseData.data

                val waitMessage = if (value.responseData.responseCode == "993") {

                        true
                    } else {
                        false

                    }

                val otpData = responseData as OtpResponseData?

                if (!isOtpStep.element) {
                    viewModel.accountList.value = ""
                    Tools.showOtpError.value = true
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        OtpRetryLambda(viewModel)
                    }
                }

            }


        }
    }



}
