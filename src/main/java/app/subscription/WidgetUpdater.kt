/*
 * Processes widget API results and pushes them into the view model's state flows. The list mode
 * sorts the widgets into itemState, groups them by widget type into subscriptionState, and
 * rebuilds the primary and secondary id strings. It then launches fetchWidgetInfo and
 * fetchWidgetConfig flows, each collected by a new WidgetUpdater in mode 0 or 1. Every mode first
 * decrements the shared SessionClock count that onStart actions increment, and hides the loader
 * once no request is left. Success and error results go through the same processing after
 * PaymentErrors.showError.
 */
package app.subscription

import app.analytics4.SessionClock
import app.base.first.SecondBaseNode
import app.billpay.ui.SortComparator
import app.dashboard.api.ActionSwitchLambda
import app.dashboard2.DashboardRepository
import app.dto.dashboard.GetWidgetListItemResponse
import app.dto.dashboard.GetWidgetsListResponse
import app.forms.hideLoading
import app.forms.showLoading
import app.remote2.WrappedResponse as ApiResponse
import app.remote2.PaymentErrors
import app.util3.CoreUtils
import concurrency.CoroutineLauncher
import concurrency.launch
import concurrency.launchPair
import dto.vas.response.PackagesWidgetResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import response.BaseResponse as OfferListWrapper
import carousel.RequestBody
import results.ApiResult
import results.ErrorResult
import results.SuccessResult
import bravator.PackageCarousalModel
import response.BaseResponse as WidgetsWrapper

/**
 * Collects widget API results; [mode] 0 handles widget info, 1 handles widget config
 * and any other value handles the widget list itself.
 */
