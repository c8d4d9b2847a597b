/*
 * Four FlowCollector implementations take the BaseResult of WrappedResponse that a request flow
 * emits. Each one first releases its share of the shared loader counter and then routes the
 * response data to a view model. A collector built with showLoader decrements loaderCount. At zero
 * or below it hides the loading indicator at once; otherwise it waits and hides it only if no
 * request has restamped timeInLong within 15 seconds. Both Error and Success branches build a
 * CodeDescription, may show an error dialog and cast the data to the type each collector expects:
 * payment area details, a transaction history graph, offer details or carousel data.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import model.PaymentAreaResponse
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong
import model.TransactionHistoryGraph
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import shared.OfferDetails
import kotlinx.coroutines.flow.update
import model.CarouselData
import work.space.superapp.config.common.launchOnIO

/**
 * Collector for payment-area results; the DashboardPaymentViewModel receives the parsed area
 * details on the main thread.
 */
class ResultCollector<T : Any>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: DashboardPaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    /**
     * Releases the loader slot first, then decides success and pushes area details through a new
     * Main-dispatcher coroutine, so emit returns without waiting for the UI update.
     */
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Releases the slot added when the request started; e.g. with two requests in flight
            // the count is 2, this emit leaves 1 and the loader stays visible.
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            // A positive count means other requests still hold the loader, so instead of hiding it
            // now a deferred check runs after the ::DashboardPaymentRetryDelay background step.
            if (loaderCount > 0)
                launchOnIOWithMainCompletion(
                    ::DashboardPaymentRetryDelay
                ) {
                    val timeStamp = Calendar.getInstance().timeInMillis
                    logE(
                        "${timeStamp.toString()} - ${timeInLong.toString()} ${
                            (timeStamp - timeInLong) > 15000L
                        }",
                        "currentCount_"
                    )
                    // Hide the loader if it has been showing for more than 15 seconds
                    if ((timeStamp - timeInLong) > 15000L) {
                        // The count is reset rather than decremented because the pending requests
                        // are treated as stale; e.g. timeInLong 10000 and now 26000 gives 16000 >
                        // 15000, so the count drops to zero.
                        loaderCount = 0
                        hideLoading()
                    }
                }
            else {
                // Covers zero and negative counts alike, clamping to zero so a surplus emit cannot
                // leave the counter negative for the next start.
                loaderCount = 0
                hideLoading()
            }
        }

        // Builds a Pair of success flag and payload; both branches cast data to
        // PaymentAreaResponse?, so a null payload stays null while a payload of another type
        // throws ClassCastException.
        val (isSuccess, paymentContainer) = when (value) {
            is BaseResult.Error -> {
                // A missing response code falls back to "0" here and in the dialog call, so the
                // handler always gets a non-null code.
                CodeDescription(
                    value.cacheResponse.responseCode ?: "0",
                    value.cacheResponse.responseDesc
                )
                if (showDialog)
                    ErrorDialogHandler.errorHandle(
                        value.cacheResponse.responseCode ?: "0",
                        value.cacheResponse,
                        showLoader
                    )
                // Error results still carry cached data, but it is paired with false, so the area
                // list below is not applied.
                val data = value.cacheResponse.data as PaymentAreaResponse?
                false to data
            }

            is BaseResult.Success -> {
                CodeDescription(
                    value.responseData.responseCode
                        ?: "0", value.responseData.responseDesc
                )
                if (showDialog)
                    ErrorDialogHandler.errorHandle(
                        value.responseData.responseCode ?: "0",
                        value.responseData, showLoader
                    )
                val data = value.responseData.data as PaymentAreaResponse?
                // Response code "993" skips updating the area details
                (value.responseData.responseCode == "993").not() to data
            }
        }
        // A fresh Main-dispatcher scope not tied to the view model runs the update on the UI
        // thread after emit has returned.
        val currentScope = CoroutineScope(Dispatchers.Main)
        currentScope.launch {
            if (isSuccess) {
                // Calls the view model's invoke operator with the area list, using an empty list
                // when the payload is null; the steps below read viewModel.areaDetails after this
                // call.
                viewModel(
                    paymentContainer?.let { it -> it.areaDetails } ?: arrayListOf()
                )
                viewModel.setCnicEmpty(
                    viewModel.cnicEmptyState(viewModel.areaDetails)
                )
                // The dropdown label is set only when there are options to choose from.
                if (viewModel.dropdownOptions.isNotEmpty())
                    viewModel.setDropdownLabel(
                        viewModel.localizedStrings.getString("SHOP_CONNECTION_SCREEN_lbl_select_dropdown"),
                    )
                // Guards index 0: an empty area list pushes no selected value, and a null
                // selectedValue becomes an empty string.
                if (viewModel.areaDetails.isNotEmpty())
                    viewModel.updateSelectedValue(
                        viewModel.areaDetails[0].selectedValue.orEmpty()
                    )
            }
        }
    }
}

