/*
 * Routes each value from a collected flow, by the integer `kind` fixed at construction, into
 * callbacks, view-model state, navigation or coroutines launched on Dispatchers.Main. For API
 * results, most kinds first decrement the shared SessionClock.count and hide the loader at zero.
 * They then report the code through PaymentErrors.showError and hand the typed body to the
 * receiver in `target` or `argument`. Success and failure branches mostly repeat the same steps,
 * so the body is delivered either way. Other kinds react to UiState, selection events, category
 * lists, or non-empty lists that clear the session and return to the start route.
 */
package app.dashboard

import payment.response.SubscriberTypeResponse
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.analytics4.SessionClock
import app.model2.TranslationsResponse
import app.search.SplashCallbackInvoker
import app.search.SplashMapInvoker
import app.search.StartupController
import app.dashboard2.DashboardRepository
import app.model.items.FullScreenOverlayResponse
import app.contactinfo.ProfileUpdateViewModel
import app.search.SearchController
import routes.StartRoute
import app.model.tasks.FilterResponse
import app.model.tasks.UsageHistoryFiltersResponse
import app.swipe.SwipeViewModel
import form.FormState
import app.navhost.NavHostState
import app.forms.show as showOverlay
import app.remote2.CodeDescription
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import apiresult.ApiFailure
import apiresult.ApiResult
import apiresult.ApiSuccess
import actions.ConfigProvider
import catalog.ProductCategory
import catalog.ProductDetails
import catalogscreen.CatalogViewModel
import categories.Category
import categories.CategoryPayload
import categoryscreen.CategoryScreenModel
import categoryscreen.CategoryUpdateTask
import app.offers2.ItemComparator
import download.DownloadViewModel
import download.ResultCallback
import downloaddata.DownloadResponse
import events.SelectionEvent
import filters.FilterState
import home.LaunchResponseTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launchdata.LaunchResponse
import offerdata.OfferPageData
import offers.OfferDetails
import offerlist.OfferPage
import offers.OfferOpenedTask
import offers.OffersViewModel
import payment.PaymentResultTask
import payment.PaymentViewModel
import paymentdata.PaymentResponse
import app.superview.SuperViewResponse
import launcher.CoroutineLauncher
import launcher.launchPair
import tasks.TaskRunner
import translations.TranslationStore
import uistate.UiError
import uistate.UiLoading
import uistate.UiState
import uistate.UiSuccess
import app.remote.operation.MemberOperationResponse
import ui2.hideLoading

/**
 * One FlowCollector whose behaviour is chosen by `kind`. `target` and `argument` are untyped, and
 * each branch casts them to the types its kind expects. If the objects do not fit the kind, the
 * first emit throws ClassCastException. Kinds 16 and 18–21 call private helpers.
 */
class SuspendDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : FlowCollector<Any?> {

    /**
     * Kind 16. Replaces catalog categoryItems with the sorted items of the category whose name
     * matches `argument`, ignoring case. The emitted list is only cast, never read, so its
     * contents do not matter, but a value that is not a List throws. When categories is null or
     * empty, categoryItems keeps its old value. When no category matches, or the match has null
     * items, categoryItems is set to null. Example: categories named "Games" and "Music" with
     * argument "music" yield Music's items sorted by ItemComparator(18).
     */
    private fun updateCategoryItems(value: Any?) {
        value as List<*>
        val viewModel = target as CatalogViewModel
        val categories = viewModel.categories
        val current = categories.value as Collection<*>?
        if (current != null && !current.isEmpty()) {
            val items = viewModel.categoryItems
            val categoryName = argument as String?
            items.update {
                val all = categories.value as Iterable<*>?
                var sorted: List<Any?>? = null
                if (all != null) {
                    var match: Any? = null
                    // The first match wins, and null entries and categories with a null name are
                    // skipped. A null categoryName matches nothing, since equals with null on a
                    // non-null name is false.
                    for (candidate in all) {
                        val category = candidate as Category? ?: continue
                        val name = (category as ProductCategory).name
                        if (name != null && name.equals(categoryName, ignoreCase = true)) {
                            match = candidate
                            break
                        }
                    }
                    val category = match as Category?
                    if (category != null) {
                        val entries = (category as ProductCategory).items
                        if (entries != null) {
                            // sortedWith returns a new list, so the category's own items keep
                            // their original order.
                            sorted = entries.sortedWith(ItemComparator(18))
                        }
                    }
                }
                // The lambda's result becomes the new value, so any path that leaves sorted null
                // clears the shown items.
                sorted
            }
        }
    }

