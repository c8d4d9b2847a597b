/*
 * Lets one Function1 object stand in for many list builders and result handlers: it keeps an
 * integer selector plus five untyped captured values, and invoke picks a branch by that selector
 * and casts each slot back to the type that branch expects. Each constructor writes its arguments
 * into the slots in its own order, so a slot's meaning depends on both the constructor used and
 * the selector. Most branches take p1 as a LazyListScope and add rows through ConcatHelper.item,
 * ConcatHelper.singleItem or items, each wrapped in a ComposableBlock with a fixed integer.
 * Branches 9 and 12 take p1 as a Boolean result, and branch 17 takes it as an Int. invoke returns
 * Unit once the chosen branch finishes.
 */
package app.ixvivan

import app.home.HomeViewModel2
import app.home.WalletAccountViewModel
import androidx.activity.result.ActivityResultLauncher
import ad.mob.dto.NativeAdResponse
import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import billing.BillingCallback
import cards.ListItemContent
import carousel.WidgetCarousal
import app.sync.CheckoutViewModel
import app.sync.OtpViewModel
import app.sync.ValidationDataForOtp
import coveragemap.response.CoverageCityResponse
import app.complaints3.ComplaintViewModel
import composable.ComposableBlock
import app.checkout.model.BuySimSelectedData
import connection.ConnectionCheckOutData
import app.contactinfo.ContactDetailsViewModel
import app.contactinfo.SupportViewModel
import content.ScreenContentLambda
import androidx.core.app.ActivityCompat
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import coverage.CoverageWrapper
import distance.ItemTypeProvider
import flows.FlowsHolder
import androidx.compose.ui.focus.FocusManager
import app.coverage3.CoverageMap
import app.coverage3.FuelViewModel
import indexing.ListItemType
import items.ListingFooters
import items.WidgetItemContent
import keys.ListContentType
import app.language.LocalizedLabels
import app.swipe.SwipeViewModel
import app.subscription.VasListingViewModel
import listitems.ConcatHelper
import listitems.items
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import login.LoginScreen
import packagecards.PackageCardContent
import packages.BuyPackage
import purchase.PurchaseBlock
import purchasecallbacks.SimPurchaseCallback
import androidx.compose.material3.SheetState
import rows.ListRowContent
import app.ui.screens2.SearchResultsContent
import androidx.compose.runtime.MutableIntState
import runtime.IntRequestState
import runtime.MutableValue
import androidx.compose.runtime.State
import screens.ScreenSectionContent
import search.SearchJob
import app.spinwheel.ClaimedCallData
import app.spinwheel.ShareRequest
import app.spinwheel.ViewModelCallbackEffect
import stepcards.StepCardContent
import stepfooter.StepFooterContent
import steps.StepSource
import app.topbar.TopBarItem
import topbaritems.TopBarItemContent
import app.ixvivan.ScreenContent
import spinwheel2.SpinTheWheelResponse
import widgetitems.WidgetItem
import app.dto.dashboard.GetWidgetListItemResponse
import kotlin.jvm.internal.Ref
import java.io.Serializable

/**
 * Shared callback for several screens: [i] selects which lazy list content
 * (or which result handler) is built from the captured values.
 */
