package work.space.superapp.domain.usecases

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import shared.AuthenticationData
import work.space.superapp.config.common.invoke
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.widgets.showSnackBar

/**
 * Collects auth results, keeping the shared loader count in step with ShowLoaderLambda and writing
 * each outcome into successInlined and messageInlined.
 */
class ResultCollector<T : AuthenticationData>(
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
            // With two requests pending the count drops 2 → 1 and the loader stays up; the last
            // one takes it 1 → 0 and hides it.
            if (loaderCount <= 0) {
                // Clamped so an emit with no matching increment cannot leave the count below zero.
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
                // Only code "200" counts as success; a missing code becomes "0", so it reads as
                // failure.
                successInlined.element = errorDescription.code == "200"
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
                // The loader count and both flags are already updated before this branch,
                // including for "993".
                when (result.responseData.responseCode) {
                    // Response code 993 needs no further handling here.
                    "993" -> {
                        return
                    }

                    else -> {
                        // This reads successInlined1 and messageInlined1, not the flag and message
                        // written above.
                        if (successInlined1.element) {
                            // next is skipped when data is null.
                            task?.let { next(it) }
                        } else {
                            // Navigation is started before the snackbar is shown.
                            invoke({ NavigateAfterAuthLambda(authenticateUseCase) })
                            showSnackBar(message = messageInlined1.element)
                        }
                    }
                }
            }
        }

    }
}
