/*
 * Collects the result of an offer-listing request, updates a shared loader counter and pushes the
 * offers into the view model. When showLoader is set, emit first takes one from loaderCount, then
 * either hides the loader or schedules a 15-second recheck. Error and success responses go to
 * ErrorDialogHandler when showDialog is set, and the OfferListingResponse is taken from either
 * branch. The same sorted list is then written into both offersFlow and pendingOffersFlow on the
 * main dispatcher.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import offers.OfferListingResponse

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

class OfferResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val model: SchedulePaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(resultState: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // loaderCount is shared file-level state, and each emit with showLoader removes one
            // pending load from it.
            loaderCount--
            logE(
                "$loaderCount",
                "currentCount_"
            )
            if (loaderCount <= 0) {
                // Resets a negative count to zero, for example -1 after an extra emit, so that
                // later increments start again from zero.
                loaderCount = 0
                hideLoading()
            } else {
                launchOnIOWithMainCompletion({
                    delay(15000L)
                }, {
                    val currentTime = Calendar.getInstance().timeInMillis
                    logE(
                        "${currentTime} - ${timeInLong} ${(currentTime - timeInLong) > 15000L}",
                        "currentCount_"
                    )
                    // Hides the loader only when more than 15 000 ms have passed since timeInLong.
                    // For example, timeInLong 1 000 and currentTime 17 000 give 16 000, which
                    // resets the count.
                    if ((currentTime - timeInLong) > 15000L) {
                        loaderCount = 0
                        hideLoading()
                    }
                })
            }
        }
        val data = when (resultState) {
            is BaseResult.Error -> {
                CodeDescription(
                    resultState.cacheResponse.responseCode ?: "0",
                    resultState.cacheResponse.responseDesc
                )
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        resultState.cacheResponse.responseCode ?: "0", resultState.cacheResponse,
                        showLoader
                    )
                }
                // The payload must be an OfferListingResponse or null, because any other type
                // makes this cast throw.
                resultState.cacheResponse.data as OfferListingResponse?
            }
            is BaseResult.Success -> {
                CodeDescription(
                    resultState.responseData.responseCode ?: "0",
                    resultState.responseData.responseDesc
                )
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        resultState.responseData.responseCode ?: "0",
                        resultState.responseData, showLoader
                    )
                }
                if (resultState.responseData.responseCode == "993") {
                    // no extra handling for this response code
                }
                resultState.responseData.data as OfferListingResponse?
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            model.offersFlow().update {
                // sortedBy puts entries with a null sortOrder first, so orders 3, null, 1 become
                // null, 1, 3. A null data or null list sets the flow to null.
                data?.offersListings?.sortedBy {
                    it?.sortOrder
                }
            }
            model.pendingOffersFlow().update {
                data?.offersListings?.sortedBy {
                    it?.sortOrder
                }
            }
        }
    }
}
