/*
 * Packs twenty-nine small callbacks into one function class, SwitchLambda, chosen by the integer
 * kind and fed by two captured values, first and second, plus the single call argument p1. invoke
 * casts first, second and p1 to the types its branch expects, so a kind paired with wrongly typed
 * values fails with a ClassCastException on the first cast. The branches cover Compose list
 * content, drawing, effect setup with cleanup, permission and activity results, and view-model
 * updates. Kinds 12 and 13 return a DisposableEffectResult and kind 27 returns its map; every
 * other branch returns Unit.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package unnamed

import k0.n
import app.ui.screens.ScreenContentLambda2
import app.ixvivan.ItemContentLambda
import app.dalmera.ui.ScreenContentLambda
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Build
import android.text.TextUtils
import ixsavex.response.AddonsItemResponse
import ixsavex.response.OfferListingItemResponse
import ixsavex.response.SortingFilterData
import app.recharge.SavedCardItemListResponse
import app.feature.help.PromotionItemLambda
import app.ui.screens2.MultiCaseLambda
import app.otp.OtpCellProperties
import app.otp.OtpFilled
import app.otp.OtpTyping
import app.offers2.OffersViewModel2
import app.subscription.VasListingViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.offers2.SearchViewModel
import app.actions2.FrontPlacement
import app.validity.OfferListSingletons
import app.ui.widgets.LazyItemContent
import rewards.ListItemIndexer
import app.screens3.DashboardScreen
import app.model.GeocodeLocationCoroutine
import app.model.LoyaltyFilterData
import app.model.ReverseGeocodeCoroutine
import app.model.RewardsViewModel
import app.help.ui.HistoryItemLambda
import kotlin.jvm.internal.Ref
import app.schedulepayment.NotifyCallbackSuspend
import app.contactinfo.SupportViewModel
import app.sync.CheckoutViewModel
import store.locator.StoreLocatorViewModel
import app.crypto.CryptoUtil
import app.rewards.dto.RewardsHistoryResponse
import app.offer.OfferState
import response.BaseResponse
import app.home.HomeViewModel2
import app.home.IxrorixAccountViewModel
import app.customize.DashboardMenuState
import app.language.LocalizedLabels
import app.raldetia.ActionType
import app.raldetia.RaldeTiaViewModel
import listing.AddonsItemBase
import listing.OfferListingItemBase
import ry.Item
import app.flow5.ResultsState
import app.payment3.ScheduleNewPaymentViewModel
import app.subscription.ErrorData
import navigation.dto.VideoTutorialTransfer
import app.request.BaseDetailItem as OfferBundle
import app.navhost.NavHostState
import yp.CoroutineLauncher
import w1.*
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyListScope

/**
 * kind selects the branch in invoke; first and second are read only through the casts in that
 * branch, so their meaning changes with kind.
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) :
    (Any?) -> Any? {

    /**
     * Fixes kind to 27, the branch that writes tutorialsList into a JSON map; the Unit? argument
     * is accepted but never stored.
     */
    constructor(viewModel: SupportViewModel, tutorialsList: ArrayList<*>, unit: Unit?) : this(
        27,
        viewModel,
        tutorialsList
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0..28, including negative values, falls through to the else branch.
        when (kind) {
            0 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                // The position passed in p1 is captured by the suspend block, so each call scrolls
                // to the page requested at that moment.
                val listState = second as n0.f0_2
                val position = p1 as Int
                val scroll: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { listState.animateScrollToPage(position) }
                eo.i0_2.p(scope, null, scroll, 3)
            }

            1 -> HelpSectionItems(first, second)(p1)

            2 -> PromotionListContent(first, second)(p1)

            3 -> {
                val viewModel = first as VasListingViewModel
                val errorData = second as ErrorData?
                p1 as Boolean
                // A null errorData sets detailState to null. It is assigned before navigating
                // to the main dashboard route.
                viewModel.detailState.value = if (errorData != null) errorData.copy() else null
                // The navigation runs whatever the Boolean in p1 is, since that value is only cast
                // and never read.
                NavHostState.navigate(viewModel.navigator, DashboardScreen.instance.destination.route())
            }

            4 -> {
                // A null list emits no items at all, not even an empty section.
                val addons = first as List<*>?
                val selectedFilter = second as androidx.compose.runtime.MutableState<*>
                val scope = p1 as LazyListScope
                if (addons != null) {
                    val filtered = ArrayList<Any?>()
                    for (element in addons) {
                        val addon = element as AddonsItemBase?
                        if (addon != null) {
                            // Null elements and addons with a null categoryName are skipped, and
                            // selectedFilter.value must be a String for the comparison.
                            val categoryName = (addon as AddonsItemResponse).categoryName
                            // Matching ignores case, so a filter of "data" keeps an addon whose
                            // category is "Data".
                            if (categoryName != null && categoryName.equals(
                                    other = selectedFilter.value as String,
                                    ignoreCase = true
                                )
                            ) {
                                filtered.add(element)
                            }
                        }
                    }
                    // The item count and the key and content lambdas are all built from the same
                    // filtered list, so indices stay aligned.
                    scope.n(
                        filtered.size,
                        null,
                        ListItemIndexer(2, filtered),
                        k1.b_2(MultiCaseLambda(filtered, 0), true, -632812321)
                    )
                }
            }

            5  -> { val config =
                first as OtpCellProperties; val onOtpChange = second as (Any?) -> Any?; val it = p1 as e3.z_2
                val text = it.annotatedString.text
                // With otpLength 6, "123" sends only OtpTyping, "123456" sends OtpTyping and then
                // OtpFilled, and "12a" or "1234567" send nothing.
                if (TextUtils.isDigitsOnly(text) && (text.length <= config.otpLength)) {
                    onOtpChange(OtpTyping(it))
                    // OtpFilled is sent only after OtpTyping for the same value, so the receiver
                    // always sees the typed text first.
                    if (text.length == config.otpLength) {
                        onOtpChange(OtpFilled(it))
                    }
                }
            }

            6  -> { first as LocalizedLabels; val filterData = second as SortingFilterData
                // The name is read and discarded, so this branch returns Unit; a null filterName
                // throws here.
                filterData.filterName!!
            }

            7  -> { val viewModel = first as RaldeTiaViewModel; val item = second as Item
                // The item from second is used as given, with ActionType.OptOutBundle and both
                // flags false.
                viewModel.onOfferSelected(item, false, ActionType.OptOutBundle, false)
            }

            8  -> { val onCompanySelected = first as (Any?) -> Any?; val placement = second as FrontPlacement
                // The callback receives placement.next() rather than the placement itself.
                onCompanySelected(placement.next())
            }

            9  -> { val viewModel = first as StoreLocatorViewModel; val context = second as Context
                val data = p1 as androidx.activity.result.ActivityResult
                // Any result code other than RESULT_OK, such as a cancelled dialog, leaves the
                // location untouched.
                if (data.resultCode == Activity.RESULT_OK) {
                    CoroutineLauncher.launch(null) { viewModel.fetchCurrentLocation(context) }
                }
            }

            10 -> { val items = first as List<*>; val viewModel = second as SearchViewModel
                val scope = p1 as LazyListScope
                // Order matters: the header goes first, then one entry per item, then the footer,
                // so the list renders in that sequence.
                h7.a_2.j(scope, null, OfferListSingletons.headerLambda, 3)
                scope.n(
                    items.size,
                    null,
                    ListItemIndexer(21, items),
                    k1.b_2(PromotionItemLambda(2, items, viewModel), true, -1091073711)
                )
                h7.a_2.j(scope, null, OfferListSingletons.footerLambda, 3)
            }

            11 -> {
                val permissionState = first as com.google.accompanist.permissions.PermissionState
                val onPermissionResult = second as (Any?) -> Any?
                val granted = p1 as Boolean
                // status is refreshed before onPermissionResult runs, so the callback sees the new
                // value.
                fb.a_2.refreshStatus(permissionState)
                onPermissionResult(granted)
            }

            12 -> {
                val permissionState = first as com.google.accompanist.permissions.PermissionState
                val launcher = second as androidx.activity.result.ActivityResultLauncher<String>
                // The launcher is set before the returned object is built from the same
                // permissionState, which clears it again on dispose.
                fb.a_2.setLauncher(permissionState, launcher)
                return object : androidx.compose.runtime.DisposableEffectResult {
                    override fun dispose() {
                        fb.a_2.setLauncher(permissionState, null)
                    }
                }
            }

            13 -> {
                val lifecycle = first as androidx.lifecycle.Lifecycle
                val lifecycleObserver = second as androidx.lifecycle.LifecycleObserver
                lifecycle.addObserver(lifecycleObserver)
                return object : androidx.compose.runtime.DisposableEffectResult {
                    override fun dispose() {
                        lifecycle.removeObserver(lifecycleObserver)
                    }
                }
            }

            14 -> {
                // The handler of kotlinx-coroutines' HandlerContext (internal, its handler private)
                // that block was posted to.
                val handler = first as android.os.Handler
                val block = second as Runnable
                // The Throwable is only cast and never read; the block is removed whether or not
                // the completion was exceptional, so a still-pending post will not run.
                p1 as Throwable?
                handler.removeCallbacks(block)
            }

            15 -> {
                val viewModel = first as SearchViewModel
                val results = second as androidx.compose.runtime.MutableState<Any?>
                val query = p1 as String
                // An empty query is not sent to searchQueryFlow, yet the results below are still
                // recomputed for it.
                if (query.isNotEmpty()) {
                    viewModel.searchQueryFlow.l(null, query)
                }
                // results receives whatever search returns for every query, including the empty
                // one.
                results.value = viewModel.search(query)
            }

            16 -> {
                val viewModel = first as HomeViewModel2
                val offset = second as androidx.compose.runtime.State<*>
                val drawScope = p1 as y1.e_2
                // For a 200×40 size, width is 200f and ratio becomes 100f.
                val width = drawScope.size.width
                // The same divisor sets both ratio and the x position of the lower vertex, so
                // ratio always equals that vertex's distance from the offset start.
                val divisor = 2f
                viewModel.ratio = width / divisor
                // Downward triangle across the full width, shifted horizontally by the offset
                val path = androidx.compose.ui.graphics.Path()
                // With width 200, height 40 and offset 10, the vertices are (10,0), (210,0) and
                // (110,40).
                path.moveTo((offset.value as Number).toFloat(), 0f)
                path.lineTo(drawScope.size.width + (offset.value as Number).toFloat(), 0f)
                path.lineTo(
                    drawScope.size.width / divisor + (offset.value as Number).toFloat(),
                    drawScope.size.height
                )
                path.close()
                app.util4.p3_2.k(drawScope, path, Color.f, 0f, y1.h_2.a, 52)
            }

            17 -> {
                val image = first as androidx.compose.ui.graphics.ImageBitmap
                val size = second as Ref.LongRef
                val drawScope = p1 as y1.e_2
                // The image is drawn at offset 0 with the size held in the LongRef; the value is
                // read at draw time, so later changes to size.element take effect on the next
                // draw.
                app.util4.p3_2.g(drawScope, image, 0L, size.element, 0f, null, 0, 1006)
            }

            18 -> {
                val latLong = first as LatLng?
                val fallbackLatLong = second as androidx.compose.runtime.MutableState<*>
                val cameraState = p1 as com.google.maps.android.compose.CameraPositionState
                // When latLong is null, the fallback state must hold a LatLng or the cast fails;
                // either way the camera zooms to level 16.
                cameraState.position = CameraPosition.fromLatLngZoom(latLong ?: fallbackLatLong.value as LatLng, 16f)
            }

            19 -> {
                val vm = first as RewardsViewModel
                val selectedFilters = second as LoyaltyFilterData
                val it = p1 as String
                // Only the exact lowercase string "redeemed" selects the (false, true, false)
                // flags; any other value selects all three true.
                if(it == "redeemed"){
                    vm.updateFilters(LoyaltyFilterData.`copy$default`(selectedFilters, false, true, false, 0))
                }else{
                    vm.updateFilters(LoyaltyFilterData.`copy$default`(selectedFilters, true, true, true, 0))

                }
                // sortedOffersState is cleared after the filters change, and refreshPoints runs
                // last so it works from the new filters.
                vm.sortedOffersState.value = null
                vm.refreshPoints()
            }

            20 -> {
                val offer = first as OfferState?
                val vm = second as RewardsViewModel
                val scope = p1 as LazyListScope
                // A null offer adds no item to the list.
                if (offer != null) {
                    h7.a_2.j(scope, null, k1.b_2(ScreenContentLambda(19, offer, vm), true, 1532654745), 3)
                }
            }

            21 -> {
                val vm = first as IxrorixAccountViewModel
                val wallet = second as SavedCardItemListResponse
                p1 as Boolean
                // A missing walletId is sent as an empty card number, and paymentMethodState.value
                // must hold a String.
                vm.addCard(
                    cardNumber = wallet.walletId ?: "",
                    cardType = vm.paymentMethodState.value as String,
                    isPrimaryRec = CryptoUtil.decryptGcm(wallet.isPrimary ?: "")
                )
            }

            22 -> {
                val labels = first as LocalizedLabels
                val menu = second as DashboardMenuState
                val scope = p1 as LazyListScope
                // Four items are added in a fixed order: a label header, menu content, a second
                // label header, then more menu content.
                h7.a_2.j(scope, null, k1.b_2(ScreenContentLambda2(labels, 15), true, -765686379), 3)
                h7.a_2.j(scope, null, k1.b_2(LazyItemContent(menu, 1), true, 96347404), 3)
                h7.a_2.j(scope, null, k1.b_2(ScreenContentLambda2(labels, 16), true, -740447539), 3)
                h7.a_2.j(scope, null, k1.b_2(LazyItemContent(menu, 2), true, -1577242482), 3)
            }

            23 -> {
                val rewardsViewModel = first as RewardsViewModel
                val context = second as Context
                val item = p1 as Location?
                if (item != null) {
                    val lat = item.latitude
                    val lng = item.longitude
                    // The SDK level decides which coroutine handles the location; both get the
                    // same context, location and view model.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        CoroutineLauncher.launch(null) { GeocodeLocationCoroutine(context, item, rewardsViewModel)() }
                    } else {
                        CoroutineLauncher.launch(null) { ReverseGeocodeCoroutine(context, item, rewardsViewModel)() }
                    }
                } else {
                    // fall back to Karachi
                    rewardsViewModel.updateCity("Karachi")
                }
            }

            24 -> {
                val history = first as BaseResponse
                val scope = p1 as LazyListScope
                val claimedRewardHistory =
                    (history as RewardsHistoryResponse).claimedRewardHistory ?: emptyList()
                // The second captured value must be a Lazy, which is handed to each history item.
                scope.n(
                    claimedRewardHistory.size,
                    null,
                    ListItemIndexer(13, claimedRewardHistory),
                    k1.b_2(HistoryItemLambda(claimedRewardHistory, second as Lazy<*>, 0), true, -1091073711)
                )
            }

            25 -> {
                val vm = first as HomeViewModel2
                val searchQuery = second as androidx.compose.runtime.MutableState<*>
                val scope = p1 as LazyListScope
                val rawQueries = (vm.settingsRepo.value as ResultsState).recentSearches
                // Filter out duplicate search names, keeping the first occurrence
                val uniqueQueries = rawQueries
                    .distinctBy { it.searchName }
                    .filter {
                        ao.k_2.L0(
                            it.searchName,
                            searchQuery.value as String,
                            true
                        )
                    }
                // Each surviving search produces one list item, in the original order of
                // recentSearches.
                for (query in uniqueQueries) {
                    h7.a_2.j(scope, null, k1.b_2(ItemContentLambda(query, 16), true, 1106136863), 3)
                }
            }

            26 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                val vm = second as ScheduleNewPaymentViewModel
                // The Int argument is only cast; every call triggers the same notification.
                p1 as Int
                val notify: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { NotifyCallbackSuspend(vm).invoke() }
                eo.i0_2.p(scope, null, notify, 3)
            }

            27 -> {
                val viewModel = first as SupportViewModel
                val tutorialsList = second as ArrayList<*>
                // The incoming map is changed in place and also returned, so the caller gets back
                // the same object it passed in.
                val jsonObject = p1 as MutableMap<Any?, Any?>
                val json = viewModel.json.value as kotlinx.serialization.json.Json
                val toDto = VideoTutorialTransfer(tutorialsList as List<Any>)
                // The tutorials are stored as an already-encoded JSON string under the key
                // "tutorialsList", not as a nested object.
                jsonObject["tutorialsList"] = json.encodeToString(VideoTutorialTransfer.serializer(), toDto)
                return jsonObject
            }

            28 -> {
                val checkoutViewModel = first as CheckoutViewModel
                val context = second as Context
                val location = p1 as Location?
                if(location != null){
                    checkoutViewModel.onLocationPicked(
                        context,
                        LatLng(location.latitude, location.longitude),
                        true
                    )
                }

            }

            else -> {
                val group = first as OfferListingItemBase?
                val onOfferSelected = second as (Any?) -> Any?
                if (group != null) {
                    val offerList = (group as OfferListingItemResponse).offers
                    // Only the first offer of the group is sent; a null or empty offers list sends
                    // nothing.
                    if (offerList != null && !offerList.isEmpty()) {
                        onOfferSelected(offerList[0] as Item)
                    }
                }
            }
        }
        // Every branch that does not return early ends here, so the result is Unit.
        return Unit
    }
}
