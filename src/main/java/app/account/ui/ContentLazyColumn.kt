/*
 * Builds the contents of a lazy list in one function object: caseIndex chooses a branch, and that
 * branch reads the six untyped fields as the types it needs, casting each one. The secondary
 * constructors put their typed arguments into those fields in the order the matching branch reads
 * them, so a constructor and its branch must agree on slots. Each branch wraps a row lambda in
 * ComposableLambda and registers it on the receiver with item, items or stickyHeader, in the order
 * the rows should appear. Cases 2 and 5 and the else branch instead hand all six fields to another
 * function object and return its result.
 */
package app.account.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import unnamed.PackageListLambda
import app.browse.ItemLambda
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import app.checkout.model.ConnectionCheckoutData
import app.checkout.model.ServiceCheckoutData
import app.checkout.payment.CheckoutPaymentLambda
import app.checkout.ui2.CheckoutPaymentItems
import app.contact.ContactLambdaHolder
import app.feature.help.PromotionItemLambda
import app.sync.CheckoutViewModel as PackageListHandler
import app.recharge2.ServiceLocatorHolder
import app.request.BaseDetailItem
import app.requestdata.DetailItem
import app.schedulepayment.ui2.SchedulePaymentScreenKt
import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.search.ContentItemLambda
import app.search.HighlightItem
import app.subscription.VasListingViewModel
import app.contact.ScreenContentLambda
import app.payment3.ScheduleNewPaymentViewModel
import androidx.compose.ui.Modifier
import app.zerorated.ZeroRatedPageData
import composable.ComposableBlock as ComposableLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import listitems.ConcatHelper as LazyListItems
import listitems.items
import payment.webview.PaymentWebViewFactory
import rewards.ListItemContent
import rewards.ListItemIndexer
import state.IntRequestState
import state.MutableState
import state.State

