package schedulelist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.contact.ScheduleEmptyText
import app.feature.help.ScheduleRowItem
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import app.schedulepayment.ui2.SchedulePaymentScreenKt
import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.search.ContentItemLambda
import composable.ComposableBlock as ComposableLambda
import listitems.ConcatHelper as LazyListItems
import listitems.items
import rewards.ListItemIndexer

/**
 * The scheduled payments' list: the first commit's ContentLazyColumn case 5 (SchedulePaymentScreenKt's list
 * content, which the first commit's screen names ScheduleListContent) with its constructor, moved here whole as that
 * file's other cases stay out of the build (ContentLazyColumn forwards its case 5 here). Its empty text and rows are
 * that file's ScreenContentLambda kind 7 and PromotionItemLambda kind 6, moved out the same way (ScheduleEmptyText,
 * ScheduleRowItem).
 */
class ScheduleListContent(
    val padding: Any?,
    val lastItem: Any?,
    val firstItem: Any?,
    val defaultValue: Any?,
    val payViewModel: Any?,
    val text: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
                val lazyColumnScope = p1 as LazyListScope
                val schedulePaymentsList = this.padding as List<SchedulePaymentsListItemResponse?>
                val packageListFilter = this.lastItem as List<String>
                val globalLazyList = this.defaultValue as ScheduleNewPaymentViewModel
                val text = this.text as String
                val allMyAmountFilter = this.payViewModel as Modifier

                // The top content and the filter item always come before either the rows or the
                // empty-state item.
                LazyListItems.item(lazyColumnScope, null, SchedulePaymentScreenKt.topContent, 3)
                LazyListItems.item(
                    lazyColumnScope,
                    null,
                    ComposableLambda(
                        ContentItemLambda(packageListFilter, globalLazyList, this.firstItem as Lazy<*>, 11),
                        true,
                        -1611553477
                    ),
                    3
                )

                // Filter the list and add its contents to a new array, with some custom processing.
                val schedulePurchaseProductListSizeFiltered =
                    schedulePaymentsList.filterTo(ArrayList()) {
                        // packageListFilter must hold at least one entry whenever text is
                        // non-empty, otherwise indexing [0] throws. An empty text never reads it
                        // because the && short-circuits.
                        val item = it
                        // a query matching the first filter keeps every item
                        if (text.isNotEmpty() && text.contains(packageListFilter[0], true)) {
                            true
                        } else {
                            (item?.productNo ?: "").contains(text, true)
                        }
                    }

                // When no item passes the filter, a single empty-state item takes the place of the
                // rows.
                if (schedulePurchaseProductListSizeFiltered.isEmpty()) {
                    val viewModel = ScheduleEmptyText(allMyAmountFilter, this.firstItem)
                    LazyListItems.item(lazyColumnScope, null, ComposableLambda(viewModel, true, -1992809577), 3)
                } else {
                    val purchasesListQuery = schedulePurchaseProductListSizeFiltered.size
                    val globalContext2 = ListItemIndexer(8, schedulePurchaseProductListSizeFiltered)
                    val addcard = ScheduleRowItem(schedulePurchaseProductListSizeFiltered, globalLazyList)
                    lazyColumnScope.items(
                        purchasesListQuery,
                        null,
                        globalContext2,
                        ComposableLambda(addcard, true, -1091073711)
                    )
                }
                return Unit
    }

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
    ) : this(schedulePaymentsList, filters, lazyState, viewModel, modifier, text)
}
