/*
 * Handles the result of one billing request, with caseIndex choosing the branch: 0 parses an offer
 * listing, and any other value parses a status response. Each emitted result first decrements the
 * shared pending-request counter in SessionClock, which RecordActivity increments and stamps with
 * lastMillis. If the counter reaches zero, the loader is hidden at once. Otherwise a delayed check
 * hides it only if no request has started in the last 15 seconds. After that, the response code is
 * passed to PaymentErrors and the data is written into view model state: the selected offer and
 * its related offers in one branch, or the status response and payment flag in the other.
 */
package app.billing

import app.analytics4.SessionClock
import app.billing.pricing.PricingPlaneData
import app.forms.hideLoading
import app.remote2.PaymentErrors
import app.util3.CoreUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import launcher.CoroutineLauncher
import launcher.launchPair
import offers.Item
import ixsavex.response.GetOfferListingResponse
import caltetia.IddStatusResponse
import results.ApiResult
import results.ErrorResult
import results.SuccessResult
import app.remote2.WrappedResponse

/**
 * caseIndex is fixed per instance, so one handler always runs the same branch for every value it
 * collects.
 */
class ActionHandler(
    private val viewModel: BillingViewModel,
    private val caseIndex: Int
) : FlowCollector<ApiResult<WrappedResponse<Any?>>> {

    override suspend fun emit(value: ApiResult<WrappedResponse<Any?>>) {
        when (caseIndex) {

            0 -> {
                val response = value
                val pendingResult = viewModel.messageState
                val _pendingResult = viewModel.subtitle
                // The pre-decrement yields the new count and undoes the increment from
                // RecordActivity. For example, with two requests pending the count goes from 2 to
                // 1, so the loader stays visible.
                val packages = --SessionClock.count

            packages.toString()
            // Clamping to zero means an extra result cannot leave the count negative. For example,
            // a count of 0 becomes -1 and is reset to 0, so the next RecordActivity brings it back
            // to 1 rather than 0.
            if (SessionClock.count <= 0)
            {
                SessionClock.count = 0
                hideLoading()
            }
            else
            {
                // Hide the loading indicator once no new request has started for 15 seconds.
                CoroutineLauncher.launchPair(
                    first = { delay(15000) },
                    then = {

                    var enamla = false
                    enamla = (CoreUtils.nowMillis(Unit) - SessionClock.lastMillis > 15000)

                        val count = SessionClock.count

                        if (enamla) {

                            // This point is reached only when lastMillis is more than 15000 ms
                            // old. For example, with lastMillis at 10,000 and the check at 26,000,
                            // the gap is 16,000, so any outstanding count is dropped and the
                            // loader is hidden.
                            SessionClock.count = 0
                            hideLoading()
                        }

                }
                )

            }


                // SuccessResult and ErrorResult are handled the same way in this branch. Any other
                // result type falls through without touching state.
                when (response) {
                    is SuccessResult -> {
                        val message = response
                        // The response code is reported even on success, and a null code is sent
                        // as "0".
                        PaymentErrors.showError(
                            message.response.responseCode ?: "0",
                            message.response,
                            true
                        )
                        // A null data value gives null, but data of any other type throws
                        // ClassCastException.
                        val dataObj = message.response.data as GetOfferListingResponse?
                        val All = dataObj?.offersListings
                        // Only the first listing is searched; any later listings are ignored.
                        val getOfferListingResponseModel =
                            All?.firstOrNull()
                        val getOfferListingResponseModel2 =
                            getOfferListingResponseModel?.offers
                        var selectedCard: Item? = null
                        // If any link in the chain is null, selectedCard stays null and the
                        // filters below produce null or an empty list.
                        if (dataObj != null && All != null && getOfferListingResponseModel != null && getOfferListingResponseModel2 != null) {
                            val it = getOfferListingResponseModel2.iterator()
                            while (true) {
                                var next: Item? = null
                                if (!it.hasNext()) {
                                    break
                                }
                                next = it.next()
                                val offerInnerResponseItem = next
                                // The match ignores case, and because it uses String?.equals, a
                                // null offer name matches a null packageName.
                                if (offerInnerResponseItem?.name.equals(
                                        _pendingResult.value?.packageName,
                                        true
                                    )
                                ) {
                                    selectedCard = next
                                    // The first match wins, so duplicate names later in the list
                                    // are never selected.
                                    break
                                }
                            }
                        }
                        // This keeps the other offers whose sku appears in the selected card's
                        // accountName, ignoring case. For example, accountName "Gold-PLUS" keeps
                        // an offer with sku "plus". A null sku becomes "", which every accountName
                        // contains. With no selected card, the result is an empty list.
                        pendingResult.value =
                            getOfferListingResponseModel?.offers?.filter {
                                !it?.name.equals(
                                    _pendingResult.value?.packageName,
                                    true
                                )
                            }?.filter {
                                selectedCard?.attributes?.accountName?.contains(
                                    it?.sku ?: "",
                                    true
                                ) == true
                            }

                        selectedCard.toString()
                        // The state is set even when no offer matched, in which case selectedOffer
                        // is null.
                        viewModel.setSelectedCardState(
                            PricingPlaneData(
                                selectedOffer = selectedCard
                            )
                        )
                    }

                    is ErrorResult -> {
                        val message = response
                        PaymentErrors.showError(
                            message.response.responseCode ?: "0",
                            message.response,
                            true
                        )

                        // An error response can still carry an offer listing, which is parsed
                        // exactly as on success.
                        val dataObj = message.response.data

                        val getOfferListingResponseModel = dataObj as GetOfferListingResponse?
                        val All = getOfferListingResponseModel?.offersListings
                        val HethrStrudnlen= (message.response.responseCode=="993")
                        val getOfferListingResponseModel2 =
                            All?.firstOrNull()
                        val getOfferListingResponseModel3 =
                            getOfferListingResponseModel2?.offers
                        var selectedCard: Item? = null
                        if (getOfferListingResponseModel != null && All != null && getOfferListingResponseModel2 != null && getOfferListingResponseModel3 != null) {
                            val it = getOfferListingResponseModel3.iterator()
                            while (true) {
                                var next: Item? = null
                                if (!it.hasNext()) {
                                    break
                                }
                                next = it.next()
                                val offerInnerResponseItem = next
                                if (offerInnerResponseItem?.name.equals(
                                        _pendingResult.value?.packageName,
                                        true
                                    )
                                ) {
                                    selectedCard = next
                                    break
                                }
                            }
                        }
                        pendingResult.value =
                            getOfferListingResponseModel2?.offers?.filter {
                                !it?.name.equals(
                                    _pendingResult.value?.packageName,
                                    true
                                )
                            }?.filter {
                                selectedCard?.attributes?.accountName?.contains(
                                    it?.sku ?: "",
                                    true
                                ) == true
                            }
                        selectedCard.toString()
                        viewModel.setSelectedCardState(
                            PricingPlaneData(
                                selectedOffer = selectedCard
                            )
                        )
                    }

                }
            }
            else -> {
                // This branch handles every caseIndex other than 0 and reads the payment and
                // errorState holders instead of the offer state.
                val response = value
                val displayState = viewModel.payment
                val IddStatusResponse = viewModel.errorState
                // The counter bookkeeping and the 15-second idle check repeat the caseIndex 0
                // logic.
                val result =
                    (--SessionClock.count)
                result.toString()
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(
                        first = {
                            delay(15000)
                        },

                        then = {

                            var enamla = false
                            enamla = (CoreUtils.nowMillis(Unit) - SessionClock.lastMillis > 15000)

                            val count = SessionClock.count

                            if (enamla) {
                                // This runs only when the last RecordActivity was more than 15000
                                // ms before the check.
                                SessionClock.count = 0
                                hideLoading()
                            }


                        }
                    )

                }

                when (response) {
                    is SuccessResult -> {
                        val message = response
                        PaymentErrors.showError(
                            message.response.responseCode ?: "0",
                            message.response,
                            true
                        )
                        // The parsed status object, or null, is stored in errorState before the
                        // payment flag is derived from it.
                        val dataObj = message.response.data as IddStatusResponse?
                        IddStatusResponse.value = dataObj
                        // String.toBoolean is true only for "true" in any letter case. For
                        // example, "TRUE" gives true, while "1" or a null status gives false.
                        viewModel.setPaymentState(
                            displayState.value.copy(
                                status = dataObj?.status?.toBoolean() ?: false
                            )
                        )
                    }

                    is ErrorResult -> {
                        val message = response
                        PaymentErrors.showError(
                            message.response.responseCode ?: "0",
                            message.response,
                            true
                        )
                        val dataObj = message.response.data

                        val It = (message.response.responseCode=="993")

                        // Error responses update errorState and the payment flag the same way as
                        // success.
                        val IddStatusResponse2 = dataObj as IddStatusResponse?
                        IddStatusResponse.value = IddStatusResponse2
                        viewModel.setPaymentState(
                            displayState.value.copy(
                                status = IddStatusResponse2?.status?.toBoolean() ?: false
                            )
                        )
                    }
                }

            }

        }
    }


}