// Each branch is the body of one captured lambda; caseIndex picks it.
@SuppressLint("SetJavaScriptEnabled")
class ContentLazyColumn(
    val padding: Any?,
    val lastItem: Any?,
    val firstItem: Any?,
    val defaultValue: Any?,
    val payViewModel: Any?,
    val text: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * The type of p1 depends on caseIndex. It is a LazyListScope for most cases (case 7, the MapView
     * branch of maps-compose, is in ContentLazyColumnLibraryMembers) and a Context for the else
     * branch. A receiver of the wrong type throws ClassCastException. Every branch returns Unit
     * except the else branch, which returns the new WebView.
     */
    override fun invoke(p1: Any?): Any? {
        // Every branch returns, so nothing runs after the when. No branch lists 7, so caseIndex 7
        // falls to the else branch, as does any negative value or any value above 8.
        when (this.caseIndex) {
            0 -> {
                // No secondary constructor sets caseIndex 0, so only the primary one builds this
                // case; the branch reads padding as the row list, lastItem as header data,
                // firstItem as a Lazy, defaultValue as the scope, payViewModel as the handler and
                // text as a String.
                val lazyColumnScope = p1 as LazyListScope
                val filteredList = this.padding as List<*>
                val headerItems = this.lastItem as List<*>
                val context = this.defaultValue as CoroutineScope
                val packageListHandler = this.payViewModel as PackageListHandler
                val allMyAmountBinds = this.text as String

                // One header row goes first, built from headerItems and the Lazy in firstItem, and
                // the list rows follow it.
                val addMore = ContentLazyColumnCase0(headerItems, this.firstItem as Lazy<*>, 1)
                LazyListItems.item(lazyColumnScope, null, ComposableLambda(addMore, true, -2042816024), 3)
                // The row count is read once here; for a list of 4 entries, items registers 4
                // rows, each drawn by HelpSupportContent and given the indexer over the same list.
                val firstPurchasesListSize = filteredList.size
                val globalContext = ListItemIndexer(2, filteredList)
                val contentLazyColumnCase0 =
                    HelpSupportContent(filteredList, context, packageListHandler, allMyAmountBinds, 0)
                lazyColumnScope.items(
                    firstPurchasesListSize,
                    null,
                    globalContext,
                    ComposableLambda(contentLazyColumnCase0, true, -632812321)
                )
                return Unit
            }

            1 -> {
                // The constructor taking text, padding, scope, handler, details and loadingState
                // fills these slots, so lastItem must be a ConnectionCheckoutData or the cast
                // below throws ClassCastException.
                val lazyColumnScope = p1 as LazyListScope
                val text = this.text as String
                val padding = this.padding as String
                val context = this.defaultValue as CoroutineScope
                val packageListHandler = this.payViewModel as PackageListHandler
                val checkOutDetails = this.lastItem as ConnectionCheckoutData
                val loadingState = this.firstItem as Lazy<MutableState<Boolean>>

                val loadingStates = CheckoutPaymentItems(
                    text,
                    padding,
                    context,
                    packageListHandler,
                    checkOutDetails,
                    loadingState
                )
                // The whole checkout view is a single row, and CheckoutPaymentItems receives every
                // value this branch unpacked.
                LazyListItems.item(lazyColumnScope, null, ComposableLambda(loadingStates, true, -612368230), 3)
                return Unit
            }

            // Forwards the six fields unchanged and in declaration order, and returns whatever the
            // delegate returns for p1.
            2 -> {
                // The usage history's list (moved whole into UsageHistoryColumn.kt).
                return UsageHistoryColumn(padding, lastItem, firstItem, defaultValue, payViewModel, text)(p1)
            }

            3 -> {
                val lazyColumnScope = p1 as LazyListScope
                // Fields come from the constructor taking contacts, detailItems, carousalItems,
                // text, scope and viewModel, which fixes caseIndex at 3.
                val iUListItemIterator = this.padding as ArrayList<ContactLambdaHolder?>
                val context = this.lastItem as ArrayList<BaseDetailItem?>
                val userPageAppearZone = this.firstItem as ArrayList<CarousalItem?>
                val text = this.text as String
                val packageListFilter = this.defaultValue as CoroutineScope
                val globalLazyList = this.payViewModel as VasListingViewModel

                // Filter the list and add its contents to a new array, with some custom processing.
                val schedulePaymentsListFiltered =
                    iUListItemIterator.filterTo(mutableListOf()) {
                        // The && chain short-circuits: an empty text or a null element is rejected
                        // without a cast, so the ZeroRatedPageData cast runs only on non-null
                        // elements while text is non-empty, and an element of another type then
                        // throws ClassCastException.
                        val zRPagesData = it
                        // contains with true ignores case, so text "data" matches a title "Mobile
                        // Data"; a null title gives false through the elvis.
                        text.isNotEmpty() && zRPagesData != null &&
                                ((zRPagesData as ZeroRatedPageData).zeroRatedPageTitle?.contains(
                                    text,
                                    true
                                ) ?: false)
                    }
                // Matches are emitted in list order, each as its own row, before any detail or
                // carousel rows.
                schedulePaymentsListFiltered.forEachIndexed { _, schedulePayment ->
                    LazyListItems.item(
                        lazyColumnScope,
                        null,
                        ComposableLambda(
                            ContentItemLambda(
                                schedulePayment,
                                packageListFilter,
                                globalLazyList
                            ),
                            true,
                            1838425551
                        ),
                        3
                    )
                }

                // Filter the list and add its contents to a new array, with some custom processing.
                val browsingPlansPackagesFiltered =
                    context.filterTo(mutableListOf()) {
                        // Same rule as the first filter, but elements are cast to DetailItem and
                        // matched on name.
                        val item = it
                        text.isNotEmpty() && item != null &&
                                ((item as DetailItem).name?.contains(text, true)
                                    ?: false)
                    }
                // ItemLambda receives a fixed first argument of 27 along with the matched plan and
                // the view model.
                browsingPlansPackagesFiltered.forEachIndexed { _, purchasePlan ->
                    LazyListItems.item(
                        lazyColumnScope,
                        null,
                        ComposableLambda(
                            ItemLambda(27, purchasePlan, globalLazyList),
                            true,
                            -68790549
                        ),
                        3
                    )
                }

                // Filter the list and add its contents to a new array, with some custom processing.
                val carouselFiltered =
                    userPageAppearZone.filterTo(mutableListOf()) {
                        // Carousel elements need no cast because the list is already typed, and a
                        // null title again counts as no match.
                        val zeroRatedPagesData = it
                        text.isNotEmpty() && zeroRatedPagesData != null &&
                                (zeroRatedPagesData.title?.contains(
                                    text,
                                    true
                                ) ?: false)
                    }
                carouselFiltered.forEachIndexed { _, carousel ->
                    LazyListItems.item(
                        lazyColumnScope,
                        null,
                        ComposableLambda(
                            HighlightItem(carousel, 0),
                            true,
                            -360464964
                        ),
                        3
                    )
                }
                // With an empty text all three filters yield nothing, so the branch adds no rows
                // at all.
                return Unit
            }

            4 -> {
                val lazyColumnScope = p1 as LazyListScope
                // Fields come from the constructor taking three lists, scope, handler and
                // lazyState, which stores the international plans list in text; each of the three
                // lists may be null.
                val requestVasList = this.padding as List<*>?
                val requestFirstPurchaseList = this.lastItem as List<*>?
                val requestInternationalPlansList = this.text as List<*>?
                val packageListContext = this.defaultValue as CoroutineScope
                val packageListHandler = this.payViewModel as PackageListHandler

                // A null list adds no rows, and a non-null list of n entries adds n rows. The VAS
                // and first purchase lists share PackageItemContent, told apart by its last
                // argument, 1 or 2.
                if (requestVasList != null) {
                    val packagesListExists =
                        PackageItemContent(requestVasList, packageListContext, packageListHandler, 1)
                    lazyColumnScope.items(
                        requestVasList.size,
                        null,
                        ListItemIndexer(10, requestVasList),
                        ComposableLambda(packagesListExists, true, -1091073711)
                    )
                }
                if (requestFirstPurchaseList != null) {
                    val packageList = PackageItemContent(
                        requestFirstPurchaseList,
                        packageListContext,
                        packageListHandler,
                        2
                    )
                    lazyColumnScope.items(
                        requestFirstPurchaseList.size,
                        null,
                        ListItemIndexer(11, requestFirstPurchaseList),
                        ComposableLambda(packageList, true, -1091073711)
                    )
                }
                // International plans rows come from PromotionItemLambda rather than
                // PackageItemContent.
                if (requestInternationalPlansList != null) {
                    val packageListFilterType =
                        PromotionItemLambda(4, requestInternationalPlansList, packageListContext)
                    lazyColumnScope.items(
                        requestInternationalPlansList.size,
                        null,
                        ListItemIndexer(9, requestInternationalPlansList),
                        ComposableLambda(packageListFilterType, true, -1091073711)
                    )
                }

                // This trailing row is added even when all three lists are null; it receives both
                // package lists, possibly null, and the Lazy in firstItem.
                val packageListFilterID =
                    ContentItemLambda(requestFirstPurchaseList, requestVasList, this.firstItem, 2)
                LazyListItems.item(lazyColumnScope, null, ComposableLambda(packageListFilterID, true, 979930414), 3)
                return Unit
            }

            5 -> {
                // The scheduled payments' list (moved whole into schedulelist/ScheduleListContent.kt).
                return schedulelist.ScheduleListContent(padding, lastItem, firstItem, defaultValue, payViewModel, text)(p1)
            }

            6 -> {
                val lazyColumnScope = p1 as LazyListScope
                // Fields come from the constructor taking menuItems, handler, pageCount, filters,
                // requestState and text with caseIndex 6; only menuItems may be null.
                val context = this.padding as List<*>?
                val packageListHandler = this.payViewModel as PackageListHandler
                val pageCount = this.firstItem as State<*>
                val filter = this.lastItem as List<*>
                val globalLazyList = this.defaultValue as IntRequestState
                val text = this.text as String

                // render search screen
                LazyListItems.item(
                    lazyColumnScope,
                    null,
                    ComposableLambda(
                        ScreenContentLambda(8, packageListHandler, pageCount),
                        true,
                        -676989698
                    ),
                    3
                )

                // The sticky header follows the search row and stays pinned while the menu rows
                // scroll under it. The cast to the composable LazyItemScope function type throws
                // ClassCastException if ComposableLambda does not implement that function type.
                lazyColumnScope.stickyHeader(
                    content = ComposableLambda(
                        PackageListLambda(filter, packageListHandler, globalLazyList, 2),
                        true,
                        -793597430
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )

                // A null menu list skips only these rows; the footer below is still added and
                // receives the null list.
                if (context != null) {
                    lazyColumnScope.items(
                        context.size,
                        null,
                        ListItemIndexer(25, context),
                        ComposableLambda(ListItemContent(7, context), true, -632812321)
                    )
                }

                LazyListItems.item(
                    lazyColumnScope,
                    null,
                    ComposableLambda(
                        ScreenContentLambda(9, context, text),
                        true,
                        1666196853
                    ),
                    3
                )

                return Unit
            }

            8 -> {
                val lazyColumnScope = p1 as LazyListScope
                // Case 8 mirrors case 1 through the same constructor, but lastItem must be a
                // ServiceCheckoutData, and the row comes from CheckoutPaymentLambda.
                val allMyAmountBinds = this.text as String
                val usageSummaryState = this.padding as String
                val context = this.defaultValue as CoroutineScope
                val packageListHandler = this.payViewModel as PackageListHandler
                val checkDetails = this.lastItem as ServiceCheckoutData
                val status = this.firstItem as Lazy<MutableState<Boolean>>

                val checkoutPaymentItems =
                    CheckoutPaymentLambda(allMyAmountBinds, usageSummaryState, context, packageListHandler, checkDetails, status)
                LazyListItems.item(
                    lazyColumnScope,
                    null,
                    ComposableLambda(checkoutPaymentItems, true, -283945462),
                    3
                )
                return Unit
            }

            else -> {
                // Reached for any caseIndex outside 0 to 8: the payment web view's factory (moved whole into
                // payment/webview/PaymentWebViewFactory.kt).
                return PaymentWebViewFactory(padding, lastItem, firstItem, defaultValue, payViewModel, text)(p1)
            }
        }
    }

    /**
     * Shared by cases 1 and 8: the caller passes caseIndex, and details must match it, a
     * ConnectionCheckoutData for 1 or a ServiceCheckoutData for 8. Arguments are stored as
     * padding, details, loadingState, scope, handler and text.
     */
    constructor(
        text: String,
        padding: String,
        scope: CoroutineScope,
        packageListHandler: PackageListHandler,
        details: Any?,
        loadingState: Lazy<*>,
        caseIndex: Int
    ) : this(padding, details, loadingState, scope, packageListHandler, text, caseIndex)

    /**
     * Always builds case 3: the lists go into padding, lastItem and firstItem, the scope into
     * defaultValue and the view model into payViewModel.
     */
    constructor(
        contacts: ArrayList<*>,
        detailItems: ArrayList<*>,
        carousalItems: ArrayList<*>,
        text: String,
        scope: CoroutineScope,
        viewModel: VasListingViewModel
    ) : this(contacts, detailItems, carousalItems, scope, viewModel, text, 3)

    /**
     * Always builds case 4. The international plans list goes into text, so in this case text
     * holds a list rather than a String.
     */
    constructor(
        vasList: List<*>?,
        firstPurchaseList: List<*>?,
        internationalPlansList: List<*>?,
        scope: CoroutineScope,
        packageListHandler: PackageListHandler,
        lazyState: Lazy<*>
    ) : this(vasList, firstPurchaseList, lazyState, scope, packageListHandler, internationalPlansList, 4)

    /**
     * Case 5. filters goes to lastItem, viewModel to defaultValue and modifier to payViewModel.
     * filters must be non-empty whenever text is non-empty.
     */
    constructor(
        schedulePaymentsList: List<*>,
        filters: List<*>,
        viewModel: ScheduleNewPaymentViewModel,
        lazyState: Lazy<*>,
        text: String,
        modifier: Modifier
    ) : this(schedulePaymentsList, filters, lazyState, viewModel, modifier, text, 5)

    /**
     * Always builds case 6: filters goes into lastItem, pageCount into firstItem, requestState
     * into defaultValue and the handler into payViewModel.
     */
    constructor(
        menuItems: List<*>?,
        packageListHandler: PackageListHandler,
        pageCount: State<*>,
        filters: List<*>,
        requestState: IntRequestState,
        text: String
    ) : this(menuItems, filters, pageCount, requestState, packageListHandler, text, 6)
}
