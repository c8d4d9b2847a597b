/*
 * Receives API results for the support screen. Mode 0 handles FAQ responses, and any other mode
 * handles contact info. Every emission first decrements SessionClock.activeRequestCount, which the
 * flow start hooks increment. It hides the loader when no requests remain and otherwise launches a
 * delayed timeout check. Success and error results both go through PaymentErrors.handle and then
 * write their cast data into the view model's state flows.
 */
package app.contactinfo

import app.launch.CoroutineLauncher
import app.payload.ContactInfoPayload
import app.payload.FaqPayload
import app.remote2.PaymentErrors
import app.result.ApiResult
import app.result.ErrorResult
import app.result.SuccessResult
import app.sort2.OrderComparator
import app.analytics4.SessionClock
import helpandsupport.contact.ContactInfoResponse
import helpandsupport.faq.HelpAndSupportFaqResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ui2.hideLoading

/**
 * mode is fixed at construction and only 0 selects FAQ handling; RequestCollector passes 0.
 */
class StateSyncCollector(
    val viewModel: SupportViewModel,
    val mode: Int,
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        when (mode) {
            0 -> {
                // One request finished: hide the loader once none are left, else re-check after the timeout
                SessionClock.activeRequestCount--
                if (SessionClock.activeRequestCount <= 0) {
                    // Clamps the count so an extra decrement cannot leave it negative; for
                    // example, 0 becomes -1 and is reset to 0, so the next start hook counts from
                    // 1.
                    SessionClock.activeRequestCount = 0
                    hideLoading()
                } else {
                    // Other requests are still counted, so the loader stays visible and the FAQ
                    // delay and checker pair is launched instead.
                    CoroutineLauncher.launchThen(FaqTimeoutDelayLambda(), FaqTimeoutChecker())
                }

                when (value) {
                    is SuccessResult -> {
                        val response = value.response
                        // A null code is passed as "0"; every call in this class passes true as
                        // the third argument.
                        PaymentErrors.handle(response.code ?: "0", response, true)
                        // The nullable cast turns missing data into null, which later sets faqList
                        // to null; data of another non-null type throws ClassCastException.
                        val payload = value.response.data as FaqPayload?

                        viewModel.faqList.update {
                            (payload as HelpAndSupportFaqResponse?)?.faqList?.sortedWith(OrderComparator(11))
                        }

                        // Regrouped after faqList is updated, so it reflects the sorted list. Null
                        // items or categories go under the "" key: [a(X), b(null), c(X)] gives
                        // {X:[a, c], "":[b]}, with order kept in each group.
                        viewModel.groupedFaqList.update {
                            viewModel.faqList.value?.groupBy { it?.category ?: "" } // Group by category
                        }
                    }

                    is ErrorResult -> {
                        // Error results get the same handling and still fill the FAQ lists if they
                        // carry data.
                        val response = value.response
                        PaymentErrors.handle(response.code ?: "0", response, true)
                        val errorResponse = value.response
                        val data = errorResponse.data
                        // Comparison result is discarded
                        errorResponse.code == "993"
                        // As in the success branch, a null payload sets faqList and groupedFaqList
                        // to null.
                        val payload = data as FaqPayload?

                        viewModel.faqList.update {
                            (payload as HelpAndSupportFaqResponse?)?.faqList?.sortedWith(OrderComparator(11))
                        }

                        viewModel.groupedFaqList.update {
                            viewModel.faqList.value?.groupBy { it?.category ?: "" } // Group by category
                        }
                    }
                }
            }

            else -> {
                // One request finished: hide the loader once none are left, else re-check after the timeout
                SessionClock.activeRequestCount--
                if (SessionClock.activeRequestCount <= 0) {
                    SessionClock.activeRequestCount = 0
                    hideLoading()
                } else {
                    // The contact branch uses the 15-second SessionTimeoutDelayLambda with
                    // ContactTimeoutChecker.
                    CoroutineLauncher.launchThen(SessionTimeoutDelayLambda(), ContactTimeoutChecker())
                }

                when (value) {
                    is SuccessResult -> {
                        val response = value.response
                        PaymentErrors.handle(response.code ?: "0", response, true)
                        val payload = value.response.data as ContactInfoPayload?

                        if (payload != null) {
                            // Casting the non-null payload throws if it is not a
                            // ContactInfoResponse.
                            val contactInfo = payload as ContactInfoResponse
                            // Contacts and channels are set by two separate updates, contacts
                            // first.
                            viewModel.contactList.update { contactInfo.contacts }
                            viewModel.channelList.update { contactInfo.channels }
                        }
                    }

                    is ErrorResult -> {
                        val response = value.response
                        PaymentErrors.handle(response.code ?: "0", response, true)
                        val errorResponse = value.response
                        val data = errorResponse.data
                        // Comparison result is discarded
                        errorResponse.code == "993"
                        val payload = data as ContactInfoPayload?

                        if (payload != null) {
                            val contactInfo = payload as ContactInfoResponse
                            viewModel.contactList.update { contactInfo.contacts }
                            viewModel.channelList.update { contactInfo.channels }
                        }
                    }
                }
            }
        }
    }
}
