/*
 * Handles each result of a complaint request flow in one of two modes: mode 0 stores a selected
 * option, and any other mode loads the complaint categories. Each emission first settles the
 * shared SessionClock.counter of pending requests, which CounterIncrementCollector raises when a
 * flow starts. It then either hides the loader or schedules a 15-second follow-up pair through
 * CoroutineLauncher. After that, the response goes to PaymentErrors.showError and its data is
 * written into ComplaintViewModel state.
 */
package app.complaints3

import app.analytics4.SessionClock
import app.complaint2.ComplaintCategoryItemResponse
import app.complaint2.ComplaintOptionsListResponse
import app.complaintmodels.ComplaintListResult
import app.complaintmodels.SelectedOption
import app.forms.hideLoading
import app.launcher.CoroutineLauncher
import app.remote2.PaymentErrors
import flows.ApiResult
import flows.ErrorResult
import flows.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException

/**
 * mode is fixed per instance, and only the exact value 0 picks the selected-option branch, so 1,
 * -1 or any other value loads categories.
 */
class ComplaintCategoryCollector(private val viewModel: ComplaintViewModel, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        when (mode) {
            0 -> {
                // Every emitted value must be an ApiResult, or this cast throws a
                // ClassCastException.
                val result = it as ApiResult<*>
                SessionClock.counter--
                SessionClock.counter.toString()
                // Counter example: with two requests pending this emission leaves 1 and launches
                // the follow-up pair, and with one pending it leaves 0 and the loader hides. An
                // emission with nothing pending gives -1, which is clamped back to 0.
                if (SessionClock.counter <= 0) {
                    SessionClock.counter = 0
                    hideLoading()
                } else {
                    // Wait15sBeforeCheck only sleeps 15 seconds, and ExpiredCounterCheckAlt clears
                    // the counter and hides the loader when the last start is more than 15 seconds
                    // old.
                    CoroutineLauncher.launchPair(Wait15sBeforeCheck(), ExpiredCounterCheckAlt())
                }
                if (result is SuccessResult<*>) {
                    PaymentErrors.showError(result.response.responseCode ?: "0", result.response, true)
                    // On success the option is written even when it is null, which clears any
                    // earlier selection.
                    val data = result.response.data as SelectedOption?
                    viewModel.selectedOption?.value = data
                } else if (result is ErrorResult<*>) {
                    PaymentErrors.showError(result.response.responseCode ?: "0", result.response, true)
                    val data = result.response.data as SelectedOption?
                    if (result.response.responseCode == "993") {
                        viewModel.selectedOption?.value = null
                    } else if (data != null) {
                        viewModel.selectedOption?.value = data
                    }
                } else {
                    // ApiResult values that are neither SuccessResult nor ErrorResult end
                    // collection with this exception.
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val result2 = it as ApiResult<*>
                val selectedTitle = viewModel.titleFilter
                SessionClock.counter--
                SessionClock.counter.toString()
                if (SessionClock.counter <= 0) {
                    SessionClock.counter = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(CategoryLoadingDelay(), CategoryLoadingCheck())
                }
                if (result2 is SuccessResult<*>) {
                    PaymentErrors.showError(result2.response.responseCode ?: "0", result2.response, true)
                    val successResponse = result2.response.data as ComplaintListResult?

                    if (successResponse != null) {
                        // A non-null result must be a ComplaintOptionsListResponse, or this cast
                        // throws.
                        val complaintsList = (successResponse as ComplaintOptionsListResponse).complaintsListing
                        if (complaintsList != null && complaintsList.isNotEmpty()) {
                            // The current titles are cleared in place before parsing, so if no
                            // item has a usable title the list stays empty rather than keeping old
                            // entries.
                            viewModel.complaintTypes.value?.clear()
                            viewModel.complaintItems.value = complaintsList

                            val list = ArrayList<String>()
                            for ((index, complaintItem) in complaintsList.withIndex()) {
                                if (index == 0) {
                                    // The prompt label is set once, on the first item, and only
                                    // when the listing has at least one item.
                                    selectedTitle.value = viewModel.preferences.value.getLabel("COMPLAINTS_SCREEN_txt_choose_a_category")
                                }
                                val title = (complaintItem as ComplaintCategoryItemResponse?)?.title
                                // Null or empty titles are skipped: items titled "A", "" and null
                                // give the list ["A"], while complaintItems still holds all three
                                // items.
                                if (title != null && title.isNotEmpty()) {
                                    list.add(title)
                                }
                            }
                            if (list.isNotEmpty()) {
                                viewModel.complaintTypes.value = list
                            }
                        }
                    }
                    successResponse.toString()
                } else if (result2 is ErrorResult<*>) {
                    // Error responses that carry a listing are processed exactly like successful
                    // ones.
                    PaymentErrors.showError(result2.response.responseCode ?: "0", result2.response, true)
                    result2.response.responseCode == "993"
                    val successResponse2 = result2.response.data as ComplaintListResult?

                    if (successResponse2 != null) {
                        val complaintsList2 = (successResponse2 as ComplaintOptionsListResponse).complaintsListing
                        if (complaintsList2 != null && complaintsList2.isNotEmpty()) {
                            viewModel.complaintTypes.value?.clear()
                            viewModel.complaintItems.value = complaintsList2

                            val list2 = ArrayList<String>()
                            for ((index, complaintItem) in complaintsList2.withIndex()) {
                                if (index == 0) {
                                    selectedTitle.value = viewModel.preferences.value.getLabel("COMPLAINTS_SCREEN_txt_choose_a_category")
                                }
                                val title2 = (complaintItem as ComplaintCategoryItemResponse?)?.title
                                if (title2 != null && title2.isNotEmpty()) {
                                    list2.add(title2)
                                }
                            }
                            if (list2.isNotEmpty()) {
                                viewModel.complaintTypes.value = list2
                            }
                        }
                    }
                    successResponse2.toString()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        return
    }
}