    /**
     * Kind 18. Sets the Boolean state in `target` to true and stores the event's position in the
     * int state from `argument`; both writes happen on every event, even when the position is
     * unchanged.
     */
    private fun applySelection(value: Any?) {
        val event = value as SelectionEvent
        (target as MutableState<Boolean>).value = true
        (argument as MutableIntState).intValue = event.position
    }

    /**
     * Kind 19. An empty list does nothing. Any non-empty list, whatever it holds, clears the
     * session and the cache, then navigates to the start route within "root_graph". Finally it
     * cancels the scope passed as `argument`.
     */
    private fun logoutIfNotEmpty(value: Any?) {
        val entries = value as List<*>
        val handler = target as SearchController
        if (!entries.isEmpty()) {
            handler.clearSession()
            handler.clearCache()
            NavHostState.navigate(handler.navController, StartRoute.destination.route(), "root_graph")
            (argument as CoroutineScope).cancel(null)
        }
    }

    /**
     * Success and failure take the same path, with response handling run without the flag the
     * loader-tracking kinds pass. Translations found in the payload are applied; otherwise
     * SplashMapInvoker hands the source's translations to the callback.
     */
    private fun applyTranslations(value: Any?) {
        val result = value as ApiResult<WrappedResponse<*>>
        val source = argument as StartupController
        val callback = target as Function1<Any?, Any?>
        // Both branches do the same work, and the split only narrows the type. A result that is
        // neither ApiSuccess nor ApiFailure throws NoWhenBranchMatchedException, as in every API
        // kind below.
        when (result) {
            is ApiSuccess<*> -> {
                val response = result.response
                PaymentErrors.showError(response.responseCode ?: "0", response, false)
                val payload = result.response.data as TranslationsResponse?
                val translations = if (payload != null) payload.configurations else null
                if (payload != null && translations != null) {
                    // Both invokers receive the callback and run through TaskRunner.run(null)
                    // rather than inline. An empty configurations value still takes this path,
                    // since only null is tested.
                    TaskRunner.run(null) { SplashCallbackInvoker(callback, translations)() }
                } else {
                    TaskRunner.run(null) { SplashMapInvoker(callback, source)() }
                }
            }
            is ApiFailure<*> -> {
                val response = result.response
                PaymentErrors.showError(response.responseCode ?: "0", response, false)
                val payload = result.response.data as TranslationsResponse?
                val translations = if (payload != null) payload.configurations else null
                if (payload != null && translations != null) {
                    TaskRunner.run(null) { SplashCallbackInvoker(callback, translations)() }
                } else {
                    TaskRunner.run(null) { SplashMapInvoker(callback, source)() }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Kind 21. Both outcomes report the code with flag false. They then run a PaymentResultTask
     * through TaskRunner with the view model, the callback from `argument` and the payment body,
     * which is null when the response carries none. The loader counter is not touched.
     */
    private fun showPaymentResult(value: Any?) {
        val result = value as ApiResult<WrappedResponse<*>>
        val callback = argument as ResultCallback
        val viewModel = target as PaymentViewModel
        when (result) {
            is ApiSuccess<*> -> {
                val response = result.response
                PaymentErrors.showError(response.responseCode ?: "0", response, false)
                val payment = result.response.data as PaymentResponse?
                TaskRunner.run(null, PaymentResultTask(viewModel, payment, callback, null))
            }
            is ApiFailure<*> -> {
                val response = result.response
                PaymentErrors.showError(response.responseCode ?: "0", response, false)
                val payment = result.response.data as PaymentResponse?
                TaskRunner.run(null, PaymentResultTask(viewModel, payment, callback, null))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Most API kinds (0–5, 7, 8, 11, 12, 14, 15) first update SessionClock.count and only then handle
     * the result. Kinds 6, 10, 13, 16 and 18–21 never touch the counter. Throughout, a missing
     * response code is passed on as "0".
     */
    override suspend fun emit(value: Any?) {
        // There is no else branch, so kinds 9, 17 and any value outside 0–21 fall through and the
        // emitted value is dropped.
        when (kind) {
            0 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val onStatus = target as Function1<Any?, Any?>
                // One request finished: hide the loader once no request is pending.
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    // Both 1 → 0 and an extra decrement 0 → -1 land here. The reset keeps the
                    // counter from staying negative, so the next request starts again from 0.
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // With requests still pending, e.g. count 3 → 2, the loader stays up and the
                    // IdleDelayBeforeCheck and IdleTimeoutCheck pair is launched instead.
                    CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
                }
                // In both branches onStatus is invoked before PaymentErrors.showError, so the
                // status callback sees the code first.
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        onStatus.invoke(CodeDescription(response.responseCode ?: "0", response.responseDesc))
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // On success the body is only cast, and a body of another type throws
                        // ClassCastException here; `argument` is not called on this path.
                        response.data as MemberOperationResponse?
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        onStatus.invoke(CodeDescription(response.responseCode ?: "0", response.responseDesc))
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = response.data
                        // On failure with code "993" the value callback is skipped. Any other
                        // failure code passes the value on, or null when data is null. onStatus
                        // and PaymentErrors.showError run in every outcome.
                        val isExpired = response.responseCode == "993"
                        // valueResponse?.status yields null both for a missing body and for a null
                        // status, so the callback cannot tell these apart.
                        val valueResponse = data as MemberOperationResponse?
                        if (!isExpired) {
                            (argument as Function1<Any?, Any?>).invoke(valueResponse?.status)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 1 takes the same counter and status steps as kind 0, but its failure callback
            // receives a Boolean rather than part of the body.
            1 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val onStatus = target as Function1<Any?, Any?>
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
                }
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        onStatus.invoke(CodeDescription(response.responseCode ?: "0", response.responseDesc))
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        response.data as SubscriberTypeResponse?
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        onStatus.invoke(CodeDescription(response.responseCode ?: "0", response.responseDesc))
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = response.data
                        val isExpired = response.responseCode == "993"
                        // The Boolean is true only when subscriberType equals "prepaid" exactly,
                        // case-sensitive, and a null body or null type gives false. Example:
                        // failure code "500" with subscriberType "postpaid" invokes the callback
                        // with false, while code "993" invokes nothing.
                        val accountType = data as SubscriberTypeResponse?
                        if (!isExpired) {
                            (argument as Function1<Any?, Any?>).invoke(accountType?.subscriberType == "prepaid")
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 2 repeats kind 0 step for step. The status goes to `target`, and on a failure
            // other than "993" the MemberOperationResponse status goes to `argument`.
            2 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val onStatus = target as Function1<Any?, Any?>
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
                }
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        onStatus.invoke(CodeDescription(response.responseCode ?: "0", response.responseDesc))
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        response.data as MemberOperationResponse?
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        onStatus.invoke(CodeDescription(response.responseCode ?: "0", response.responseDesc))
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = response.data
                        val isExpired = response.responseCode == "993"
                        val valueResponse = data as MemberOperationResponse?
                        if (!isExpired) {
                            (argument as Function1<Any?, Any?>).invoke(valueResponse?.status)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 3 passes the ProductDetails body, or null, to `argument` on success and failure
            // alike, after the status callback and the error report.
            3 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val callback = argument as Function1<Any?, Any?>
                val onStatus = target as Function1<Any?, Any?>
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
                }
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        onStatus.invoke(CodeDescription(response.responseCode ?: "0", response.responseDesc))
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        callback.invoke(response.data as ProductDetails?)
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        onStatus.invoke(CodeDescription(response.responseCode ?: "0", response.responseDesc))
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        callback.invoke(response.data as ProductDetails?)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 4 works like kind 3, but it passes the MemberOperationResponse body itself, not
            // its status, to `argument`.
            4 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val onBalance = argument as Function1<Any?, Any?>
                val onStatus = target as Function1<Any?, Any?>
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
                }
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        onStatus.invoke(CodeDescription(response.responseCode ?: "0", response.responseDesc))
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        onBalance.invoke(response.data as MemberOperationResponse?)
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        onStatus.invoke(CodeDescription(response.responseCode ?: "0", response.responseDesc))
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        onBalance.invoke(response.data as MemberOperationResponse?)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 5 has no status callback. The category payload, possibly null, goes with the
            // model and context to a CategoryUpdateTask launched on a new Main-dispatcher scope;
            // emit does not wait for it.
            5 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val context = argument as Context
                val model = target as CategoryScreenModel
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
                }
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // The payload is cast before the launch, so a wrong body type throws here
                        // in emit and not inside the task.
                        val payload = result.response.data as CategoryPayload?
                        CoroutineScope(Dispatchers.Main).launch(block = CategoryUpdateTask(model, payload, context, null))
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val payload = result.response.data as CategoryPayload?
                        CoroutineScope(Dispatchers.Main).launch(block = CategoryUpdateTask(model, payload, context, null))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 6 collects a UiState rather than an ApiResult and never touches the loader
            // counter. Only UiSuccess with a non-null LaunchResponse does work: onLoaded runs
            // first, then LaunchResponseTask is launched on a new Main-dispatcher scope. UiLoading
            // only logs.
            6 -> {
                val state = value as UiState
                val viewModel = argument as DashboardRepository
                val onLoaded = target as Function0<*>
                Log.e("api", "lunchApiRequest -> collect")
                when (state) {
                    is UiLoading -> {
                        Log.e("api", "lunchApiRequest -> Loading....")
                    }
                    is UiSuccess -> {
                        val response = state.value as LaunchResponse?
                        if (response != null) {
                            // Any exception thrown by onLoaded or by the launch call is caught and
                            // printed, so a failing onLoaded skips the launch without ending
                            // collection. Exceptions inside the launched task are not caught here,
                            // since it runs in its own coroutine.
                            try {
                                onLoaded.invoke()
                                CoroutineScope(Dispatchers.Main).launch(block = LaunchResponseTask(response, viewModel, null))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    is UiError -> {
                        state.error.errorCode.toString() == "200"
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // In kind 7, `target` and `argument` are Ref.BooleanRef cells shared with the caller:
            // `target` is written, `argument` is only read. There is no status callback and no
            // PaymentErrors call.
            7 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val showPopup = argument as Ref.BooleanRef
                val isSuccess = target as Ref.BooleanRef
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
                }
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        // isSuccess is true only for code "200", and a missing code becomes "0"
                        // and so false. The failure branch runs the same test, so a failure result
                        // that still carries "200" also sets it true.
                        isSuccess.element = (response.responseCode ?: "0") == "200"
                        val popupResponse = response.data as FullScreenOverlayResponse?
                        if (showPopup.element && popupResponse != null) {
                            val popup = popupResponse.screenOverlayLists
                            if (popup != null && popup.screenOverlayFor == "dashboard") {
                                showOverlay(popup)
                            }
                        }
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        isSuccess.element = (response.responseCode ?: "0") == "200"
                        val popupResponse = response.data as FullScreenOverlayResponse?
                        if (showPopup.element && popupResponse != null) {
                            val popup = popupResponse.screenOverlayLists
                            if (popup != null && popup.screenOverlayFor == "dashboard") {
                                showOverlay(popup)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // In kind 8, `argument` is the completion callback. `target` is cast to
            // DashboardRepository only on the failure path that writes preferences, so a wrong
            // target type surfaces only there.
            8 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val onDone = argument as Function0<*>
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
                }
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        result.response.data as SuperViewResponse?
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = result.response.data
                        // On failure with any code except "993", the current epoch time in
                        // milliseconds is stored as a decimal string under "lastSuperViewTime". A
                        // successful result never writes it.
                        val isExpired = result.response.responseCode == "993"
                        data as SuperViewResponse?
                        if (!isExpired) {
                            (target as DashboardRepository).prefs.putString("lastSuperViewTime", System.currentTimeMillis().toString())
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // onDone runs after the when in every outcome, "993" included, unless a cast or
                // showError throws first.
                onDone.invoke()
            }
            // Same steps as logoutIfNotEmpty, but the handler and nav controller come from
            // ProfileUpdateViewModel.
            10 -> {
                val entries = value as List<*>
                val state = target as ProfileUpdateViewModel
                if (!entries.isEmpty()) {
                    state.getSessionStore().clearSession()
                    state.getSessionStore().clearCache()
                    NavHostState.navigate(state.getContactRepository(), StartRoute.destination.route(), "root_graph")
                    (argument as CoroutineScope).cancel(null)
                }
            }
            // In kind 11, `target` is a mode string and `argument` the offers view model. All four
            // state holders are read from the view model before the counter update.
            11 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val mode = target as String?
                val viewModel = argument as OffersViewModel
                val pagedOffers = viewModel.pagedOffers
                val appliedFilter = viewModel.appliedFilter
                val filter = viewModel.filter
                val offers = viewModel.offers
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
                }
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // Only the exact string "1" resets the applied filter and stores the page
                        // unchanged. Null or any other mode takes the else path.
                        val page = result.response.data as OfferPage?
                        if (mode == "1") {
                            // The applied filter becomes a copyWith of the current `filter` value
                            // with the listed arguments, and `filter` itself is not changed. A
                            // filter value that is not a FilterState throws here, before offers is
                            // written.
                            appliedFilter.value = FilterState.copyWith(
                                filter.value as FilterState, null, null, null, null, "1", 0.0f, 0.0f,
                                null, null, null, null, "1", null, null, 63471
                            )
                            offers.value = page
                        } else {
                            // Otherwise the new items are paired with the cursor of the page
                            // already in pagedOffers, not a cursor from the response. Example:
                            // pagedOffers holds a page with cursor "c2" and the response has items
                            // [x, y], so offers becomes OfferPageData([x, y], "c2"). With
                            // pagedOffers null, the cursor is null.
                            var cursor: String? = null
                            var newOffers: OfferPage? = null
                            if (page != null) {
                                // A non-null page that is not an OfferPageData throws
                                // ClassCastException here.
                                val pageData = page as OfferPageData
                                val current = pagedOffers.value
                                if (current != null) {
                                    cursor = (current as OfferPageData).cursor
                                }
                                newOffers = OfferPageData(pageData.items, cursor)
                            }
                            // A response without a body sets offers to null in this mode too,
                            // clearing the shown offers.
                            offers.value = newOffers
                        }
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val page = result.response.data as OfferPage?
                        if (mode == "1") {
                            appliedFilter.value = FilterState.copyWith(
                                filter.value as FilterState, null, null, null, null, "1", 0.0f, 0.0f,
                                null, null, null, null, "1", null, null, 63471
                            )
                            offers.value = page
                        } else {
                            var cursor: String? = null
                            var newOffers: OfferPage? = null
                            if (page != null) {
                                val pageData = page as OfferPageData
                                val current = pagedOffers.value
                                if (current != null) {
                                    cursor = (current as OfferPageData).cursor
                                }
                                newOffers = OfferPageData(pageData.items, cursor)
                            }
                            offers.value = newOffers
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // In kind 12, both outcomes publish the details, log an "open" event, launch an
            // OfferOpenedTask on a new Main-dispatcher scope and then invoke onDone.
            12 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val onDone = argument as Function0<*>
                val viewModel = target as OffersViewModel
                val offerDetails = viewModel.offerDetails
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
                }
                // scope and task are assigned in each branch, so the launch and the callback below
                // run once, after the when.
                val scope: CoroutineScope
                val task: OfferOpenedTask
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // offerDetails is written before the task is launched, so the task can
                        // read the new details. A null body clears them.
                        offerDetails.value = result.response.data as OfferDetails?
                        viewModel.logEvent("open")
                        scope = CoroutineScope(Dispatchers.Main)
                        task = OfferOpenedTask(viewModel, null)
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        offerDetails.value = result.response.data as OfferDetails?
                        viewModel.logEvent("open")
                        scope = CoroutineScope(Dispatchers.Main)
                        task = OfferOpenedTask(viewModel, null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                scope.launch(block = task)
                // onDone runs right after launch and does not wait for OfferOpenedTask to finish.
                onDone.invoke()
            }
            // Kind 13 loads labels into the TranslationStore held by a Lazy, reports the code with
            // flag false and never touches the loader counter. Labels come from the response when
            // its configurations are present, otherwise from
            // provider.config().defaultTranslations().
            13 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val provider = argument as ConfigProvider
                // The Lazy is resolved only when a branch reads store.value, and every outcome
                // does.
                val store = target as Lazy<*>
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, false)
                        val payload = result.response.data as TranslationsResponse?
                        if (payload == null) {
                            (store.value as TranslationStore).setLabels(provider.config().defaultTranslations())
                        } else {
                            val translations = payload.configurations
                            if (translations == null) {
                                (store.value as TranslationStore).setLabels(provider.config().defaultTranslations())
                            } else {
                                val translationStore = store.value as TranslationStore
                                // The cast to Map<String, String> is unchecked because generics
                                // are erased, so entries of another type fail only later, where
                                // values are read. An empty map is passed on as is rather than
                                // falling back to defaults.
                                translationStore.setLabels(translations as Map<String, String>)
                            }
                        }
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, false)
                        val payload = result.response.data as TranslationsResponse?
                        if (payload == null) {
                            (store.value as TranslationStore).setLabels(provider.config().defaultTranslations())
                        } else {
                            val translations = payload.configurations
                            if (translations == null) {
                                (store.value as TranslationStore).setLabels(provider.config().defaultTranslations())
                            } else {
                                val translationStore = store.value as TranslationStore
                                translationStore.setLabels(translations as Map<String, String>)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 14 opens the download link through DownloadViewModel.openLink, with the context
            // from `argument`, only when the body has a non-empty url. Otherwise nothing happens
            // beyond the error report.
            14 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val context = argument as Context
                val viewModel = target as DownloadViewModel
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
                }
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val download = result.response.data as DownloadResponse?
                        if (download != null) {
                            val url = download.url
                            if (url != null && url.isNotEmpty()) {
                                DownloadViewModel.openLink(viewModel, context, url)
                            }
                        }
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val download = result.response.data as DownloadResponse?
                        if (download != null) {
                            val url = download.url
                            if (url != null && url.isNotEmpty()) {
                                DownloadViewModel.openLink(viewModel, context, url)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // In kind 15, `target` is the completion callback, and the view model supplies the
            // option list, its labels and the selected-option state.
            15 -> {
                val result = value as ApiResult<WrappedResponse<*>>
                val onDone = target as Function0<*>
                val viewModel = argument as SwipeViewModel
                val selectedOption = viewModel.formState
                val optionLabels = viewModel.optionLabels
                val options = viewModel.options
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
                }
                when (result) {
                    is ApiSuccess<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val payload = result.response.data as UsageHistoryFiltersResponse?
                        if (payload != null) {
                            var items: List<FilterResponse>? = null
                            // items captures the filter list inside update, so the labels are
                            // built from the same list. If update retries its lambda under
                            // contention, the variable is simply reassigned. A null filter list
                            // becomes an empty list in both.
                            options.update {
                                items = payload.filter
                                items ?: emptyList()
                            }
                            // Each label is the option's key, with "" for a null key. Example:
                            // options with keys "Week" and null give labels ["Week", ""].
                            optionLabels.update {
                                (items ?: emptyList()).map { it.key ?: "" }
                            }
                            // The selection is set only when at least one option exists. With an
                            // empty list the previous selection is kept.
                            if (!(options.value as Collection<*>).isEmpty()) {
                                // Preselect the first option.
                                selectedOption.update {
                                    FormState(
                                        ((options.value as List<*>)[0] as FilterResponse).identifier,
                                        ((options.value as List<*>)[0] as FilterResponse).key,
                                        ((options.value as List<*>)[0] as FilterResponse).value
                                    )
                                }
                            }
                        }
                        // onDone runs whether or not a payload arrived, after the options and
                        // selection are updated.
                        onDone.invoke()
                    }
                    is ApiFailure<*> -> {
                        val response = result.response
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val payload = result.response.data as UsageHistoryFiltersResponse?
                        if (payload != null) {
                            var items: List<FilterResponse>? = null
                            options.update {
                                items = payload.filter
                                items ?: emptyList()
                            }
                            optionLabels.update {
                                (items ?: emptyList()).map { it.key ?: "" }
                            }
                            if (!(options.value as Collection<*>).isEmpty()) {
                                selectedOption.update {
                                    FormState(
                                        ((options.value as List<*>)[0] as FilterResponse).identifier,
                                        ((options.value as List<*>)[0] as FilterResponse).key,
                                        ((options.value as List<*>)[0] as FilterResponse).value
                                    )
                                }
                            }
                        }
                        onDone.invoke()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            16 -> updateCategoryItems(value)
            18 -> applySelection(value)
            19 -> logoutIfNotEmpty(value)
            20 -> applyTranslations(value)
            21 -> showPaymentResult(value)
        }
    }
}
