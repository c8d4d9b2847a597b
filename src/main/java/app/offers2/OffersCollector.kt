/*
 * Handles each value emitted by an offers flow, with the constructor's mode choosing how. Modes 0
 * and any value other than 1 treat the value as an API result: they take one off SessionClock's
 * pending counter, hide loading or schedule a delayed timeout check, report the response code, and
 * then store the payload. Mode 0 refreshes the playlist on the main thread, and the other modes
 * fill offersState. Mode 1 rebuilds the view model's visible, cached, bundle and filtered offer
 * lists from the current tab and sort option.
 */
package app.offers2

import ixsavex.response.IxsaVexItemResponse
import app.remote2.PaymentErrors
import app.sort.ValueComparator
import app.analytics4.SessionClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lists.ListUtils
import payloads.Payload
import payloads.RecommendedPayload
import results.ApiResult
import results.ErrorResult
import results.SuccessResult
import tasks.CoroutineLauncher
import ui2.hideLoading

class OffersCollector(
    private val viewModel: OffersViewModel2,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * The mode is fixed per instance: OffersLoader uses 0 and OffersFlowCollector uses 1.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The cast fails on anything that is not an ApiResult, and an ApiResult that is
                // neither success nor error passes through without any change.
                when (val result = value as ApiResult<*>) {
                    is SuccessResult -> {
                        val response = result.response
                        // Balances the increment made when a request starts. With two requests
                        // pending, the counter drops from 2 to 1, so loading stays visible and a
                        // timeout check is queued instead.
                        SessionClock.counter--
                        SessionClock.counter.toString()
                        // If the count dips below zero, for example from 0 to -1, it is pinned
                        // back to 0, so the next increment shows loading from a true zero.
                        if (SessionClock.counter <= 0) {
                            SessionClock.counter = 0
                            hideLoading()
                        } else {
                            // Queues a 15 s delay followed by an idle check, so loading is still
                            // cleared if the remaining requests never answer.
                            CoroutineLauncher.execute(DelayTask15s(1), IdleTimeoutCheckTask(1))
                        }
                        // A missing response code is reported as "0".
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // The payload may be null, and PlaylistRefresher receives it unchanged.
                        val allOffers = response.data as Payload?
                        CoroutineScope(Dispatchers.Main).launch {
                            // Runs in a new main-thread scope not tied to this collector, so emit
                            // returns before the refresh finishes.
                            PlaylistRefresher(viewModel, allOffers)(this)
                        }
                    }

                    is ErrorResult -> {
                        // Error results take the same path as successes, so the counter is
                        // decremented and the payload is shown for failures too.
                        val response = result.response
                        SessionClock.counter--
                        SessionClock.counter.toString()
                        if (SessionClock.counter <= 0) {
                            SessionClock.counter = 0
                            hideLoading()
                        } else {
                            CoroutineLauncher.execute(DelayTask15s(1), IdleTimeoutCheckTask(1))
                        }
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val allOffers = response.data as Payload?
                        CoroutineScope(Dispatchers.Main).launch {
                            PlaylistRefresher(viewModel, allOffers)(this)
                        }
                    }
                }
            }

            1 -> {
                val offers = value as List<IxsaVexItemResponse?>
                val offersList = viewModel.offerGroupsState.value
                // When the groups are null or empty, none of the four lists below is updated.
                if (!offersList.isNullOrEmpty()) {
                    // MutableStateFlow.update may run this block more than once under contention,
                    // and the block's result replaces the old list outright.
                    viewModel.visibleOffersList.update {
                        // The selected tab index chooses which group's offers are shown.
                        val i = viewModel.selectedTabIndex.value.toInt()
                        val fl =
                            viewModel.offerGroupsState.value?.get(i)?.offers
                        // Always applies comparator 8 first. The result is null when the group or
                        // its offers are missing, and every later branch keeps that null.
                        var freshOffers = fl?.let {
                            ListUtils.sortList(it, ValueComparator(8))
                        }
                        // The ascending flag picks one of each pair of comparators, or is passed
                        // straight to filterByKey for the data-detail options.
                        val fl2 = viewModel.sortOption.value.ascending
                        // The option label must match one of these strings exactly; any other
                        // label keeps the list from the base sort unchanged.
                        freshOffers = when (viewModel.sortOption.value.selected) {

                            "Validity" ->
                                if (fl2)
                                    freshOffers?.let { ListUtils.sortList(it, ValueComparator(11)) }
                                else
                                    freshOffers?.let { ListUtils.sortList(it, ValueComparator(16)) }

                            "Default" ->
                                if (fl2)
                                    freshOffers?.let { ListUtils.sortList(it, ValueComparator(9)) }
                                else
                                    freshOffers?.let { ListUtils.sortList(it, ValueComparator(14)) }

                            "Popularity" ->
                                if (fl2)
                                    freshOffers?.let { ListUtils.sortList(it, ValueComparator(12)) }
                                else
                                    freshOffers?.let { ListUtils.sortList(it, ValueComparator(17)) }
// MBs
                            "MBs" ->
                                OffersViewModel2.filterByKey("free_3g_data", freshOffers, fl2)
// SMS
                            "SMS" ->
                                OffersViewModel2.filterByKey("free_sms", freshOffers, fl2)
// Price
                            "Price" ->
                                if (fl2)
                                    freshOffers?.let { ListUtils.sortList(it, ValueComparator(10)) }
                                else
                                    freshOffers?.let { ListUtils.sortList(it, ValueComparator(15)) }
// Social MBs
                            "Social MBs" ->
                                OffersViewModel2.filterByKey("social_details", freshOffers, fl2)
// Off-Net Mins
                            "Off - Net Mins" ->
                                OffersViewModel2.filterByKey("offnet_details", freshOffers, fl2)
// Alphabetical
                            "Alphabetical" ->
                                if (fl2)
                                    freshOffers?.let { ListUtils.sortList(it, ValueComparator(13)) }
                                else
                                    freshOffers?.let { ListUtils.sortList(it, ValueComparator(18)) }
// On-Net Mins
                            "On - Net Mins" ->
                                OffersViewModel2.filterByKey("onnet_details", freshOffers, fl2)
// Default fallback
                            else -> freshOffers

                        }
                        // The list returned by selectOffer for the saved offer name becomes the
                        // new visible list.
                        OffersViewModel2.selectOffer(viewModel.selectedOfferName, freshOffers)
                    }
                    // The three derived lists are rebuilt from view-model helpers only after the
                    // visible list is set, in this order.
                    viewModel.cachedOffers
                        .update {
                            OffersViewModel2.sortUpowerOffers(viewModel)
                        }
                    viewModel.bundleList
                        .update {
                            OffersViewModel2.sortDmoOffers(viewModel)
                        }
                    viewModel.offerList
                        .update {
                            viewModel.buildFilteredOffers()
                        }

                }

            }

            else -> {
                // Any mode other than 0 or 1 reads the payload as a RecommendedPayload instead of
                // a Payload.
                when (val result = value as ApiResult<*>) {
                    is SuccessResult -> {
                        val response = result.response
                        SessionClock.counter--
                        SessionClock.counter.toString()
                        if (SessionClock.counter <= 0) {
                            SessionClock.counter = 0
                            hideLoading()
                        } else {
                            // Uses TimeoutDelay and SessionTimeoutCheck here, not the tasks used
                            // in mode 0.
                            CoroutineLauncher.execute(TimeoutDelay(), SessionTimeoutCheck(1))
                        }
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // A null payload or listing clears offersState to an empty list rather
                        // than leaving the old offers in place.
                        val allOffers = response.data as RecommendedPayload?
                        viewModel.offersState.update { allOffers?.offersListings ?: emptyList() }
                    }

                    is ErrorResult -> {
                        val response = result.response
                        SessionClock.counter--
                        SessionClock.counter.toString()
                        if (SessionClock.counter <= 0) {
                            SessionClock.counter = 0
                            hideLoading()
                        } else {
                            CoroutineLauncher.execute(TimeoutDelay(), SessionTimeoutCheck(1))
                        }
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val allOffers = response.data as RecommendedPayload?
                        viewModel.offersState.update { allOffers?.offersListings ?: emptyList() }
                    }
                }
            }
        }
    }
}