/**
 * Collector for transaction history graph results; after the same loader and dialog handling it
 * hands the outcome to graphUpdate.
 */
class ResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: DashboardPaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount--
            logE("${loaderCount}", "currentCount_")
            // Checks for zero or below first; any positive count defers to loaderDelay in the
            // background and loaderTimeoutCheck on completion.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                launchOnIOWithMainCompletion(
                    ioBlock = {
                        loaderDelay()
                    },
                    mainBlock = {
                        loaderTimeoutCheck()
                    }
                )
            }
        }
        // success is assigned in both when branches, which the compiler requires before the
        // coroutine below captures it; data stays null when the payload is absent.
        var success: Boolean
        var data: TransactionHistoryGraph? = null
        when (result) {
            is BaseResult.Error -> {

                CodeDescription(result.cacheResponse.responseCode ?: "0", result.cacheResponse.responseDesc)

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0"
                        , result.cacheResponse, showLoader
                    )
                }
                // Cached data from an error is still passed on, paired with success false.
                data = result.cacheResponse.data as TransactionHistoryGraph?

                success = false
            }

            is BaseResult.Success -> {

                CodeDescription(result.responseData.responseCode ?: "0", result.responseData.responseDesc)

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0"
                        , result.responseData, showLoader
                    )
                }
                // Any code except "993" counts as success; e.g. "200" gives true and "993" gives
                // false.
                data = result.responseData.data as TransactionHistoryGraph?

                success = !(result.responseData.responseCode == "993")

            }

        }
        // graphUpdate gets the flag, the possibly null graph and the view model on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            graphUpdate(success, data, viewModel)
        }
    }
}

/**
 * Collector for offer details; writes this response's message and code into apiMessage and
 * apiCode, and reads its gate from outerApiMessage and outerApiCode, so the caller sees the writes
 * through the shared Ref.ObjectRef elements.
 */
class ResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val apiMessage: Ref.ObjectRef<String>,
    private val apiCode: Ref.ObjectRef<String>,
    private val outerApiMessage: Ref.ObjectRef<String>,
    private val outerApiCode: Ref.ObjectRef<String>,
    private val viewModel: DashboardViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests are still pending: hide the loader anyway if none started in the last 15 seconds
                launchOnIOWithMainCompletion({
                    // The background wait ends before the check reads timeInLong, so a request
                    // started during the wait keeps the loader visible.
                    delay(15000L)
                }, {
                    val currentTime = Calendar.getInstance().timeInMillis
                    logE(
                        "${currentTime} - $timeInLong ${currentTime - timeInLong > 15000L}",
                        "currentCount_"
                    )
                    // E.g. timeInLong 5000 and now 21000 gives 16000 > 15000, so the count is
                    // reset and the loader hidden; now 19000 gives 14000 and nothing changes.
                    if (currentTime - timeInLong > 15000L) {
                        loaderCount = 0
                        hideLoading()
                    }
                })
            }
        }
        when (value) {
            is BaseResult.Error -> {
                CodeDescription(
                    value.cacheResponse.responseCode ?: "0",
                    value.cacheResponse.responseDesc
                ).run {
                    // A null description is stored as an empty string, while the code is copied as
                    // given.
                    apiMessage.element = this.description ?: ""
                    apiCode.element = this.code
                    if (showDialog)
                        // The cast widens the generic response to WrappedResponse<Any> for the
                        // handler; being generic, it is not checked at runtime.
                        ErrorDialogHandler.errorHandle(
                            value.cacheResponse.responseCode ?: "0",
                            value.cacheResponse as WrappedResponse<Any>,
                            showLoader
                        )
                }
                // The offer is read from cached data even on error and goes through the same type
                // dispatch as a success.
                val offerDetails = value.cacheResponse.data as OfferDetails?
                CoroutineScope(Dispatchers.Main).launch {
                    // Offers are acted on only when the outer message is non-empty and the outer
                    // code equals "200" ignoring case; these are the outer refs, not the ones
                    // written above.
                    if (outerApiMessage.element.isNotEmpty() && outerApiCode.element.equals(
                            "200",
                            true
                        )
                    ) {
                        // A null offer does nothing here, unlike a failed gate, which passes null
                        // to handleOffer.
                        offerDetails?.let {
                            // Type matches ignore case: "vas" and "Boltons" go to the handwriting
                            // detector and then refresh the carousel, "Ixvezo" opens the offer
                            // screen, and any other or null type becomes a launch event.
                            if (it.type != null && it.type.equals("vas", true)) {
                                viewModel.handwritingDetector.handleOffer(offer = it)
                                viewModel.refreshCarousel()
                            } else if (it.type != null && it.type.equals("Boltons", true)) {
                                viewModel.handwritingDetector.handleOffer(offer = it)
                                viewModel.refreshCarousel()
                            } else if (it.type != null && it.type.equals("Ixvezo", true)) {
                                // The offer counts as subscribable when any of the three flags
                                // equals "1"; e.g. subscribable "0" with owner "1" gives true.
                                viewModel.moveRouteScreen().openOffer(
                                    it.toOfferInnerItemEntity(),
                                    ixveZoSubscribable = it.ixveZoSubscribable.equals(
                                        "1",
                                        ignoreCase = true
                                    ) || it.ixveZoSubscribedOwner.equals(
                                        "1",
                                        ignoreCase = true
                                    )
                                            || it.ixveZoSubscribedChild.equals(
                                        "1",
                                        ignoreCase = true
                                    ),
                                    showCallback = true,
                                )
                            } else {
                                viewModel.setLaunchOfferEvent(it)
                            }
                        }
                    } else {
                        // A failed gate clears any offer the detector holds by passing null.
                        viewModel.handwritingDetector.handleOffer(offer = null)
                    }
                }
            }
            is BaseResult.Success -> {
                CodeDescription(
                    value.responseData.responseCode ?: "0",
                    value.responseData.responseDesc
                ).run {
                    apiMessage.element = this.description ?: ""
                    apiCode.element = this.code
                    if (showDialog)
                        ErrorDialogHandler.errorHandle(
                            value.responseData.responseCode ?: "0",
                            value.responseData as WrappedResponse<Any>,
                            showLoader
                        )
                }
                // Same gate and type dispatch as the error branch, applied to the success payload.
                val offerDetails = value.responseData.data as OfferDetails?
                CoroutineScope(Dispatchers.Main).launch {
                    if (outerApiMessage.element.isNotEmpty() && outerApiCode.element.equals(
                            "200",
                            true
                        )
                    ) {
                        offerDetails?.let {
                            if (it.type != null && it.type.equals("vas", true)) {
                                viewModel.handwritingDetector.handleOffer(offer = it)
                                viewModel.refreshCarousel()
                            } else if (it.type != null && it.type.equals("Boltons", true)) {
                                viewModel.handwritingDetector.handleOffer(offer = it)
                                viewModel.refreshCarousel()
                            } else if (it.type != null && it.type.equals("Ixvezo", true)) {
                                viewModel.moveRouteScreen().openOffer(
                                    it.toOfferInnerItemEntity(),
                                    ixveZoSubscribable = it.ixveZoSubscribable.equals(
                                        "1",
                                        ignoreCase = true
                                    ) || it.ixveZoSubscribedOwner.equals(
                                        "1",
                                        ignoreCase = true
                                    )
                                            || it.ixveZoSubscribedChild.equals(
                                        "1",
                                        ignoreCase = true
                                    ),
                                    showCallback = true,
                                )
                            } else {
                                viewModel.setLaunchOfferEvent(it)
                            }
                        }
                    } else {
                        viewModel.handwritingDetector.handleOffer(offer = null)
                    }
                }
            }
        }
    }
}

