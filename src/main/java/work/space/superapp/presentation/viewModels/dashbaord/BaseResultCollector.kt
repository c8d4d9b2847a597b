/*
 * Handles each dashboard result from a flow. It releases one hold on the shared loader counter,
 * optionally passes the response to the error dialog handler, and merges the stored carousel items
 * with the widgets in the response. The merged list is reordered using a saved position string,
 * stored on the view model, grouped by widget type, and each known group is sent to the matching
 * view model update. The Error branch reads `cacheResponse` and the Success branch reads
 * `responseData`, but both run the same steps in the same order.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import models.DashboardData
import models.DashboardItem
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.common.utils.language
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

/**
 * `showLoader` decides whether a result decrements the global `loaderCount`, `showDialog` decides
 * whether the response goes to `ErrorDialogHandler`, and `model` is the view model whose store is
 * read and whose lists and flows are overwritten.
 */
class BaseResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val model: DashboardViewModel
) :
    FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    /**
     * Each emitted result is handled in full before `emit` returns, so results are processed in
     * the order the upstream flow emits them.
     */
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        when (result) {
            is BaseResult.Error -> {
                if (showLoader) {
                    // `loaderCount` is shared by every loader-showing request, and each result
                    // releases one hold. For example, with a count of 2 the first result leaves 1
                    // and the loader stays visible. The second result brings it to 0 and
                    // `hideLoading` runs.
                    loaderCount--
                    logE("$loaderCount", "currentCount_")
                    if (loaderCount <= 0) {
                        // Resets the counter to zero so an extra result can never leave it below
                        // zero.
                        loaderCount = 0
                        hideLoading()
                    } else {
                        launchOnIOWithMainCompletion(loaderIoTask(), loaderMainTask())
                    }
                }
                val code = CodeDescription(result.cacheResponse.responseCode ?: "0", result.cacheResponse.responseDesc)
                // A null response code is passed as "0", and `showLoader` is forwarded to the
                // handler.
                if (showDialog) ErrorDialogHandler.errorHandle(result.cacheResponse.responseCode ?: "0", result.cacheResponse, showLoader)
                val data: DashboardData? = result.cacheResponse.data as DashboardData?
                data?.widgets?.toString()?.let { logE(it, "___WL false") }
                val list = mutableListOf<DashboardItem>()
                // The list starts with the stored carousel items, and response widgets are
                // appended after them. If `data` or its widgets are null, only the stored items
                // remain.
                list.addAll(model.dashboardStore.carouselItems)
                for (linesp in list) {
                    logE(linesp.style.toString(), "dataList_ D")
                }
                data?.widgets?.forEachIndexed { _, m ->
                    run {
                        // Widgets without `sortOrder` are dropped. Otherwise `sortOrder` becomes
                        // the initial position, a null id becomes the text "null", and a null
                        // title becomes "".
                        if (m.sortOrder != null) {
                            list.add(
                                DashboardItem(
                                    m.sortOrder.toInt(),
                                    model.styleFor(m.widgetType),
                                    m,
                                    m.widgetType,
                                    m.id ?: "null",
                                    m.widgetTitle ?: ""
                                )
                            )
                        }
                    }
                }
                // Saved order entries look like "position%widgetTitle", separated by commas
                val listp = model.dashboardStore.carouselFlow
                logE("$listp", "listDAS_ $language")

                if (listp != null) {
                    // For example, "2%Videos,1%Banner" gives the first item titled Videos position
                    // 2 and the first item titled Banner position 1. Entries without "%" are
                    // skipped, and items not named keep their `sortOrder`.
                    val split = listp.split(",")
                    for (s in split) {
                        val liu = s.split("%")
                        if (liu.size > 1) {
                            var tempList: DashboardItem? = null
                            for (linesp in list) {
                                logE(" ${linesp.widgetTitle} ${linesp.identifier} == ${liu[1]}", "data_")
                                if (linesp.widgetTitle == liu[1]) {
                                    tempList = linesp
                                    break
                                }
                            }
                            tempList?.let {
                                it.position = liu[0].toInt()
                            }
                        }
                    }
                    // `sortBy` is stable, so items with equal positions keep insertion order, with
                    // stored carousel items ahead of response widgets.
                    if (list.size > 1) {
                        list.sortBy { it.position }
                    }
                } else {
                    if (list.size > 1) {
                        list.sortBy { it.position }
                    }
                }

                for (linesp in list) {
                    logE("${linesp.identifier} ${linesp.widgetID}", "current_")
                }
                for (linesp in list) {
                    logE(linesp.style.toString(), "dataList_ DD")
                }
                // The whole merged and sorted list replaces the previous contents.
                model.localDashboardListForUpdate.clear()
                model.localDashboardListForUpdate.addAll(list)
                for (linesp in model.dashboardList.toList()) {
                    logE(linesp.style.toString(), "dataList_ Inner")
                }


                // `groupBy` keeps keys in first-seen order and keeps items in list order, so each
                // group stays sorted by position. Items with no model or widget type are grouped
                // under "".
                model.getUniqueWidgetList.update {
                    list.groupBy { item -> item.model?.widgetType ?: "" }
                }
                // Cleared before dispatch, so the check after the loop reflects only this result.
                model.widgetIds.clear()
                // Only the widget types listed here reach the model, and any other group,
                // including "", is ignored. The transactions group calls `openTransactions`
                // without its list, and the guest group is applied only when `Tools.isGuest()` is
                // true.
                model.getUniqueWidgetList.value?.forEach { (title, list) ->
                    when (title) {
                        "Generic carousel vas-categories" -> {
                            model.updateDashboardList(list)
                        }
                        "Generic carousel widget-Banner" -> {
                            model.updateDashboardList(list)
                        }
                        "Specific widget for vas-main" -> {
                            model.updateDashboardList(list)
                        }
                        "Specific widget for ixveZo" -> {
                            model.updateDashboardList(list)
                        }
                        "Specific widget for transactions" -> {
                            model.transactionsWidget.openTransactions()
                        }
                        "Specific widget for videos" -> {
                            model.updateDashboardList(list)
                        }
                        "Specific widget for guest" -> {
                            if (Tools.isGuest()) {
                                model.updateDashboardList(list)
                            }
                        }
                    }

                }
                // The notification count update runs only when the string form of `widgetIds` is
                // not blank.
                if (model.widgetIds.toString().isNotBlank()) {
                    model.updateNotificationCount(model.widgetIds.toString())
                }

            }
            is BaseResult.Success -> {
                // Same loader release as the Error branch, so success and failure each free
                // exactly one hold.
                if (showLoader) {
                    loaderCount--
                    logE("$loaderCount", "currentCount_")

                    if (loaderCount <= 0) {
                        loaderCount = 0
                        hideLoading()
                    } else {
                        launchOnIOWithMainCompletion(loaderIoTask(), loaderMainTask())

                    }
                }
                val code = CodeDescription(result.responseData.responseCode ?: "0", result.responseData.responseDesc)
                if (showDialog) ErrorDialogHandler.errorHandle(result.responseData.responseCode ?: "0", result.responseData, showLoader)

                val data = result.responseData.data
                // `isCached` is used only to build the log tag below.
                val isCached = result.responseData.responseCode == "993"

                val up = data as DashboardData?
                up?.widgets?.toString()?.let { logE(it, "___WL ${isCached.not()}") }

                val list = mutableListOf<DashboardItem>()
                list.addAll(model.dashboardStore.carouselItems)
                for (linesp in list) {
                    logE(linesp.style.toString(), "dataList_ D")
                }
                // Same widget-to-item mapping as the Error branch, but read from `responseData`
                // instead of `cacheResponse`.
                up?.widgets?.forEachIndexed { _, m ->
                    run {
                        if (m.sortOrder != null) {
                            list.add(
                                DashboardItem(
                                    m.sortOrder.toInt(),
                                    model.styleFor(m.widgetType),
                                    m,
                                    m.widgetType,
                                    m.id ?: "null",
                                    m.widgetTitle ?: ""
                                )
                            )
                        }
                    }
                }
                // Saved order entries look like "position%widgetTitle", separated by commas
                val listp = model.dashboardStore.carouselFlow
                logE("$listp", "listDAS_ $language")

                if (listp != null) {
                    // Same saved-order parsing as the Error branch: a comma-separated list of
                    // "position%widgetTitle" entries, applied to the first item with a matching
                    // title.
                    val split = listp.split(",")
                    for (s in split) {
                        val liu = s.split("%")
                        if (liu.size > 1) {
                            var tempList: DashboardItem? = null
                            for (linesp in list) {
                                logE(" ${linesp.widgetTitle} ${linesp.identifier} == ${liu[1]}", "data_")
                                if (linesp.widgetTitle == liu[1]) {
                                    tempList = linesp
                                    break
                                }
                            }
                            tempList?.let {
                                it.position = liu[0].toInt()
                            }
                        }
                    }
                    if (list.size > 1) {
                        list.sortBy { it.position }
                    }
                } else {
                    if (list.size > 1) {
                        list.sortBy { it.position }
                    }
                }

                for (linesp in list) {
                    logE("${linesp.identifier} ${linesp.widgetID}", "current_")
                }
                for (linesp in list) {
                    logE(linesp.style.toString(), "dataList_ DD")
                }
                // The view model's update list is overwritten with this result's list, so the most
                // recent result always replaces the previous one.
                model.localDashboardListForUpdate.clear()
                model.localDashboardListForUpdate.addAll(list)
                for (linesp in model.dashboardList.toList()) {
                    logE(linesp.style.toString(), "dataList_ Inner")
                }


                model.getUniqueWidgetList.update {
                    list.groupBy { item -> item.model?.widgetType ?: "" }
                }
                model.widgetIds.clear()
                // Same dispatch table as the Error branch. Transactions opens its widget, and the
                // guest group is applied only for guest users.
                model.getUniqueWidgetList.value?.forEach { (title, list) ->
                    when (title) {
                        "Generic carousel vas-categories" -> {
                            model.updateDashboardList(list)
                        }
                        "Generic carousel widget-Banner" -> {
                            model.updateDashboardList(list)
                        }
                        "Specific widget for vas-main" -> {
                            model.updateDashboardList(list)
                        }
                        "Specific widget for ixveZo" -> {
                            model.updateDashboardList(list)
                        }
                        "Specific widget for transactions" -> {
                            model.transactionsWidget.openTransactions()
                        }
                        "Specific widget for videos" -> {
                            model.updateDashboardList(list)
                        }
                        "Specific widget for guest" -> {
                            if (Tools.isGuest()) {
                                model.updateDashboardList(list)
                            }
                        }
                    }

                }
                if (model.widgetIds.toString().isNotBlank()) {
                    model.updateNotificationCount(model.widgetIds.toString())
                }

            }
        }
    }

    /**
     * Both task factories return empty suspend lambdas, so the launch made while other holds
     * remain runs no work on either dispatcher.
     */
    private fun loaderIoTask(): suspend () -> Unit = { }
    private fun loaderMainTask(): suspend () -> Unit = { }
}
