package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import shared.OfferDetails
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

/**
 * Collects one response into the caller's result refs, balances the shared loader counter and
 * routes any offer in the payload to the dashboard.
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
            // Pairs with the increment in LoaderStartAction and runs on every emission, so a flow
            // that emits twice decrements twice.
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                // Clamped so extra emissions cannot leave the counter negative and block later
                // hides.
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests are still pending: hide the loader anyway if none started in the last 15 seconds
                launchOnIOWithMainCompletion({
                    delay(15000L)
                }, {
                    val currentTime = Calendar.getInstance().timeInMillis
                    logE(
                        "${currentTime} - $timeInLong ${currentTime - timeInLong > 15000L}",
                        "currentCount_"
                    )
                    // timeInLong is reset by every start. A request started at 10000 ms keeps the
                    // loader for a check at 20000 ms (gap 10000, not over 15000).
                    if (currentTime - timeInLong > 15000L) {
                        loaderCount = 0
                        hideLoading()
                    }
                })
            }
        }
        when (value) {
            is BaseResult.Error -> {
                // A missing response code becomes "0", both here and in the dialog handler call.
                CodeDescription(
                    value.cacheResponse.responseCode ?: "0",
                    value.cacheResponse.responseDesc
                ).run {
                    apiMessage.element = this.description ?: ""
                    apiCode.element = this.code
                    if (showDialog)
                        ErrorDialogHandler.errorHandle(
                            value.cacheResponse.responseCode ?: "0",
                            value.cacheResponse as WrappedResponse<Any>,
                            showLoader
                        )
                }
                // A null payload stays null, but a non-null payload of another type makes this
                // cast throw.
                val offerDetails = value.cacheResponse.data as OfferDetails?
                CoroutineScope(Dispatchers.Main).launch {
                    // Gated on the outer call's refs, not the ones just written, and read when the
                    // coroutine runs on Main. The code match ignores case.
                    if (outerApiMessage.element.isNotEmpty() && outerApiCode.element.equals(
                            "200",
                            true
                        )
                    ) {
                        offerDetails?.let {
                            // Type matching ignores case, and "vas" and "Boltons" take the same
                            // path.
                            if (it.type != null && it.type.equals("vas", true)) {
                                viewModel.handwritingDetector.handleOffer(offer = it)
                                viewModel.refreshCarousel()
                            } else if (it.type != null && it.type.equals("Boltons", true)) {
                                viewModel.handwritingDetector.handleOffer(offer = it)
                                viewModel.refreshCarousel()
                            } else if (it.type != null && it.type.equals("Ixvezo", true)) {
                                // Any of the three flags equal to "1" marks the offer as
                                // subscribable.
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
                                // Also reached when type is null.
                                viewModel.setLaunchOfferEvent(it)
                            }
                        }
                    } else {
                        // Clears the detector's offer whenever the outer call did not succeed,
                        // even if this payload carries one.
                        viewModel.handwritingDetector.handleOffer(offer = null)
                    }
                }
            }
            is BaseResult.Success -> {
                // Same handling as the error branch, reading responseData instead of
                // cacheResponse.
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
                val offerDetails = value.responseData.data as OfferDetails?
                CoroutineScope(Dispatchers.Main).launch {
                    if (outerApiMessage.element.isNotEmpty() && outerApiCode.element.equals(
                            "200",
                            true
                        )
                    ) {
                        // With outer success but no payload, nothing is dispatched.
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