/**
 * Collector for carousel data; it publishes the generic carousel list into
 * viewModel.getCarouselFlow with no success check on the response code.
 */
class ResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: DashboardViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if(showLoader){
            loaderCount--
            logE(loaderCount.toString(),"currentCount_")
            if(loaderCount<=0){
                loaderCount = 0
                hideLoading()
            }else{
                // Hide the loader if no request was started during the last 15 seconds
                launchOnIOWithMainCompletion(doBackgroundWork = {
                    delay(15000)
                }, completeMainUIWithResult = {
                    val currentTime = Calendar.getInstance().timeInMillis
                    logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000}","currentCount_")
                    if(currentTime - timeInLong > 15000){
                        // Same 15-second rule as the other collectors, measured from the latest
                        // timeInLong.
                        loaderCount = 0
                        hideLoading()
                    }
                })
            }
        }
        when (result) {
            is BaseResult.Error -> {
                CodeDescription(
                    code = result.cacheResponse.responseCode ?: "0",
                    description = result.cacheResponse.responseDesc
                )
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0",
                        result.cacheResponse,
                        showLoader
                    )
                }
                // A null payload publishes null to the flow and replaces any earlier list.
                val dataObj = result.cacheResponse.data as CarouselData?

                logE("$dataObj","getCarousalList_")

                // The flow is updated inside a launchOnIO block, so the new value may land after
                // emit returns; update applies the change atomically.
                launchOnIO {
                    viewModel.getCarouselFlow.update {
                        dataObj?.genericCarousalList
                    }
                }
            }
            is BaseResult.Success -> {
                CodeDescription(
                    code = result.responseData.responseCode ?: "0",
                    description = result.responseData.responseDesc
                )
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData,
                        showLoader
                    )
                }
                val dataObj = result.responseData.data as CarouselData?
                if (result.responseData.responseCode == "993") {

                }

                logE("$dataObj","getCarousalList_")

                // Success publishes the list the same way as the error branch.
                launchOnIO {
                    viewModel.getCarouselFlow.update {
                        dataObj?.genericCarousalList
                    }
                }
            }
        }
    }
}
