package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import model.PaymentResult
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong
import work.space.superapp.presentation.widgets.showSnackBar

@Suppress("UNCHECKED_CAST")
class ScheduleResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isSuccessful: Ref.BooleanRef,
    private val apiMessage: Ref.ObjectRef<String>,
    private val isSuccessfulOuter: Ref.BooleanRef,
    private val successCallBack: (String) -> Unit,
    private val apiMessageOuter: Ref.ObjectRef<String>,
    private val viewModel: SchedulePaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            // loaderCount is shared by every call that shows the loader. Each result takes one
            // off, and clamping at zero keeps extra results from driving it negative.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other calls still hold the loader, so it is checked again after 15 seconds
                // instead.
                launchOnIOWithMainCompletion(
                    {
                        delay(15_000)
                    }, {
                        //hide the loader once it has been showing for more than 15 seconds
                        val timeInMillis = Calendar.getInstance().timeInMillis
                        logE("$timeInMillis - $timeInLong ${(timeInMillis - timeInLong) > 15_000}", "currentCount_")
                        // Hides only if more than 15,000 ms have passed since timeInLong. A start
                        // of 1,000 and now 17,000 gives 16,000, so it hides; exactly 15,000 keeps
                        // it.
                        if ((timeInMillis - timeInLong) > 15_000) {
                            loaderCount = 0
                            hideLoading()
                        }
                    }
                )
            }
        }
        when (value) {
            is BaseResult.Error -> {
                (value as BaseResult.Error). let {
                    // A missing response code becomes "0", which never matches "200", the only
                    // success code here.
                    CodeDescription(
                        code = it.cacheResponse.responseCode ?: "0",
                        description = it.cacheResponse.responseDesc
                    ).let { codeDescription ->
                        isSuccessful.element = codeDescription.code == "200"
                        apiMessage.element = codeDescription.description ?: ""
                        if (showDialog) {
                            // This runs for Success too, so the handler judges every response
                            // code.
                            ErrorDialogHandler.errorHandle(
                                it.cacheResponse.responseCode ?: "0",
                                it.cacheResponse,
                                showLoader = showLoader
                            )
                        }
                    }
                    val wrappedResponse = it.cacheResponse.data as PaymentResult
                }
            }

            is BaseResult.Success -> {
                (value as BaseResult.Success). let {
                    CodeDescription(
                        code = it.responseData.responseCode ?: "0",
                        description = it.responseData.responseDesc
                    ).let { codeDescription ->
                        isSuccessful.element = codeDescription.code == "200"
                        apiMessage.element = codeDescription.description ?: ""
                        if (showDialog) {
                            ErrorDialogHandler.errorHandle(
                                it.responseData.responseCode ?: "0",
                                it.responseData,
                                showLoader = showLoader
                            )
                        }
                    }
                    val allRegulars = it.responseData.data as PaymentResult
                }
            }
        }
        // Success is read from the outer refs, not from isSuccessful and apiMessage set above. On
        // failure the snackbar shows the outer message and returns before the callback and form
        // reset.
        if (!isSuccessfulOuter.element) {
            showSnackBar(message = apiMessageOuter.element)
            return
        }
        successCallBack.invoke(apiMessageOuter.element)
        viewModel.finishSubmit()
        viewModel.resetForm()
        viewModel.onPaymentScheduled()
    }
}