class LazyContentBuilder : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke. Any value without its own branch, such as 10 or anything above
     * 17, falls through to the top-bar branch at the end.
     */
    val i: Int
    /**
     * Together with data2 to data5, holds values whose type is known only by the branch that reads
     * them. A wrong type in a slot fails only when invoke casts it, not at construction.
     */
    val data: Any?
    val data2: Any?
    val data3: Any?
    val data4: Any?
    val data5: Any?

    constructor(coverageWrapper: CoverageWrapper?, coverageMap: CoverageMap, fuelViewModel: FuelViewModel, fieldState: LazyListState, lazy: Lazy<*>) {
        // Fixes the selector to branch 4, which reads data as a nullable CoverageWrapper, data2 as
        // CoverageMap, data3 as FuelViewModel, data4 as LazyListState and passes data5 on to the
        // row content.
        i = 4
        data = coverageWrapper
        data2 = coverageMap
        data3 = fuelViewModel
        data4 = fieldState
        data5 = lazy
    }

    /**
     * Slots do not follow argument order: third goes to data5, fourth to data3 and fifth to data4.
     * For branch 2 the caller therefore passes list, scope, CheckoutViewModel,
     * ConnectionCheckOutData, FocusManager, so that data5 holds the view model that branch casts.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, i: Int) {
        this.i = i
        data = first
        data2 = second
        data5 = third
        data3 = fourth
        data4 = fifth
    }

    /**
     * Puts text in data3, serializable in data5 and third in data4. This matches branch 16, which
     * reads data3 and data5 as Strings and data4 as StepSource, and branch 5, which reads data3 as
     * String and data5 as Ref.IntRef.
     */
    constructor(text: String, first: Any?, second: Any?, serializable: Serializable, third: Any?, i: Int) {
        this.i = i
        data3 = text
        data = first
        data2 = second
        data5 = serializable
        data4 = third
    }

    /**
     * Fixes the selector to branch 1. The list sits in data, and the SheetState parameter named
     * repository is stored in data3, where branch 1 casts it back to SheetState.
     */
    constructor(list: ArrayList<*>, complaintViewModel: ComplaintViewModel, scope: CoroutineScope, mutableState: androidx.compose.runtime.MutableState<*>, repository: SheetState) {
        i = 1
        data = list
        data2 = complaintViewModel
        data5 = scope
        data4 = mutableState
        data3 = repository
    }

    /**
     * Fixes the selector to branch 13, which casts data2 to the function and data5 to
     * IntRequestState before building one row per list element.
     */
    constructor(list: List<*>, text: String, function: Function1<*, *>, mutableState: androidx.compose.runtime.MutableState<*>, requestState: IntRequestState) {
        i = 13
        data = list
        data3 = text
        data2 = function
        data4 = mutableState
        data5 = requestState
    }

    /**
     * Fixes the selector to branch 6. The Lazy goes into data5, which branch 6 hands on untouched
     * to its second section.
     */
    constructor(list: List<*>, viewModel: WalletAccountViewModel, state: State<*>, lazy: Lazy<*>, mutableState: androidx.compose.runtime.MutableState<*>) {
        i = 6
        data = list
        data2 = viewModel
        data3 = state
        data5 = lazy
        data4 = mutableState
    }

    /**
     * Fixes the selector to branch 11, where data5 is cast back to Lazy for the login block and
     * data3 to FlowsHolder for the section below it.
     */
    constructor(viewModel: ContactDetailsViewModel, lazy: Lazy<*>, nativeAdResponse: NativeAdResponse, mutableState: androidx.compose.runtime.MutableState<*>, flowsHolder: FlowsHolder) {
        i = 11
        data = viewModel
        data5 = lazy
        data2 = nativeAdResponse
        data4 = mutableState
        data3 = flowsHolder
    }

    /**
     * Fixes the selector to branch 3. The first view model supplies the bundleOptions list that is
     * rendered, and the second is passed to every row.
     */
    constructor(viewModel: WalletAccountViewModel, scope: CoroutineScope, mutableState: androidx.compose.runtime.MutableState<*>, repository: SheetState, secondViewModel: WalletAccountViewModel) {
        i = 3
        data = viewModel
        data2 = scope
        data4 = mutableState
        data5 = repository
        data3 = secondViewModel
    }

    /**
     * Fixes the selector to branch 7. Query and list swap places: query goes to data3 and list to
     * data2.
     */
    constructor(viewModel: VasListingViewModel, query: String, list: List<*>, scope: CoroutineScope, localizedLabels: LocalizedLabels) {
        i = 7
        data = viewModel
        data3 = query
        data2 = list
        data5 = scope
        data4 = localizedLabels
    }

    /**
     * p1 has no single type. Depending on the selector it is a LazyListScope, a Boolean or an Int,
     * and a mismatch fails at the cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (i) {
            // No constructor here fixes selector 0, so it comes from one of the general
            // constructors. data3 is cast to String even though the local is named loadingState.
            0 -> {
                val viewModel = data as OtpViewModel
                val validationData = data2 as ValidationDataForOtp
                val loadingState = data3 as String
                val showSharedNumberDialog = data4 as androidx.compose.runtime.MutableState<Boolean>
                val onRequestClose = data5
                val lazyListScope = p1 as LazyListScope
                val sheetContent = DsBottomSheetContent(viewModel, validationData, onRequestClose, 2)
                // Items are added in call order, so the bottom-sheet content comes first in the
                // list and the payment content follows it.
                ConcatHelper.item(lazyListScope, null, ComposableBlock(sheetContent, true, -2004657571), 3)
                val paymentContent = PaymentContent(viewModel, loadingState, showSharedNumberDialog)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(paymentContent, true, 1007021012), 3)
            }

            1 -> {
                val items = data as ArrayList<*>
                val complaintViewModel = data2 as ComplaintViewModel
                val coroutineScope = data5 as CoroutineScope
                val showSharedNumberDialog = data4 as androidx.compose.runtime.MutableState<Boolean>
                val repository = data3 as SheetState
                val lazyListScope = p1 as LazyListScope
                val size = items.size
                val contentType = ListContentType(1, items)
                val itemContent = ListItemContent(items, complaintViewModel, items, coroutineScope, showSharedNumberDialog, repository)
                // Builds one row per element. The count is read when invoke runs, and the same
                // list is given to ListItemContent twice.
                lazyListScope.items(size, null, contentType, ComposableBlock(itemContent, true, -1091073711))
            }

            2 -> {
                val list = data as List<*>
                val scope = data2 as CoroutineScope
                val viewModel = data5 as CheckoutViewModel
                val checkOutData = data3 as ConnectionCheckOutData
                val controller = data4 as FocusManager
                val lazyListScope = p1 as LazyListScope
                val size = list.size
                val contentType = ItemContentType(7, list)
                val itemContent = ListRowContent(list, scope, viewModel, checkOutData, controller, 0)
                // The rows come first, then one trailing search-results item built from the same
                // list.
                lazyListScope.items(size, null, contentType, ComposableBlock(itemContent, true, -1091073711))
                val searchResults = SearchResultsContent(0, list)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(searchResults, true, 1298683637), 3)
            }

            3 -> {
                val accountViewModel = data as WalletAccountViewModel
                val coroutineScope = data2 as CoroutineScope
                val mutableState = data4 as androidx.compose.runtime.MutableState<Boolean>
                val repository = data5 as SheetState
                val accountViewModel2 = data3 as WalletAccountViewModel
                val lazyListScope = p1 as LazyListScope
                // Reads the list from the view model's bundleOptions when invoke runs. A null
                // value fails this non-null cast instead of producing an empty list.
                val items = accountViewModel.bundleOptions.value as List<*>
                val size = items.size
                val contentType = ItemContentType(12, items)
                val itemContent = ListItemContent(items, accountViewModel, coroutineScope, mutableState, repository, accountViewModel2)
                lazyListScope.items(size, null, contentType, ComposableBlock(itemContent, true, -1091073711))
            }

            4 -> {
                val coverageWrapper = data as CoverageWrapper?
                val coverage = data2 as CoverageMap
                val viewModel = data3 as FuelViewModel
                val textFieldState = data4 as LazyListState
                val legalLinksCount = data5
                val lazyListScope = p1 as LazyListScope
                // Emits nothing when the wrapper is null or its list is null. Otherwise the
                // wrapper must really be a CoverageCityResponse, or the cast on the next line
                // throws.
                if (coverageWrapper != null) {
                    val coverageList = (coverageWrapper as CoverageCityResponse).list
                    if (coverageList != null) {
                        val size = coverageList.size
                        val contentType = ItemContentType(20, coverageList)
                        val itemContent = ListRowContent(coverageList, coverage, viewModel, textFieldState, legalLinksCount, 2)
                        lazyListScope.items(size, null, contentType, ComposableBlock(itemContent, true, -1091073711))
                    }
                }
            }

            5 -> {
                val str = data3 as String
                val list = data as List<*>
                val list2 = data2 as List<*>
                val intRef = data5 as Ref.IntRef
                val swipeViewModel = data4 as SwipeViewModel
                val lazyListScope = p1 as LazyListScope
                val lowerCase = str.lowercase()
                val lowerCase2 = "Bridavex".lowercase()
                // Picks the list by comparing the two strings without regard to case. For example,
                // str "BRIDAVEX" selects list, and any other text, including an empty string,
                // selects list2.
                val list3 = if (lowerCase.equals(lowerCase2, ignoreCase = true)) {
                    list
                } else {
                    list2
                }
                val size = list3.size
                val contentType = ItemContentType(26, list3)
                // The Ref.IntRef is shared by reference with every row, so a change a row makes to
                // it is visible to the others.
                val itemContent = IndexedRowContent(list3, intRef, swipeViewModel, 4)
                lazyListScope.items(size, null, contentType, ComposableBlock(itemContent, true, -1091073711))
            }

            6 -> {
                val list = data as List<*>
                val accountViewModel = data2 as WalletAccountViewModel
                val state = data3 as State<Any?>
                val mutableState = data4 as androidx.compose.runtime.MutableState<Boolean>
                val legalLinksCount = data5
                val lazyListScope = p1 as LazyListScope
                val listContent = ScreenContent(21, list, accountViewModel)
                // Adds two fixed items, list content then the section content, in that order,
                // whatever the list holds.
                ConcatHelper.item(lazyListScope, null, ComposableBlock(listContent, true, 615126419), 3)
                val sectionContent = ScreenContent2(accountViewModel, state, legalLinksCount, mutableState, 16)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(sectionContent, true, 1568369916), 3)
            }

            7 -> {
                val viewModel = data as VasListingViewModel
                val query = data3 as String
                val list = data2 as List<*>
                val coroutineScope = data5 as CoroutineScope
                val localizedLabels = data4 as LocalizedLabels
                val lazyListScope = p1 as LazyListScope
                val headerContent = ScreenContentLambda(viewModel, query, list, coroutineScope, localizedLabels, 23)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(headerContent, true, -1135467518), 3)
                // The footer is a shared ListingFooters value added as is, not wrapped in a new
                // ComposableBlock like the header above it.
                ConcatHelper.item(lazyListScope, null, ListingFooters.footer, 3)
            }

            8 -> {
                val list = data as List<*>
                val supportViewModel = data2 as SupportViewModel
                val context = data5 as Context
                val savedState = data3 as SearchJob
                val request = data4 as IntRequestState
                val lazyListScope = p1 as LazyListScope
                val size = list.size
                val contentType = ListItemType(15, list)
                val itemContent = ListRowContent(list, supportViewModel, context, savedState, request, 4)
                // Builds one row per element of the support list. The Context, SearchJob and
                // IntRequestState are passed to every row.
                lazyListScope.items(size, null, contentType, ComposableBlock(itemContent, true, -1091073711))
            }

            9 -> {
                val coroutineScope = data as CoroutineScope
                val shareRequest = data2 as ShareRequest
                val claimedCallData = data5 as ClaimedCallData?
                val state = data3 as State<Any?>
                val mutableState = data4 as androidx.compose.runtime.MutableState<Boolean>
                // When p1 is true, launches ViewModelCallbackEffect on the given scope and leaves
                // the dialog flag unchanged.
                if (p1 as Boolean) {
                    CoroutineLauncher.launch(coroutineScope, null, ViewModelCallbackEffect(shareRequest, null), 3)
                } else {
                    // Raises the flag only when the response shows todayClaimedStatus "0", an
                    // identifier other than "deduction" and an adIdentifier other than "ad_mob".
                    // If state holds null, the first comparison is false, so the flag is set to
                    // false.
                    mutableState.value = ((state.value as AnalyticsEvent?) as SpinTheWheelResponse?)?.todayClaimedStatus == "0" &&
                        ((state.value as AnalyticsEvent?) as SpinTheWheelResponse?)?.identifier != "deduction" &&
                        ((state.value as AnalyticsEvent?) as SpinTheWheelResponse?)?.adIdentifier != "ad_mob"
                }
                // Runs after either outcome. It submits a copy of the claimed data with the four
                // flags passed as false, or submits null when there is no claimed data.
                shareRequest.submit(if (claimedCallData != null) ClaimedCallData.copyWith(claimedCallData, false, false, false, false, 191) else null)
            }

            11 -> {
                val viewModel = data as ContactDetailsViewModel
                val nativeAdResponse = data2 as NativeAdResponse
                val flowsHolder = data3 as FlowsHolder
                val mutableState = data4 as androidx.compose.runtime.MutableState<Boolean>
                val lazyListScope = p1 as LazyListScope
                // data5 is cast to Lazy only here, inline, and handed to LoginScreen together with
                // the contact view model.
                val loginContent = LoginScreen(viewModel, data5 as Lazy<*>, 1)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(loginContent, true, 1349220585), 3)
                val sectionContent = ScreenSectionContent(nativeAdResponse, mutableState, flowsHolder, viewModel, 1)
                // The section content comes after the login block and reuses the same view model
                // as well as the ad response and flag state.
                ConcatHelper.item(lazyListScope, null, ComposableBlock(sectionContent, true, -836221934), 3)
            }

            12 -> {
                val sender = data as ActivityResultLauncher<Intent>
                val intent = data2 as Intent
                val function0 = data3 as Function1<Any?, Any?>
                val mutableState = data4 as androidx.compose.runtime.MutableState<Boolean>
                val context = data5 as Context
                // A true result launches the stored Intent through the launcher, and the
                // permission check and callback below are skipped.
                if (p1 as Boolean) {
                    sender.launch(intent)
                } else {
                    // The cast requires the Context to be an Activity. The flag is raised only
                    // when the system would show no rationale for the contacts permission, and
                    // the callback below runs either way.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, "android.permission.READ_CONTACTS")) {
                        mutableState.value = true
                    }
                    function0.invoke(null)
                }
            }

            13 -> {
                val list = data as List<*>
                val function1 = data2 as Function1<*, *>
                val str = data3 as String
                val mutableState = data4 as androidx.compose.runtime.MutableState<Boolean>
                val requestState = data5 as IntRequestState
                val lazyListScope = p1 as LazyListScope
                val size = list.size
                val contentType = ItemTypeProvider(16, list)
                val itemContent = ListRowContent(list, str, function1, mutableState, requestState, 6)
                // Builds one row per element, each given the string, the function, the flag state
                // and the request state.
                lazyListScope.items(size, null, contentType, ComposableBlock(itemContent, true, -1091073711))
            }

            14 -> {
                val list = data as List<*>?
                val fieldState = data2 as LazyListState
                val indexState = data5 as MutableIntState
                val widgetListItemResponse = data3 as GetWidgetListItemResponse
                val localizedLabels = data4 as LocalizedLabels
                val lazyListScope = p1 as LazyListScope
                val carousel = WidgetCarousal(fieldState, indexState, widgetListItemResponse, localizedLabels, 1)
                // The carousel is always the first item, added through singleItem.
                ConcatHelper.singleItem(lazyListScope, ComposableBlock(carousel, true, -1764734169))
                // A null or empty list leaves only the carousel. Every element must be a
                // WidgetItem, otherwise the cast inside the loop throws.
                if ((if (list != null) list.size else 0) > 0 && list != null) {
                    for (d in list) {
                        val itemContent = WidgetItemContent(d as WidgetItem, 11)
                        ConcatHelper.item(lazyListScope, null, ComposableBlock(itemContent, true, -12388096), 3)
                    }
                }
            }

            15 -> {
                val list = data as List<*>?
                val scope = data2 as CoroutineScope
                val requestState = data3 as IntRequestState
                val mutableState = data4 as androidx.compose.runtime.MutableState<Boolean>
                val callback = data5
                val lazyListScope = p1 as LazyListScope
                if (list != null) {
                    // Each package card gets its position in the list, so the first BuyPackage
                    // gets index 0.
                    list.forEachIndexed { index, d ->
                        val packageContent = PackageCardContent(d as BuyPackage, index, scope, callback, requestState, mutableState, 4)
                        ConcatHelper.item(lazyListScope, null, ComposableBlock(packageContent, true, 454536316), 3)
                    }
                }
                // The footer is added even when the list is null, so the list always ends with it.
                val footer = ScreenSectionContent(scope, callback, requestState, mutableState, 10)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(footer, true, 1659454341), 3)
            }

            16 -> {
                val str = data3 as String
                val state = data as State<Any?>
                val onTryAgain = data2 as String
                val onCheckAgain = data5 as String
                val viewModel = data4 as StepSource
                val lazyListScope = p1 as LazyListScope
                // Adds exactly four items in a fixed order: a header, step cards for indexes 0 and
                // 1 from the same StepSource, and a footer.
                val header = ScreenSectionContent(str, state, onTryAgain, onCheckAgain, 12)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(header, true, 1197361933), 3)
                val firstStep = StepCardContent(viewModel, state, 0)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(firstStep, true, -483747324), 3)
                val secondStep = StepCardContent(viewModel, state, 1)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(secondStep, true, 62645317), 3)
                val footer = StepFooterContent(viewModel, 3)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(footer, true, 609037958), 3)
            }

            17 -> {
                val checkoutData = data as BuySimSelectedData
                val coroutineScope = data2 as CoroutineScope
                val viewModel = data5 as CheckoutViewModel
                val billingCallback = data3 as BillingCallback
                val mutableState = data4 as androidx.compose.runtime.MutableState<Boolean>
                // p1 is the page number. It is compared as text with selectedPage, so selectedPage
                // "2" and calledFrom 2 launch nothing, while calledFrom 3 starts the purchase.
                val calledFrom = p1 as Int
                if (checkoutData.selectedPage != calledFrom.toString()) {
                    // The completion handler is attached to the launched purchase and receives the
                    // view model and the flag state.
                    CoroutineLauncher.launch(coroutineScope, null, PurchaseBlock(viewModel, checkoutData, calledFrom, billingCallback, null), 3).onCompletion(SimPurchaseCallback(viewModel, mutableState, 1))
                }
            }

            else -> {
                // Also reached by any selector without its own branch. It renders top-bar items
                // and emits nothing when the list is null.
                val list2 = data as List<*>?
                val scope = data2 as CoroutineScope
                val repository = data5 as SheetState
                val viewModel = data3 as HomeViewModel2
                val mutableState = data4 as androidx.compose.runtime.MutableState<Boolean>
                val lazyListScope = p1 as LazyListScope
                if (list2 != null) {
                    list2.forEachIndexed { _, d ->
                        val itemContent = TopBarItemContent(d as TopBarItem, scope, repository, viewModel, mutableState, 12)
                        ConcatHelper.item(lazyListScope, null, ComposableBlock(itemContent, true, -1324222049), 3)
                    }
                }
            }
        }
        // The caller gets Unit from every branch, so results reach it only through the lazy list
        // or the states and callbacks each branch updates.
        return Unit
    }

}
