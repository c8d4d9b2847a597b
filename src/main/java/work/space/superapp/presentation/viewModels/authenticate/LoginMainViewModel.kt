package work.space.superapp.presentation.viewModels.authenticate

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

import o.TextFieldKeyInput

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.common.utils.setNetwork
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoginMainViewModel() {
    private suspend fun startLoader(
        showLoader: Boolean,
        collector: FlowCollector<BaseResult<WrappedResponse<TextFieldKeyInput>, WrappedResponse<TextFieldKeyInput>>>
    ) {
        // The start time is stamped for every request, even without a loader, because the delayed
        // check in ResultCollector measures idleness from this value.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }
    /**
     * moveOTP is written per emission as an output, while moveOTP1 is only read, at emit time.
     */
    private inner class ResultCollector<T>(
        private val showLoader: Boolean,
        private val showDialog: Boolean,
        private val moveOTP: Ref.BooleanRef,
        private val moveOTP1: Ref.BooleanRef
    ) : FlowCollector<BaseResult<WrappedResponse<TextFieldKeyInput>, WrappedResponse<TextFieldKeyInput>>> {
        override suspend fun emit(value: BaseResult<WrappedResponse<TextFieldKeyInput>, WrappedResponse<TextFieldKeyInput>>) {
            handleResult(value)
        }
        private suspend fun handleResult(result: BaseResult<WrappedResponse<TextFieldKeyInput>, WrappedResponse<TextFieldKeyInput>>) {
            if (showLoader) {
                loaderCount -= 1
                logE(loaderCount.toString(), "currentCount_")
                // The count is clamped to zero so that extra emissions, each decrementing once,
                // cannot leave it negative and unbalance later startLoader increments.
                if (loaderCount <= 0) {
                    loaderCount = 0
                    hideLoading()
                } else {
                    // hide the loader if no request has started within the last 15 seconds
                    launchOnIOWithMainCompletion(
                        ioBlock = {
                            delay(30 * 500L)
                        },
                        mainBlock = {
                            val currentCount = Calendar.getInstance().timeInMillis
                            logE("$currentCount - $timeInLong ${currentCount - timeInLong > 30 * 500L}","currentCount_")
                            if ((currentCount - timeInLong) > (30 * 500L)) {
                                // The delay is 30 * 500 = 15,000 ms. If timeInLong is still more
                                // than 15 s old after that wait, no request has started since, so
                                // the count is reset and the loader hidden even though the count
                                // was above zero.
                                loaderCount = 0
                                hideLoading()
                            }
                        }
                    )
                }
            }
            when (result) {
                is BaseResult.Error -> {
                    val code = result.cacheResponse.responseCode ?: "0"
                    val mainCode = CodeDescription(code, result.cacheResponse.responseDesc)
                    // moveOTP is true only for an exact "200". A null code falls back to "0" and
                    // clears it.
                    moveOTP.element = mainCode.code == "200"
                    if (showDialog) ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0",
                        result.cacheResponse,
                        showLoader
                    )


                    logE("${result.cacheResponse.responseCode}","OTp")

                }
                is BaseResult.Success -> {

                    val code = result.responseData.responseCode ?: "0"

                    val mainCode = CodeDescription(code, result.responseData.responseDesc)
                    moveOTP.element = mainCode.code == "200"
                    if (showDialog) ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData,
                        showLoader
                    )
                    val data = result.responseData.data
                    // A "993" code skips the contact update even when moveOTP1 is set.
                    val status = result.responseData.responseCode == "993"
                    logE("${result.responseData.responseCode}","OTp")
                    if (!status) {
                        if(moveOTP1.element) {
                            data?.let {
                                // This runs in its own Main scope, independent of the coroutine
                                // collecting the flow.
                                CoroutineScope(Dispatchers.Main).launch {

                                    requestContactUpdate(
                                        employeCaseNumber = "contactUpdateEmailCase",
                                        number = "",
                                        email = it.email() ?: "",
                                        contactDetails = true,
                                        otp = it.getOtp()?: "",
                                        modifierMax = it.otpLength(),
                                        count = it.getCountdownTimeSec() ?: "",
                                        updateContactDetails = it.showUpdateContactDetails() ?: "",
                                        mno = it.msisdn() ?: "",
                                        sid = it.getNetwork() ?: "",
                                        subscriberType = it.subscriberType() ?: ""
                                    )
                                    // setNetwork runs after the update call and uses the same
                                    // empty-string fallback for a null network.
                                    setNetwork(it.getNetwork() ?: "")


                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
