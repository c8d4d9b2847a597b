/*
 * Turns each emitted API result into view-model state, choosing the target and the expected
 * response type by the numeric id given at construction. Every emission first does the matching
 * end-of-request bookkeeping on the shared SessionClock counter that the loaders' onStart blocks
 * raised, hiding the loader when no request is left. It then reports the response code through
 * PaymentErrors and writes the decoded data into one of the owner's state holders. Success and
 * error results are handled the same way.
 */
package app.session7

import app.home.SortComparator
import app.helpandsupport.selfhelp.IssueListResponse
import app.helpsupport.videodetail.HelpAndSupportResponse
import app.launcher.CoroutineLauncher
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.results.ApiResult
import app.results.ErrorResult
import app.results.SuccessResult
import app.util3.nowMillis
import app.analytics4.SessionClock
import work.space.superapp.data.remote.dto.helpandsupport.faq.HelpAndSupportFAQResponse as HelpAndSupportFaqResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ui2.hideLoading
import videotutorials.VideoTutorialsResponse

// __id selects which response type this collector handles
class StateCollector(private val owner: SupportViewModel, private val __id: Int) : FlowCollector<Any> {

    /**
     * Each call is one finished request, so the counter drops by exactly one before the payload is
     * applied.
     */
    override suspend fun emit(value: Any) {
        when (__id) {
            0 -> {
                // A value that is not an ApiResult throws ClassCastException here. The same holds
                // in every branch.
                val value = (value as ApiResult<WrappedResponse<*>>)
                val result = owner.selectedSubtopic
                // Example: two requests in flight give count 2. The first result drops it to 1, so
                // the loader stays and a delayed check is queued instead.
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    // Clamping stops extra emissions from pushing the counter below zero, for
                    // example 0 becoming -1, which would skew the next request's count.
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // Queues a delay of 15000 ms followed by a check. Because of this, a request
                    // that never emits cannot keep the loader up for good once activity stops.
                    CoroutineLauncher.launch({
                        delay(15000L)
                    }, {
                        // Reset the counter if no request was started in the last 15 seconds
                        if (nowMillis() - (SessionClock.timestamp) > 15000L) {
                            SessionClock.count = 0
                            hideLoading()
                        }
                    })
                }
                when (value) {
                    is SuccessResult<*> -> {
                        // A null response code is reported as "0". The final argument is true in
                        // every call.
                        PaymentErrors.showError((value.response.responseCode?.toString() ?: "0"), value.response, true)
                        // A non-null payload of another type throws ClassCastException here. A
                        // null payload sets selectedSubtopic to null through the safe call below.
                        val data = value.response.data as HelpAndSupportFaqResponse?
                        data.toString()
                        // update replaces the flow's value with the FAQ list, which is null when
                        // the response carried no list.
                        result.update { data?.faqList }
                    }
                    is ErrorResult<*> -> {
                        PaymentErrors.showError((value.response.responseCode?.toString() ?: "0"), value.response, true)
                        value.response.responseCode == "993"
                        // Error responses still carry a payload, which is decoded and applied just
                        // like a success.
                        val data = value.response.data as HelpAndSupportFaqResponse?
                        data.toString()
                        result.update { data?.faqList }
                    }
                }
            }
            1 -> {
                val value = (value as ApiResult<WrappedResponse<*>>)
                // In this case, successEvents receives the tutorial list and errorEvents receives
                // the plain list.
                val result = owner.successEvents
                val result2 = owner.errorEvents
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launch({
                        delay(15000L)
                    }, {
                        // Reset the counter if no request was started in the last 15 seconds
                        if (nowMillis() - (SessionClock.timestamp) > 15000L) {
                            SessionClock.count = 0
                            hideLoading()
                        }
                    })
                }
                when (value) {
                    is SuccessResult<*> -> {
                        PaymentErrors.showError((value.response.responseCode?.toString() ?: "0"), value.response, true)
                        val data = value.response.data as HelpAndSupportResponse?
                        if (data != null) {
                            // Both lists are cleared together only when data is present, so a null
                            // payload leaves the previous contents in place.
                            result2.clear()
                            result.clear()
                            val list = data.list
                            // If list is null, errorEvents stays empty after the clear above. The
                            // same applies to tutorialList and successEvents.
                            if (list != null) result2.addAll((list.sortedWith(SortComparator(21))))
                            val tutorialList = data.tutorialList
                            if (tutorialList != null) {
                                // SortComparator(22) orders tutorials. SortComparator(21) ordered
                                // the plain list above.
                                result.addAll((tutorialList.sortedWith(SortComparator(22))))
                            }
                        }
                    }
                    is ErrorResult<*> -> {
                        PaymentErrors.showError((value.response.responseCode?.toString() ?: "0"), value.response, true)
                        value.response.responseCode == "993"
                        // Error payloads fill the same two lists by the same rules as a success.
                        val data = value.response.data as HelpAndSupportResponse?
                        if (data != null) {
                            result2.clear()
                            result.clear()
                            val list = data.list
                            if (list != null) result2.addAll((list.sortedWith(SortComparator(21))))
                            val tutorialList = data.tutorialList
                            if (tutorialList != null) {
                                result.addAll((tutorialList.sortedWith(SortComparator(22))))
                            }
                        }
                    }
                }
            }
            2 -> {
                val value = (value as ApiResult<WrappedResponse<*>>)
                // Here the issue list from IssueListResponse is written into isLoading.
                val result = owner.isLoading
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launch({
                        delay(15000L)
                    }, {
                        // Reset the counter if no request was started in the last 15 seconds
                        if (nowMillis() - (SessionClock.timestamp) > 15000L) {
                            SessionClock.count = 0
                            hideLoading()
                        }
                    })
                }
                when (value) {
                    is SuccessResult<*> -> {
                        PaymentErrors.showError((value.response.responseCode?.toString() ?: "0"), value.response, true)
                        val data = value.response.data as IssueListResponse?
                        if (data != null) {
                            val list = data.list
                            if (list != null) {
                                // The value changes only when both the payload and its list are
                                // non-null. Otherwise the previous value stays.
                                result.update { list }
                                data.toString()
                            }
                        }
                    }
                    is ErrorResult<*> -> {
                        PaymentErrors.showError((value.response.responseCode?.toString() ?: "0"), value.response, true)
                        value.response.responseCode == "993"
                        // An error payload updates isLoading under the same non-null conditions.
                        val data = value.response.data as IssueListResponse?
                        if (data != null) {
                            val list = data.list
                            if (list != null) {
                                result.update { list }
                                data.toString()
                            }
                        }
                    }
                }
            }
            else -> {
                val value = (value as ApiResult<WrappedResponse<*>>)
                // Any id other than 0, 1 or 2 lands here and writes video tutorials into
                // selectedTopic.
                val result = owner.selectedTopic
                // The same counter and loader bookkeeping as the other cases, so every id ends
                // exactly one counted request.
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launch({
                        delay(15000L)
                    }, {
                        // Reset the counter if no request was started in the last 15 seconds
                        if (nowMillis() - (SessionClock.timestamp) > 15000L) {
                            SessionClock.count = 0
                            hideLoading()
                        }
                    })
                }
                when (value) {
                    is SuccessResult<*> -> {
                        PaymentErrors.showError((value.response.responseCode?.toString() ?: "0"), value.response, true)
                        // A null payload sets selectedTopic to null through the safe call below.
                        val data = value.response.data as VideoTutorialsResponse?
                        data.toString()
                        // Replaces the topic flow's value with the tutorial list, or null when
                        // absent.
                        result.update { data?.videoTutorials }
                    }
                    is ErrorResult<*> -> {
                        PaymentErrors.showError((value.response.responseCode?.toString() ?: "0"), value.response, true)
                        value.response.responseCode == "993"
                        // An error payload is decoded as VideoTutorialsResponse and applied
                        // exactly like a success.
                        val data = value.response.data as VideoTutorialsResponse?
                        data.toString()
                        result.update { data?.videoTutorials }
                    }
                }
            }
        }
    }
}
