/*
 * Collects each result of the offer listing request: it lowers the shared loader count, optionally
 * passes the response to ErrorDialogHandler, and gives the payload to OffersLoadCoroutine on the
 * main dispatcher. Error and Success both carry a WrappedResponse and are handled the same way, so
 * an error still applies any listing in cacheResponse. The payload is cast to OfferListingResponse
 * whatever T is.
 */
package work.space.superapp.presentation.viewModels.packageslisting

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import shared.OfferListingResponse
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.getLoaderCount
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.setLoaderCount

class ResultLoaderCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val model: LocationBaseServiceViewModel,
    private val context: Context,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    /**
     * Flow collection waits for this to return before taking the next result.
     */
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        handleResult(value)
    }

    suspend fun handleResult(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        // Balances the increment in LoaderStartCoroutine. When the count reaches zero the loader
        // hides at once; otherwise a 15-second delay is followed by LoaderResetCoroutine, which
        // hides it if no request started in that span. Example: 2 to 1 schedules the reset, 1 to 0
        // hides now.
        if (showLoader) {
            setLoaderCount(getLoaderCount() - 1)
            logE(getLoaderCount().toString(), "currentCount_")

            // Clamping keeps the count from going negative when there are more results than
            // starts.
            if (getLoaderCount() <= 0) {
                setLoaderCount(0)
                hideLoading()
            } else {
                launchOnIOWithMainCompletion(
                    { LoaderDelayCoroutine()() },
                    { LoaderResetCoroutine()() }
                )
            }
        }

        when (value) {
            is BaseResult.Error -> {
                // A missing code becomes "0" here and in the handler call.
                val code = value.cacheResponse.responseCode ?: "0"
                val msg = value.cacheResponse.responseDesc
                val errorCode = CodeDescription(code, msg)
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.cacheResponse.responseCode ?: "0",
                        value.cacheResponse,
                        showLoader
                    )
                }

                // Null data makes OffersLoadCoroutine set the listings to null; non-null data of
                // another type throws ClassCastException.
                val data = value.cacheResponse.data as OfferListingResponse?
                CoroutineScope(Dispatchers.Main).launch {
                    // Launched in a new Main scope, so the collector returns before the model is
                    // updated.
                    OffersLoadCoroutine(model, data, context)()
                }
            }

            is BaseResult.Success -> {
                val code = value.responseData.responseCode ?: "0"
                val msg = value.responseData.responseDesc
                val errorCode = CodeDescription(code, msg)
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.responseData.responseCode ?: "0",
                        value.responseData,
                        showLoader
                    )
                }

                val data = value.responseData.data as OfferListingResponse?
                CoroutineScope(Dispatchers.Main).launch {
                    // Same hand-off as the error branch, using responseData.
                    OffersLoadCoroutine(model, data, context)()
                }
            }
        }
    }
}
