/*
 * Handles each saved-cards result by first undoing the loader count added at request start, then
 * sending the card list from an error or success payload into the view model's saved-cards flow.
 * The counter is shared with the start functions, which increment it, and with checkAndHideLoader,
 * which resets it after 15 seconds. The showLoader flag must match the one used at start, or
 * increments and decrements stop pairing up.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import work.space.superapp.config.common.launchOnIO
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
 * The payload data must be null or a SavedCardsListEntity; any other non-null type makes the casts
 * below throw.
 */
class SavedCardsCollector<T>(private val showLoader: Boolean,
                             private val showDialog:Boolean,
                             private val viewModel: SchedulePaymentViewModel) : FlowCollector<BaseResult<WrappedResponse<T>,WrappedResponse<T>>> {
    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount = loaderCount - 1
            logE(loaderCount.toString(), "currentCount_")
            // Example: two requests raise the count to 2. The first result drops it to 1 and
            // schedules a check. The second drops it to 0 and hides. Clamping stops an unpaired
            // decrement from leaving it negative.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests are still running: re-check the loader after a timeout.
                launchOnIOWithMainCompletion({
                    // After the wait, checkAndHideLoader runs as the completion block and hides
                    // only if no request has restamped timeInLong in the meantime.
                    delayBeforeLoaderCheck()
                }, {
                    checkAndHideLoader()
                })
            }
        }

        when (result) {
            is BaseResult.Error -> {
                val dataRef = CodeDescription(result.cacheResponse.responseCode?:"0", result.cacheResponse.responseDesc)
                if (showDialog) {
                    // Error results read the code, description and data from cacheResponse, and a
                    // missing code is passed as "0".
                    ErrorDialogHandler.errorHandle(result.cacheResponse.responseCode?:"0", result.cacheResponse,showLoader)
                }
                // A non-null list is published from a separate IO coroutine, so it may land after
                // emit returns. A null list or null data publishes an empty list at once.
                val list = (result.cacheResponse.data as SavedCardsListEntity?)?.list
                if(list!=null) {
                    launchOnIO {
                        viewModel.savedCardsFlow().update {
                            list?: emptyList()
                        }
                    }
                } else {
                    viewModel.savedCardsFlow().update {
                        emptyList()
                    }
                }
            }

            is BaseResult.Success -> {
                val dataRef = CodeDescription(result.responseData.responseCode?:"0", result.responseData.responseDesc)
                if (showDialog) {
                    // The handler is called for successes too whenever showDialog is true.
                    ErrorDialogHandler.errorHandle(result.responseData.responseCode?:"0",result.responseData,showLoader)
                }
                val updatedData =  result.responseData.data
                if(result.responseData.responseCode=="993") {

                }
                // Same publishing rule as the error branch, but reading responseData.
                val list = (updatedData as SavedCardsListEntity?)?.list
                if(list!=null) {
                    launchOnIO {
                        viewModel.savedCardsFlow().update {
                            list?: emptyList()
                        }
                    }
                } else {
                    viewModel.savedCardsFlow().update {
                        emptyList()
                    }
                }
            }
        }
    }
}
