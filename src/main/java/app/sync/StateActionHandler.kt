/*
 * Takes API results emitted by a flow and applies each one to the owning checkout view model; the
 * branch number given at construction picks which field or method receives the data. Every branch
 * follows the same order: decrement the shared SessionClock.pendingRequests counter, hide the
 * loading indicator when it reaches zero, report the response through PaymentErrors.showError,
 * then cast the response data to the type that branch expects and store it or pass it on. Success
 * and error results go through the same steps within a branch, so data carried by an error
 * response is applied just like data from a success. Some branches hand suspending owner calls to
 * newly launched coroutines and attach completion callbacks. The emitted value must be an
 * ApiResult, or the first cast in every branch throws ClassCastException.
 */
package app.sync

import ixsavex.response.IxsaVexItemResponse
import ixsavex.response.GetOfferListingResponse
import app.account.ui.CompletionCallback
import app.base.first.SecondBaseNode
import response.BaseResponse as WidgetsEnvelope
import app.sort2.OrderComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import oq.ApiResult
import oq.ErrorResult
import oq.SuccessResult
import app.model.CartItem
import oz.ProfileItem
import oz.SettingsItem
import oz.StoreLocation
import oz.BaseTimeFilter as TimeFilterPayload
import shop.dto.AddToCartResponse
import shop.dto.TimeFilterResponse
import ry.Item
import app.model.base.Payload
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.forms.hideLoading
import app.dto.dashboard.GetWidgetListItemResponse
import app.dto.dashboard.GetWidgetsListResponse
import yp.launch
import yp.launchPair
import app.analytics4.SessionClock

/**
 * Collects API results for [owner]; [branch] selects which kind of result is handled.
 */
