/*
 * Receives API results for the home screen and routes them by a stateIndex fixed at construction:
 * 0 handles a SecondBaseNode response, 1 a notification count, and any other value a widget list.
 * Branch 0 and the widget branch pair with counterUpdate. They decrement the shared
 * SessionClock.pendingCount it increments and hide the loader once it reaches zero. Every branch
 * first passes the response code to PaymentErrors.showError. The widget branch merges default and
 * server widgets, applies the saved order, publishes the list to recentScreens, groups it by type
 * into menuState, and then starts follow-up loads from the collected keys.
 */
package app.home

import appstate.AppUtils
import app.analytics4.SessionClock
import app.apiresult.ApiResult
import app.apiresult.ErrorResult
import app.apiresult.SuccessResult
import app.base.first.SecondBaseNode
import app.coroutines.CoroutineLauncher
import app.dto.dashboard.GetWidgetsListResponse
import app.forms.hideLoading
import app.debug.DebugText
import app.notificationcount.NotificationCountResponse
import app.reorder2.ReorderableItem
import app.remote2.AppSession
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Each instance serves one kind of response for its whole life, and every branch writes into state
 * held by owner rather than into fields of its own.
 */
class FeedCollector(
    private val owner: HomeViewModel,
    private val stateIndex: Int
) : FlowCollector<ApiResult<WrappedResponse<Any?>>> {

    // stateIndex selects which kind of response this collector handles
    override suspend fun emit(result: ApiResult<WrappedResponse<Any?>>) {
        // Any index other than 0 or 1 falls into the widget-list branch.
        when (stateIndex) {
            0 -> {
                // Undoes the increment made by counterUpdate. The clamp below also covers more
                // results arriving than were counted: -1 is reset to 0 and the loader is hidden.
                SessionClock.pendingCount--
                if (SessionClock.pendingCount <= 0) {
                    SessionClock.pendingCount = 0
                    hideLoading()
                } else {
                    // While other requests are still pending the loader stays up, and the idle
                    // waiter and then the timeout checker are invoked in one launched coroutine
                    // instead.
                    CoroutineLauncher.launch(null) { IdleDelayWaiterThree()(); IdleTimeoutCheckerAlt()() }
                }
                // Success and error results take the same path, so an error response that still
                // carries data is processed exactly like a success.
                when (result) {
                    is SuccessResult -> {
                        val response = result.response
                        val code = response.responseCode
                        // A missing response code is reported as "0".
                        PaymentErrors.showError(code ?: "0", response, true)
                        // The nullable cast accepts an absent body but throws ClassCastException
                        // if data is present with a different type.
                        val node = response.data as SecondBaseNode?
                        node.toString()
                        // The reset action is launched even when node is null, receiving whatever
                        // the response carried.
                        CoroutineLauncher.launch(null) { SelectionResetAction(owner, node)() }
                    }
                    is ErrorResult -> {
                        val response = result.response
                        val code = response.responseCode
                        PaymentErrors.showError(code ?: "0", response, true)
                        val failedResponse = result.response
                        val data = failedResponse.data
                        val hasOtherCode = !(failedResponse.responseCode == "993")
                        val node = data as SecondBaseNode?
                        node.toString()
                        CoroutineLauncher.launch(null) { SelectionResetAction(owner, node)() }
                    }
                }
            }
            // This branch leaves SessionClock.pendingCount and the loader alone, and it calls
            // showError with false where the other two branches pass true.
            1 -> {
                val balance = owner.notificationFlow
                when (result) {
                    is SuccessResult -> {
                        val response = result.response
                        val code = response.responseCode
                        PaymentErrors.showError(code ?: "0", response, false)
                        val countResponse = response.data as NotificationCountResponse?
                        val count = countResponse?.notificationCount
                        // A missing body or count leaves the previously published value in
                        // notificationFlow untouched. For example, a body with notificationCount 5
                        // publishes 5, and a body without one keeps the old number.
                        if (count != null) {
                            balance.update { count }
                        }
                    }
                    is ErrorResult -> {
                        val response = result.response
                        val code = response.responseCode
                        PaymentErrors.showError(code ?: "0", response, false)
                        val failedResponse = result.response
                        val data = failedResponse.data
                        val hasOtherCode = !(failedResponse.responseCode == "993")
                        val countResponse = data as NotificationCountResponse?
                        val count = countResponse?.notificationCount
                        if (count != null) {
                            balance.update { count }
                        }
                    }
                }
            }
            else -> {
                // These owner members are read once up front. sessionService is passed on to
                // RefreshDataCoroutine when a transactions group appears, and recentScreens and
                // menuState receive the built list.
                val lazyViewModel = owner.sessionService
                val profileList = owner.profileRepository
                val recent = owner.recentScreens
                val menu = owner.menuState
                // Same pending-count bookkeeping as branch 0, except that IdleDelayWaiterAlt is
                // the waiter launched while requests remain.
                SessionClock.pendingCount--
                if (SessionClock.pendingCount <= 0) {
                    SessionClock.pendingCount = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launch(null) { IdleDelayWaiterAlt()(); IdleTimeoutCheckerAlt()() }
                }
                when (result) {
                    is SuccessResult -> {
                        val response = result.response
                        val code = response.responseCode
                        PaymentErrors.showError(code ?: "0", response, true)
                        val widgetsResponse = response.data as GetWidgetsListResponse?
                        widgetsResponse?.widgets?.toString()
                        // The list starts with the repository's default items, so they are
                        // published even when the server sends no widgets.
                        val listNode = mutableListOf<ReorderableItem>()
                        val repository = owner.profileRepository
                        val builder = owner.idBuilder
                        listNode.addAll(app.dashboard2.DashboardRepository.defaultItems())
                        for (item in listNode) {
                            item.item.toString()
                        }
                        val widgets = widgetsResponse?.widgets
                        if (widgets != null) {
                            widgets.forEachIndexed { _, widget ->
                                val sortOrder = widget.sortOrder
                                // Widgets without a sortOrder are dropped. The rest become items
                                // whose initial index is the server sort order, with a null id
                                // stored as the text "null" and a null title as an empty string.
                                if (sortOrder != null) {
                                    val parseInt = sortOrder.toInt()
                                    listNode.add(ReorderableItem(parseInt, HomeViewModel.parseWidgetType(owner, widget.widgetType), widget, widget.widgetType, widget.id ?: "null", widget.widgetTitle ?: ""))
                                }
                            }
                        }
                        // When a saved layout exists, it overrides the starting index of matching
                        // items by title.
                        val savedDashboard = owner.profileRepository.getSavedDashboard()
                        DebugText.of("listDAS_ ${AppSession.savedLanguage}")
                        if (savedDashboard != null) {
                            // Saved entries have the form "index%title"
                            savedDashboard.split(",").map { entry ->
                                val parts = entry.split("%")
                                // Entries without a % are skipped, and anything after a second %
                                // is ignored. parts[0] must parse as an integer, or toInt throws
                                // NumberFormatException and aborts the whole result.
                                if (parts.size > 1) {
                                    var match: ReorderableItem? = null
                                    for (item in listNode) {
                                        // Matching stops at the first item with that title, so
                                        // with duplicate titles only the earliest is reindexed. A
                                        // saved title with no matching item changes nothing.
                                        if (item.widgetTitle == parts[1]) {
                                            match = item
                                            break
                                        }
                                    }
                                    if (match != null) {
                                        // For example, saved text "2%News,0%Offers" sets the News
                                        // item's index to 2 and the Offers item's to 0. Every
                                        // other item keeps its server or default index.
                                        match.index = parts[0].toInt()
                                    }
                                }
                            }
                            // A saved layout sorts with SortComparator(4), and no saved layout
                            // uses SortComparator(3). Lists of zero or one item are left as they
                            // are.
                            if (listNode.size > 1) {
                                listNode.sortWith(SortComparator(4))
                            }
                        } else if (listNode.size > 1) {
                            listNode.sortWith(SortComparator(3))
                        }
                        for (item in listNode) {
                            item.identifier
                        }
                        for (item in listNode) {
                            item.item.toString()
                        }
                        // recentScreens is replaced wholesale, so entries from an earlier response
                        // never remain alongside the new ones.
                        recent.clear()
                        recent.addAll(listNode)
                        val iterator = recent.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().item.toString()
                        }
                        // Group the items by widget type
                        do {
                            // Compare-and-set loop: the grouping is rebuilt from listNode on every
                            // attempt. It is published only if menuState still holds the value
                            // read here, and the loop retries if another writer changed it in
                            // between.
                            val previous = menu.value
                            // LinkedHashMap keeps groups in the order each type first appears in
                            // the sorted list, and items inside a group keep their sorted order.
                            val grouped = LinkedHashMap<String, MutableList<ReorderableItem>>()
                            for (item in listNode) {
                                // Items without a model, or whose model has no widgetType, are
                                // grouped under the empty string.
                                val type = item.model?.widgetType ?: ""
                                var group = grouped[type]
                                if (group == null) {
                                    group = mutableListOf()
                                    grouped[type] = group
                                }
                                group.add(item)
                            }
                        } while (!menu.compareAndSet(previous, grouped))
                        // The builder is cleared before the type dispatch below, so its text
                        // afterwards reflects only this response.
                        builder.clear()
                        // menuState is read again rather than reusing grouped, so the dispatch
                        // sees whichever map is current at this point.
                        val widgetsByType = menu.value
                        if (widgetsByType != null) {
                            for ((key, items) in widgetsByType.entries) {
                                // Only the listed types act. The five service types, and the guest
                                // type when AppUtils.isTrueConfig() holds, go to
                                // appendServiceKeys. A transactions group starts a refresh, and
                                // every other type is ignored.
                                when (key) {
                                    "Specific widget for vas-main",
                                    "Specific widget for ixveZo",
                                    "Specific widget for videos",
                                    "Generic carousel vas-categories",
                                    "Generic carousel widget-Banner" -> HomeViewModel.appendServiceKeys(owner, items)
                                    "Specific widget for transactions" -> {
                                        // Runs at most once per result, because grouping yields
                                        // one group per type.
                                        CoroutineLauncher.launch(null) { RefreshDataCoroutine(lazyViewModel)() }
                                    }
                                    "Specific widget for guest" -> {
                                        if (AppUtils.isTrueConfig()) {
                                            HomeViewModel.appendServiceKeys(owner, items)
                                        }
                                    }
                                }
                            }
                        }
                        val keysText = builder.toString()
                        // Follow-up loading starts only when the builder holds non-whitespace
                        // text. The keys are captured as a String before launching, so a later
                        // clear of the builder does not change what the coroutine receives.
                        if (!keysText.isBlank()) {
                            val keys = builder.toString()
                            CoroutineLauncher.launch(null) { LoadAfterDelay(owner, keys)() }
                        }
                    }
                    is ErrorResult -> {
                        // Mirrors the success branch step for step, so a failed response that
                        // still carries a widget list updates the dashboard. Without a list, only
                        // the default items, reordered by any saved layout, are published.
                        val response = result.response
                        val code = response.responseCode
                        PaymentErrors.showError(code ?: "0", response, true)
                        val failedResponse = result.response
                        val data = failedResponse.data
                        val hasOtherCode = !(failedResponse.responseCode == "993")
                        val widgetsResponse = data as GetWidgetsListResponse?
                        val widgetsText = widgetsResponse?.widgets?.toString()
                        // The debug text is written only when the error response actually carried
                        // a widget list.
                        if (widgetsText != null) {
                            DebugText.of("___WL $hasOtherCode")
                        }
                        val listNode2 = mutableListOf<ReorderableItem>()
                        val repository = owner.profileRepository
                        val builder = owner.idBuilder
                        listNode2.addAll(app.dashboard2.DashboardRepository.defaultItems())
                        for (item in listNode2) {
                            item.item.toString()
                        }
                        val widgets = widgetsResponse?.widgets
                        if (widgets != null) {
                            widgets.forEachIndexed { _, widget ->
                                val sortOrder = widget.sortOrder
                                if (sortOrder != null) {
                                    val parseInt = sortOrder.toInt()
                                    listNode2.add(ReorderableItem(parseInt, HomeViewModel.parseWidgetType(owner, widget.widgetType), widget, widget.widgetType, widget.id ?: "null", widget.widgetTitle ?: ""))
                                }
                            }
                        }
                        val savedDashboard = owner.profileRepository.getSavedDashboard()
                        DebugText.of("listDAS_ ${AppSession.savedLanguage}")
                        // Same saved-order rules as the success branch: the first title match
                        // wins, and a non-integer index throws.
                        if (savedDashboard != null) {
                            // Saved entries have the form "index%title"
                            savedDashboard.split(",").map { entry ->
                                val parts = entry.split("%")
                                if (parts.size > 1) {
                                    var match: ReorderableItem? = null
                                    for (item in listNode2) {
                                        if (item.widgetTitle == parts[1]) {
                                            match = item
                                            break
                                        }
                                    }
                                    if (match != null) {
                                        match.index = parts[0].toInt()
                                    }
                                }
                            }
                            if (listNode2.size > 1) {
                                listNode2.sortWith(SortComparator(4))
                            }
                        } else if (listNode2.size > 1) {
                            listNode2.sortWith(SortComparator(3))
                        }
                        for (item in listNode2) {
                            item.identifier
                        }
                        for (item in listNode2) {
                            item.item.toString()
                        }
                        recent.clear()
                        recent.addAll(listNode2)
                        val iterator = recent.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().item.toString()
                        }
                        // Group the items by widget type
                        do {
                            // Same compare-and-set retry as the success branch, with groups in
                            // first-appearance order.
                            val previous = menu.value
                            val grouped = LinkedHashMap<String, MutableList<ReorderableItem>>()
                            for (item in listNode2) {
                                val type = item.model?.widgetType ?: ""
                                var group = grouped[type]
                                if (group == null) {
                                    group = mutableListOf()
                                    grouped[type] = group
                                }
                                group.add(item)
                            }
                        } while (!menu.compareAndSet(previous, grouped))
                        // Cleared here as well, so keys from any earlier result cannot leak into
                        // this load.
                        builder.clear()
                        val widgetsByType = menu.value
                        if (widgetsByType != null) {
                            for ((key, items) in widgetsByType.entries) {
                                when (key) {
                                    "Specific widget for vas-main",
                                    "Specific widget for ixveZo",
                                    "Specific widget for videos",
                                    "Generic carousel vas-categories",
                                    "Generic carousel widget-Banner" -> HomeViewModel.appendServiceKeys(owner, items)
                                    "Specific widget for transactions" -> {
                                        CoroutineLauncher.launch(null) { RefreshDataCoroutine(lazyViewModel)() }
                                    }
                                    "Specific widget for guest" -> {
                                        if (AppUtils.isTrueConfig()) {
                                            HomeViewModel.appendServiceKeys(owner, items)
                                        }
                                    }
                                }
                            }
                        }
                        val keysText = builder.toString()
                        // LoadAfterDelay starts under the same non-blank condition as in the
                        // success branch.
                        if (!keysText.isBlank()) {
                            val keys = builder.toString()
                            CoroutineLauncher.launch(null) { LoadAfterDelay(owner, keys)() }
                        }
                    }
                }
            }
        }
    }
}