class WidgetUpdater(
    private val viewModel: VasListingViewModel,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * Branches on the mode fixed at construction. Every branch casts the input to ApiResult, so
     * this collector only suits flows that emit ApiResult values.
     */
    override suspend fun emit(input: Any?) {
        when (mode) {
            0 -> {
                val result = input as ApiResult<ApiResponse<*>>
                // Each response undoes one increment made by its request's onStart action, so the
                // count tracks how many requests are still in flight.
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    // Clamping to zero means a surplus response (count 0 dropping to -1) cannot
                    // leave the counter negative. The next onStart then starts again from 1.
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // A positive count means other requests are still outstanding, so the loader
                    // stays visible. A delay step and a timeout check are launched as a pair
                    // instead.
                    CoroutineLauncher.launchPair(
                        DelayCoroutine(),
                        TimeoutCheckCoroutine()
                    )
                }

                // Success and error results both show any error for the response code and then
                // hand the body's data to ListingUpdateCoroutine.
                when (result) {
                    is SuccessResult<*> -> {
                        val body = result.response as ApiResponse<SecondBaseNode>
                        // A missing response code is passed as "0". The whole response and the
                        // flag true go along unchanged, as in every other branch.
                        PaymentErrors.showError(
                            body.responseCode ?: "0",
                            body as ApiResponse<*>,
                            true
                        )
                        val data = body.data
                        data.toString()
                        // The listing update runs in its own coroutine, so emit returns without
                        // waiting for it.
                        CoroutineLauncher.launch(
                            null,
                            ListingUpdateCoroutine(
                                viewModel,
                                data
                            )
                        )
                    }

                    is ErrorResult<*> -> {
                        // Error results still carry a response body, so the same error display and
                        // listing update run as for a success.
                        val body = result.response
                        PaymentErrors.showError(
                            body.responseCode ?: "0",
                            body,
                            true
                        )
                        val data = body.data
                        body.responseCode == "993"
                        (data as SecondBaseNode?).toString()
                        CoroutineLauncher.launch(
                            null, ListingUpdateCoroutine(
                                viewModel,
                                data
                            )
                        )
                    }
                }
            }

            // Widget-config results: the count bookkeeping is the same as in mode 0, but the
            // timeout handling is written inline and the data goes into activeState.
            1 -> {
                val result = input as ApiResult<ApiResponse<*>>
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // With requests still pending, one coroutine only waits 15 s. The other checks
                    // whether the latest request start recorded by onStart is older than 15 s.
                    CoroutineLauncher.launchPair(
                        {
                            delay(15000L)
                        },
                        {
                            // hide the loader if the last request started more than 15 s ago
                            val currentTime = CoreUtils.nowMillis(Unit)
                            val count = SessionClock.count
                            // Example: with a timestamp of 100000 and a check at 116000, 16000 >
                            // 15000, so the count is forced to 0 and the loader hides even though
                            // responses are missing. A request started at 105000 would keep the
                            // loader up.
                            if (currentTime - SessionClock.timestamp > 15000L) {
                                SessionClock.count = 0
                                hideLoading()
                            }
                        }
                    )
                }

                when (result) {
                    is SuccessResult<*> -> {
                        val body =
                            result.response as ApiResponse<OfferListWrapper?>
                        // Any error for the response code is shown first. The list update then
                        // runs whether or not an error was reported.
                        PaymentErrors.showError(
                            body.responseCode ?: "0",
                            body as ApiResponse<*>,
                            true
                        )
                        val data = body.data
                        CoroutineLauncher.launch(null) {
                            if (data != null) {
                                // The data is cast to PackagesWidgetResponse inside the launched
                                // coroutine, so a body of another type throws there rather than in
                                // emit.
                                val listData = (data as PackagesWidgetResponse).listData
                                // A null or empty list leaves activeState untouched, so an empty
                                // config response does not clear what is already displayed.
                                if (listData != null && listData.isNotEmpty()) {
                                    val flow = viewModel.activeState
                                    // The compareAndSet loop rereads the value and retries until
                                    // no concurrent writer got in between. The new value does not
                                    // depend on the old one, so the effect is a plain set.
                                    while (true) {
                                        val currentValue = flow.value
                                        val newValue = listData
                                        if (flow.compareAndSet(currentValue, newValue)) {
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is ErrorResult<*> -> {
                        // The error branch repeats the success handling: the body's data, if it
                        // holds a non-empty list, still replaces activeState.
                        val body = result.response
                        PaymentErrors.showError(
                            body.responseCode ?: "0",
                            body,
                            true
                        )
                        val data = body.data as OfferListWrapper?
                        body.responseCode == "993"
                        CoroutineLauncher.launch(null) {
                            if (data != null) {
                                val listData = (data as PackagesWidgetResponse).listData
                                if (listData != null && listData.isNotEmpty()) {
                                    val flow = viewModel.activeState
                                    while (true) {
                                        val currentValue = flow.value
                                        val newValue = listData
                                        if (flow.compareAndSet(currentValue, newValue)) {
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Widget-list results: this branch derives every listing state and starts the
                // follow-up info and config requests.
                val result = input as ApiResult<ApiResponse<*>>
                val selectedState = viewModel.selectedState
                val itemState = viewModel.itemState
                val subscriptionState = viewModel.subscriptionState
                // The repository is read through accountService.value. It is cast to
                // DashboardRepository for dashboard and menu loading, while the widget fetches are
                // called on it directly.
                val repository = viewModel.accountService
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // With other requests outstanding, the loader stays and two tasks are launched
                    // as a pair, as in the other modes.
                    CoroutineLauncher.launchPair(
                        { ThrottleDelayTask().run() },
                        { IdleCounterResetTask().run() }
                    )
                }

                when (result) {
                    is SuccessResult<*> -> {
                        val body =
                            result.response as ApiResponse<WidgetsWrapper?>
                        // The error display runs before any state is touched, and processing
                        // continues regardless of the response code.
                        PaymentErrors.showError(
                            body.responseCode ?: "0",
                            body as ApiResponse<*>,
                            true
                        )
                        val data = body.data
                        // The cast requires the repository to be a DashboardRepository. Any other
                        // implementation throws here before the states are updated.
                        val dashboardRepository =
                            repository.value as DashboardRepository
                        val primaryIdsBuilder = viewModel.primaryIdsBuilder
                        val secondaryIdsBuilder = viewModel.secondaryIdsBuilder
                        // Dashboard loading is started with a callback bound to this view model
                        // before the widget states are rebuilt.
                        dashboardRepository.loadDashboard(ActionSwitchLambda(viewModel, 13))
                        // widgets is null when data is null or holds no list. In that case
                        // itemState and subscriptionState both become null, and no ids or
                        // follow-up requests are produced.
                        val widgets = (data as GetWidgetsListResponse?)?.widgets
                        while (true) {
                            val currentValue = itemState.value

                            // sortedWith returns a new sorted list for itemState. The grouping
                            // below still uses the response's original order.
                            val newValue =
                                widgets?.let { it.sortedWith(SortComparator(14)) }

                            if (itemState.compareAndSet(currentValue, newValue)) {
                                break
                            }
                        }
                        while (true) {
                            val currentValue = subscriptionState.value
                            // group the widgets by their widget type
                            val newValue =
                                widgets?.let { list ->
                                    val map = LinkedHashMap<String, MutableList<Any?>>()
                                    val iterator = list.iterator()
                                    while (iterator.hasNext()) {
                                        val element = iterator.next()
                                        // A null widgetType is grouped under the empty key, which
                                        // matches no case in the dispatch and so adds no ids.
                                        val widgetType =
                                            (element as GetWidgetListItemResponse).widgetType ?: ""
                                        // A group list is created only when its first item
                                        // arrives, so every group holds at least one item.
                                        var list = map[widgetType]
                                        if (list == null) {
                                            list = ArrayList()
                                            map[widgetType] = list
                                        }
                                        list.add(element)
                                    }
                                    map
                                }
                            // The grouped map replaces subscriptionState with the same retry loop;
                            // the old value plays no part in the new one.
                            if (subscriptionState.compareAndSet(currentValue, newValue)) {
                                break
                            }
                        }
                        // Both shared builders are cleared before refilling, so each list response
                        // replaces the ids from the previous one rather than adding to them.
                        primaryIdsBuilder.clear()
                        secondaryIdsBuilder.clear()
                        // The dispatch iterates the grouped map as stored in subscriptionState. It
                        // is null only when there were no widgets.
                        val map = subscriptionState.value
                        if (map != null) {
                            val entries = map.entries
                            val iterator = entries.iterator()
                            while (iterator.hasNext()) {
                                val entry = iterator.next()
                                val widgetType = entry.key
                                @Suppress("UNCHECKED_CAST") val list = entry.value as List<GetWidgetListItemResponse?>
                                list.toString()
                                // Each widget type routes its items. Carousel, shows, apps,
                                // service and banner types feed the primary ids used for widget
                                // info. The two package types feed the secondary ids used for
                                // widget config. The button grid reloads the menu, and any other
                                // type is skipped.
                                when (widgetType) {
                                    "Generic carousel widget-Games",
                                    "Specific widget for watch-shows",
                                    "Specific widget for apps",
                                    "Specific widget for service",
                                    "Generic carousel widget-Games-Inner",
                                    "Generic carousel widget-Banner-title",
                                    "Generic carousel widget-Banner" -> {
                                        VasListingViewModel.appendPrimaryIds(viewModel, list)
                                    }

                                    "Generic carousel widget-packages-vas" -> {
                                        val firstItem = list.firstOrNull()
                                        // Groups are never empty, so firstOrNull yields the
                                        // group's first item and offerName takes its isBolton
                                        // value.
                                        viewModel.offerName =
                                            firstItem?.isBolton
                                        VasListingViewModel.appendSecondaryIds(viewModel, list)
                                    }

                                    "Specific widget for Packages" -> {
                                        VasListingViewModel.appendSecondaryIds(viewModel, list)
                                    }

                                    "Button grid widget" -> {
                                        // The menu comes from the repository's data source, sorted
                                        // with SortComparator(15), and replaces selectedState. A
                                        // null menu sets selectedState to null.
                                        while (true) {
                                            val currentValue = selectedState.value
                                            val newValue =
                                                (repository.value as DashboardRepository).dataSource.loadMenu()
                                                    ?.let {
                                                        it.sortedWith(
                                                            SortComparator(15)
                                                        )
                                                    }
                                            if (selectedState.compareAndSet(
                                                    currentValue,
                                                    newValue
                                                )
                                            ) {
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        val primaryIdsString = primaryIdsBuilder.toString()
                        // A blank builder means no primary widget type was present, so no
                        // widget-info request is made.
                        if (!primaryIdsString.isBlank()) {
                            val requestBody = primaryIdsBuilder.toString()
                            // After a 100 ms pause, the widget-info flow is collected by a mode-0
                            // updater. Its onStart action raises the count, keeping the loader up
                            // until that response arrives.
                            CoroutineLauncher.launch(null) {
                                delay(100L)
                                repository.value.fetchWidgetInfo(
                                    RequestBody(requestBody)
                                ).onStart(TimestampCoroutine())
                                    .collect(WidgetUpdater(viewModel, 0))
                            }
                        }
                        val secondaryIdsString = secondaryIdsBuilder.toString()
                        if (!secondaryIdsString.isBlank()) {
                            // A trailing comma is removed in place, for example "12,34," becomes
                            // "12,34". The shared builder itself therefore keeps the trimmed text.
                            if (secondaryIdsBuilder.isNotEmpty() && secondaryIdsBuilder.last() == ',') {
                                secondaryIdsBuilder.deleteCharAt(secondaryIdsBuilder.length - 1)
                            }
                            // The id string is captured before launching, so a later clear of the
                            // shared builder by another list response cannot change this request.
                            val secondaryIdsLabel = secondaryIdsBuilder.toString()
                            CoroutineLauncher.launch(null) {
                                delay(100L)
                                // The config request sends the secondary ids with "general" and an
                                // empty third argument. Its result is handled by a mode-1 updater.
                                repository.value.fetchWidgetConfig(
                                    PackageCarousalModel(
                                        secondaryIdsLabel,
                                        "general",
                                        ""
                                    )
                                ).onStart {
                                    // This inline onStart performs the same bookkeeping as
                                    // SessionResumeTracker. The mode-1 response decrements the
                                    // count again.
                                    SessionClock.timestamp = CoreUtils.nowMillis(Unit)
                                    SessionClock.count++
                                    showLoading()
                                }.collect(WidgetUpdater(viewModel, 1))
                            }
                        }
                    }

                    is ErrorResult<*> -> {
                        val body = result.response
                        // The error branch runs the same pipeline as a success, so a failed
                        // response whose data is still a widget list updates every state and
                        // triggers follow-up requests.
                        PaymentErrors.showError(
                            body.responseCode ?: "0",
                            body,
                            true
                        )
                        val data = body.data as WidgetsWrapper?
                        body.responseCode == "993"
                        // The same repository cast applies here, so error handling also requires a
                        // DashboardRepository.
                        val dashboardRepository =
                            repository.value as DashboardRepository
                        val primaryIdsBuilder = viewModel.primaryIdsBuilder
                        val secondaryIdsBuilder = viewModel.secondaryIdsBuilder
                        dashboardRepository.loadDashboard(ActionSwitchLambda(viewModel, 13))
                        // If the error body's data is null or not a widget list, widgets is null.
                        // The states are then set to null and no follow-up request is launched.
                        val widgets = (data as GetWidgetsListResponse?)?.widgets
                        while (true) {
                            val currentValue = itemState.value
                            val newValue =
                                widgets?.let { it.sortedWith(SortComparator(14)) }
                            // itemState is replaced with the sorted copy, exactly as on success.
                            if (itemState.compareAndSet(currentValue, newValue)) {
                                break
                            }
                        }
                        while (true) {
                            val currentValue = subscriptionState.value
                            // group the widgets by their widget type
                            val newValue =
                                widgets?.let { list ->
                                    val map = LinkedHashMap<String, MutableList<Any?>>()
                                    val iterator = list.iterator()
                                    while (iterator.hasNext()) {
                                        val element = iterator.next()
                                        val widgetType =
                                            (element as GetWidgetListItemResponse).widgetType ?: ""
                                        var list = map[widgetType]
                                        if (list == null) {
                                            list = ArrayList()
                                            map[widgetType] = list
                                        }
                                        list.add(element)
                                    }
                                    map
                                }
                            if (subscriptionState.compareAndSet(currentValue, newValue)) {
                                break
                            }
                        }
                        // The builders are cleared before refilling, so an error response also
                        // discards the ids from the previous list.
                        primaryIdsBuilder.clear()
                        secondaryIdsBuilder.clear()
                        val map = subscriptionState.value
                        if (map != null) {
                            val entries = map.entries
                            val iterator = entries.iterator()
                            while (iterator.hasNext()) {
                                val entry = iterator.next()
                                val widgetType = entry.key
                                @Suppress("UNCHECKED_CAST") val list = entry.value as List<GetWidgetListItemResponse?>
                                list.toString()
                                when (widgetType) {
                                    "Generic carousel widget-Games",
                                    "Specific widget for watch-shows",
                                    "Specific widget for apps",
                                    "Specific widget for service",
                                    "Generic carousel widget-Games-Inner",
                                    "Generic carousel widget-Banner-title",
                                    "Generic carousel widget-Banner" -> {
                                        // Primary widget types add their ids through the same
                                        // view-model helper as on success.
                                        VasListingViewModel.appendPrimaryIds(viewModel, list)
                                    }

                                    "Generic carousel widget-packages-vas" -> {
                                        val firstItem = list.firstOrNull()
                                        // offerName is taken from the first item's isBolton, as on
                                        // success.
                                        viewModel.offerName =
                                            firstItem?.isBolton
                                        VasListingViewModel.appendSecondaryIds(viewModel, list)
                                    }

                                    "Specific widget for Packages" -> {
                                        VasListingViewModel.appendSecondaryIds(viewModel, list)
                                    }

                                    "Button grid widget" -> {
                                        // The button grid reloads and sorts the menu into
                                        // selectedState in this branch as well.
                                        while (true) {
                                            val currentValue = selectedState.value
                                            val newValue =
                                                (repository.value as DashboardRepository).dataSource.loadMenu()
                                                    ?.let {
                                                        it.sortedWith(
                                                            SortComparator(15)
                                                        )
                                                    }
                                            if (selectedState.compareAndSet(
                                                    currentValue,
                                                    newValue
                                                )
                                            ) {
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        val primaryIdsString = primaryIdsBuilder.toString()
                        // The widget-info request is skipped when no primary ids were collected.
                        if (!primaryIdsString.isBlank()) {
                            val requestBody = primaryIdsBuilder.toString()
                            CoroutineLauncher.launch(null) {
                                delay(100L)
                                repository.value.fetchWidgetInfo(
                                    RequestBody(requestBody)
                                ).onStart(TimestampCoroutine())
                                    .collect(WidgetUpdater(viewModel, 0))
                            }
                        }
                        val secondaryIdsString = secondaryIdsBuilder.toString()
                        if (!secondaryIdsString.isBlank()) {
                            // The trailing comma is stripped in place before the config request is
                            // built.
                            if (secondaryIdsBuilder.isNotEmpty() && secondaryIdsBuilder.last() == ',') {
                                secondaryIdsBuilder.deleteCharAt(secondaryIdsBuilder.length - 1)
                            }
                            val secondaryIdsLabel = secondaryIdsBuilder.toString()
                            // The follow-up requests wait 100 ms, and their onStart actions raise
                            // the shared count, just as after a success.
                            CoroutineLauncher.launch(null) {
                                delay(100L)
                                repository.value.fetchWidgetConfig(
                                    PackageCarousalModel(
                                        secondaryIdsLabel,
                                        "general",
                                        ""
                                    )
                                ).onStart {
                                    SessionClock.timestamp = CoreUtils.nowMillis(Unit)
                                    SessionClock.count++
                                    showLoading()
                                }.collect(WidgetUpdater(viewModel, 1))
                            }
                        }
                    }
                }
            }
        }
    }
}