class StateActionHandler(private val owner: CheckoutViewModel, private val branch: Int) : FlowCollector<Any?> {
    /**
     * Called once per value the collected flow emits, on the collector's coroutine. Because branch
     * is fixed for the life of this instance, each instance applies results to one owner target
     * only. Anything emitted that is not an ApiResult fails the cast at the top of every arm, and
     * that exception ends the collection.
     */
    override suspend fun emit(value: Any?) {
        // Branches 0 to 14 each have their own arm. Any other value, negative ones included, falls
        // through to the else arm, which writes the profile.
        when(branch) {
            0 -> {
                // Shadows the parameter with its cast type. Generic arguments are erased, so only
                // the ApiResult type is checked here. A mismatched WrappedResponse type would only
                // fail later, when its fields are read.
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input

                // The counter is shared by every handler instance and is decremented once per
                // result, whatever the outcome. With two requests in flight, the first result
                // takes it from 2 to 1 and the loader stays up; the second takes it to 0 and
                // hideLoading runs.
                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    // Resets to zero so the count never stays negative when more results arrive
                    // than requests were counted. For example, -1 becomes 0 here, so the next
                    // counted request brings it to 1 instead of 0.
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                // Both arms pass a null response code on as "0" and report the response before the
                // data is used.
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        // Called with the same arguments for success and error alike, so the
                        // response code and body are the only inputs that tell the two outcomes
                        // apart.
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val cartResponse = result.response.data as AddToCartResponse?
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        val cartResponse = data as AddToCartResponse?
                    }
                }
                // Runs after either outcome, so the orders reload even when the request reported
                // an error. Branches 0, 1, 11 and 14 are identical and differ only in which
                // request feeds them.
                owner.loadOrders()
            }
            // Same steps as branch 0: count down, report, then reload the orders.
            1 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val cartResponse = result.response.data as AddToCartResponse?
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        val cartResponse = data as AddToCartResponse?
                    }
                }
                owner.loadOrders()
            }
            // Selects the first offer of the first listing and then rebuilds the order summary.
            2 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // The data is cast to Payload and then to GetOfferListingResponse. A
                        // payload of any other Payload type throws ClassCastException, and null
                        // data skips the whole block.
                        val payload = result.response.data as Payload?
                        payload?.let {
                            (it as GetOfferListingResponse).offersListings?.let { listings ->
                                listings.sortedWith(OrderComparator(12))
                                // The first listing is cast to IxsaVexItemResponse. If that
                                // listing is null, or its offers are null or empty, the selection
                                // is left as it was.
                                listings.firstOrNull()?.let { section ->
                                    (section as IxsaVexItemResponse).offers?.let { offers ->
                                        if (offers.isNotEmpty()) {
                                            // Reads the first offer of the same first listing
                                            // again. For listings [A with offers [o1, o2], B],
                                            // selectedOfferState becomes o1.
                                            owner.selectedOfferState.value = listings.firstOrNull()?.offers?.firstOrNull()
                                        }
                                    }
                                }
                                // Runs whenever offersListings is non-null, even when no offer was
                                // selected above. It reads selectedOfferRef, not the
                                // selectedOfferState written just before.
                                owner.buildOrderSummaryItems(owner.selectedOfferRef.value)
                            }
                        }
                    }
                    is ErrorResult<*> -> {
                        // The error arm repeats the success arm's selection logic on the data
                        // carried by the error response.
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        val payload = data as Payload?
                        payload?.let {
                            (it as GetOfferListingResponse).offersListings?.let { listings ->
                                listings.sortedWith(OrderComparator(12))
                                listings.firstOrNull()?.let { section ->
                                    (section as IxsaVexItemResponse).offers?.let { offers ->
                                        if (offers.isNotEmpty()) {
                                            owner.selectedOfferState.value = listings.firstOrNull()?.offers?.firstOrNull()
                                        }
                                    }
                                }
                                owner.buildOrderSummaryItems(owner.selectedOfferRef.value)
                            }
                        }
                    }
                }
            }
            // Passes the listing response straight to handleOrderResult. Null data is passed on as
            // null instead of being skipped, so handleOrderResult must accept null.
            3 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // The cast fails with ClassCastException if non-null data is not a
                        // GetOfferListingResponse.
                        owner.handleOrderResult(result.response.data as GetOfferListingResponse?)
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        owner.handleOrderResult(data as GetOfferListingResponse?)
                    }
                }
            }
            // Hands the node from the response to owner.handleNode.
            4 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // Null data gives a null node, and it is still passed to handleNode.
                        val node = result.response.data as SecondBaseNode?
                        launch(null) {
                            // handleNode runs inside the block given to launch rather than
                            // directly in emit, so it is not part of this call's sequential steps.
                            owner.handleNode(node)
                        }
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        val node = data as SecondBaseNode?
                        launch(null) {
                            owner.handleNode(node)
                        }
                    }
                }
            }
            // Applies the returned cart item to the owner in a new coroutine and attaches a
            // completion callback to that coroutine.
            5 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                // Declared without a value and assigned in both arms. The use below compiles only
                // because these two arms cover every ApiResult.
                val job: Job
                val completion: CompletionCallback
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val cartItem = result.response.data as CartItem?
                        job = CoroutineScope(Dispatchers.Main).launch {
                            // The scope is created here with no parent job, so cancelling the
                            // collector does not cancel this coroutine. It runs on the main
                            // dispatcher.
                            owner.applyCart(cartItem)
                        }
                        // The callback is built with the owner and the fixed argument 3, which
                        // separates it from the one in branch 12.
                        completion = CompletionCallback(owner, 3)
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        val item = data as CartItem?
                        job = CoroutineScope(Dispatchers.Main).launch {
                            owner.applyCart(item)
                        }
                        completion = CompletionCallback(owner, 3)
                    }
                }
                // The callback runs when the job finishes, whether it completes normally, fails or
                // is cancelled. If the job has already finished by now, the callback is invoked
                // immediately.
                job.invokeOnCompletion(completion)
            }
            // Refills the owner's summary list and publishes a flat list of every offer.
            6 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input
                // summaryItems is mutated in place, so anything else holding the same list object
                // sees the change.
                val targetList = owner.summaryItems

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val payload = result.response.data as Payload?
                        if (payload != null) {
                            (payload as GetOfferListingResponse).offersListings?.let { listings ->
                                targetList.clear()
                                // Stores a copy of the listings ordered by OrderComparator(13).
                                targetList.addAll(listings.sortedWith(OrderComparator(13)))
                            }
                        }

                        if (payload != null) {
                            payload.offersListings?.let { listings ->
                                listings.sortedWith(OrderComparator(14))
                                // Collects each listing's offers, skipping null listings and
                                // listings with null offers, then flattens them and drops null
                                // offers. For listings [L1 with offers [a, null], null, L2 with
                                // null offers, L3 with offers [b]], this gives [a, b].
                                val allItems = listings
                                    .mapNotNull { it?.offers }
                                    .flatten()
                                    .mapNotNull { it }
                                // Publishes a new list ordered by OrderComparator(15). If
                                // offersListings is null, the flow keeps its previous value.
                                owner.flatItemsFlow.value = allItems.sortedWith(OrderComparator(15))
                            }
                        }
                    }
                    is ErrorResult<*> -> {
                        // The error arm performs the same two updates on the data carried by the
                        // error response.
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        val payload = data as Payload?
                        if (payload != null) {
                            (payload as GetOfferListingResponse).offersListings?.let { listings ->
                                targetList.clear()
                                targetList.addAll(listings.sortedWith(OrderComparator(13)))
                            }
                        }

                        if (payload != null) {
                            payload.offersListings?.let { listings ->
                                listings.sortedWith(OrderComparator(14))
                                val allItems = listings
                                    .mapNotNull { it?.offers }
                                    .flatten()
                                    .mapNotNull { it }
                                owner.flatItemsFlow.value = allItems.sortedWith(OrderComparator(15))
                            }
                        }
                    }
                }
            }
            // Updates the time filter state from the start, end and time list in the response.
            7 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input
                // Both names refer to the same timeFilterState, so the value read and the value
                // written belong to one holder.
                val currentState = owner.timeFilterState
                val targetFlow = owner.timeFilterState

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // Cast to the aliased BaseTimeFilter and then to TimeFilterResponse. After
                        // that cast, the later payload?. accesses use the response type.
                        val payload = result.response.data as TimeFilterPayload?
                        val currentTimeData = currentState.value
                        // copy keeps every other field of the current state. With null data,
                        // fromTime and toTime become empty strings and timeList becomes empty, so
                        // an error without data resets all three.
                        val timeData = currentTimeData.copy(
                            fromTime = (payload as TimeFilterResponse?)?.startData ?: "",
                            toTime = payload?.endData ?: "",
                            timeList = payload?.timeList ?: emptyList()
                        )
                        // Assigns a new object rather than mutating the old one, so collectors of
                        // the flow see a new value.
                        targetFlow.value = timeData
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        val payload = data as TimeFilterPayload?
                        val currentTimeData = currentState.value
                        val timeData = currentTimeData.copy(
                            fromTime = (payload as TimeFilterResponse?)?.startData ?: "",
                            toTime = payload?.endData ?: "",
                            timeList = payload?.timeList ?: emptyList()
                        )
                        targetFlow.value = timeData
                    }
                }
            }
            // Publishes the sorted sections, requests address suggestions for the first section,
            // and records whether any listings came back.
            8 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input
                val targetStateFlow = owner.hasItems
                val sectionsTarget = owner.sections

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val payload = result.response.data as Payload?
                        if (payload != null) {
                            (payload as GetOfferListingResponse).offersListings?.let { listings ->
                                sectionsTarget.value = listings.sortedWith(OrderComparator(16))

                                // Reads the sorted value back, so the category comes from the
                                // first section after sorting. A null first section or a null
                                // categoryId gives an empty string.
                                val firstSection = sectionsTarget.value?.firstOrNull()
                                val category = firstSection?.categoryId ?: ""
                                // Called only when offersListings is non-null. A response without
                                // listings requests no suggestions.
                                owner.fetchAddressSuggestions(category)
                            }
                        }
                        // This is null when the payload or its listings are null, false for an
                        // empty list, and true otherwise. hasItems can therefore be set to null,
                        // and it is set even when data is missing.
                        val hasListings = payload?.let { it.offersListings?.isNotEmpty() }
                        targetStateFlow.value = hasListings
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        val payload = data as Payload?
                        if (payload != null) {
                            (payload as GetOfferListingResponse).offersListings?.let { listings ->
                                sectionsTarget.value = listings.sortedWith(OrderComparator(16))

                                val firstSection = sectionsTarget.value?.firstOrNull()
                                val category = firstSection?.categoryId ?: ""
                                owner.fetchAddressSuggestions(category)
                            }
                        }
                        val hasListings = payload?.let { it.offersListings?.isNotEmpty() }
                        targetStateFlow.value = hasListings
                    }
                }
            }
            // Stores the store location from the response.
            9 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input
                val storeLocationFlow = owner.storeLocation

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // Null data sets the flow to null and clears any location stored before.
                        storeLocationFlow.value = result.response.data as StoreLocation?
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        // Data carried by an error response replaces the stored location the same
                        // way.
                        storeLocationFlow.value = data as StoreLocation?
                    }
                }
            }
            // Opens the shop page for the first widget in the response.
            10 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val payload = result.response.data as WidgetsEnvelope?
                        if (payload != null) {
                            (payload as GetWidgetsListResponse).widgets?.let { widgets ->
                                if (widgets.isNotEmpty()) {
                                    // The list is non-empty here, but its first element or that
                                    // element's id can still be null. In that case an empty id is
                                    // passed on.
                                    val firstWidgetId = widgets.firstOrNull()?.id ?: ""
                                    // Launched only when the widget list is non-null and
                                    // non-empty. Otherwise no page load starts.
                                    launch(null) {
                                        owner.loadShopPage(firstWidgetId)
                                    }
                                }
                            }
                        }
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        // Any non-null data must be a GetWidgetsListResponse, or the cast throws
                        // ClassCastException.
                        val payload = data as WidgetsEnvelope?
                        if (payload != null) {
                            (payload as GetWidgetsListResponse).widgets?.let { widgets ->
                                if (widgets.isNotEmpty()) {
                                    val firstWidgetId = widgets.firstOrNull()?.id ?: ""
                                    launch(null) {
                                        owner.loadShopPage(firstWidgetId)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Same steps as branch 0: the response is reported and the orders reload after either
            // outcome.
            11 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val cartResponse = result.response.data as AddToCartResponse?
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        val cartResponse = data as AddToCartResponse?
                    }
                }
                owner.loadOrders()
            }
            // Works like branch 5 but calls updateCart and builds its callback with the argument
            // 4.
            12 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                val job: Job
                val completion: CompletionCallback
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // Null data still starts the coroutine, which passes null to updateCart.
                        val cartItem = result.response.data as CartItem?
                        job = CoroutineScope(Dispatchers.Main).launch {
                            owner.updateCart(cartItem)
                        }
                        completion = CompletionCallback(owner, 4)
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        val item = data as CartItem?
                        job = CoroutineScope(Dispatchers.Main).launch {
                            owner.updateCart(item)
                        }
                        completion = CompletionCallback(owner, 4)
                    }
                }
                // Registered after the launch. If the job has already completed, the callback is
                // invoked immediately.
                job.invokeOnCompletion(completion)
            }
            // Stores the settings from the response.
            13 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input
                val targetFlow = owner.settings

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // Null data sets the settings flow to null.
                        targetFlow.value = result.response.data as SettingsItem?
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        targetFlow.value = data as SettingsItem?
                    }
                }
            }
            // Same steps as branch 0: report, then reload the orders.
            14 -> {
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val cartResponse = result.response.data as AddToCartResponse?
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        val cartResponse = data as AddToCartResponse?
                    }
                }
                owner.loadOrders()
            }
            else -> {
                // Handles every branch value outside 0 to 14 and stores the profile from the
                // response.
                val value = value as ApiResult<WrappedResponse<*>>
                val input = value
                val result = input
                val targetFlow = owner.profileFlow

                SessionClock.pendingRequests--
                SessionClock.pendingRequests.toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    launchPair({ }, { })
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // Null data sets the profile flow to null, and non-null data of another
                        // type throws ClassCastException.
                        targetFlow.value = result.response.data as ProfileItem?
                    }
                    is ErrorResult<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        result.response.responseCode == "993"
                        // An error response that carries profile data updates the flow just like a
                        // success.
                        targetFlow.value = data as ProfileItem?
                    }
                }
            }
        }
    }
}
