/*
 * Collects a saved-cards result flow. It first balances the shared loader counter that
 * startSavedCardsLoading raised, then hands the response data to updateSavedCards on the main
 * thread. When other loads are still counted, it waits 15 seconds on IO and then runs the
 * staleness check, which hides the loader unless a newer load has restamped timeInLong. Success
 * and error results go through the same code/description and optional dialog handling, and an
 * error result always hides the saved cards.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.domain.models.payment.response.SavedCardsListEntity
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

/**
 * Callers must emit responses whose data is a SavedCardsListEntity or null, because both branches
 * cast data to that type.
 */
class SavedCardsResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: DashboardPaymentViewModel,
    private val isNeedToCloseDetailScreen: Boolean
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // This decrement pairs with the increment a start call makes when showLoader is true,
            // so both sides must pass the same flag.
            loaderCount--
            logE("$loaderCount", "currentCount_")
            // Clamping at zero stops extra emits from driving the counter negative. With a count
            // of 1 it drops to 0 and hides now; with a count of 2 it drops to 1 and leaves hiding
            // to the delayed stale check.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                launchOnIOWithMainCompletion(
                    { delayLoaderCheck() },
                    { hideLoaderIfStale() }
                )
            }
        }
        when (result) {
            is BaseResult.Success -> {
                CodeDescription(
                    result.responseData.responseCode ?: "0",
                    result.responseData.responseDesc
                )
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData,
                        showLoader
                    )
                }

                val data = result.responseData.data
                // Response code "993" hides the list; any other code, including null, shows it.
                val showScheduledPaymentsList = when (result.responseData.responseCode) {
                    "993" -> false
                    else -> true
                }

                // A new Main-dispatcher scope runs updateSavedCards on the main thread, whatever
                // dispatcher the flow is collected on.
                CoroutineScope(Dispatchers.Main).launch {
                    updateSavedCards(
                        showSavedCards = showScheduledPaymentsList,
                        viewModel = viewModel,
                        isNeedToCloseDetailScreen = isNeedToCloseDetailScreen,
                        data = data as SavedCardsListEntity?
                    )

                }
            }

            is BaseResult.Error -> {
                // Error results read cacheResponse rather than responseData, and a null code
                // defaults to "0" as in the success branch.
                CodeDescription(result.cacheResponse.responseCode ?: "0", result.cacheResponse.responseDesc)
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0",
                        result.cacheResponse,
                        showLoader
                    )
                }
                CoroutineScope(Dispatchers.Main).launch {
                    updateSavedCards(
                        showSavedCards = false,
                        viewModel = viewModel,
                        isNeedToCloseDetailScreen = isNeedToCloseDetailScreen,
                        data = result.cacheResponse.data as SavedCardsListEntity?
                    )
                }
            }
        }
    }
}
