package app.account.ui

import app.dto.usage_history.TotalCallsResponse
import app.swipe.SwipeViewModel
import app.swipe.SwipeScreenItem
import app.usage.UsageItemContent
import app.usage.UsageSummaryScreensKt
import app.language.LocalizedLabels
import form.FormState
import composable.ComposableBlock as ComposableLambda
import androidx.compose.foundation.lazy.LazyListScope
import listitems.ConcatHelper as LazyListItems

/**
 * The usage history's list: the first commit's ContentLazyColumn case 2 (UsageSummaryScreen's LazyColumn content)
 * with its constructor, moved here whole as that file's other cases stay out of the build (ContentLazyColumn forwards
 * its case 2 here).
 */
class UsageHistoryColumn(
    val padding: Any?,
    val lastItem: Any?,
    val firstItem: Any?,
    val defaultValue: Any?,
    val payViewModel: Any?,
    val text: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
                val lazyColumnScope = p1 as LazyListScope
                val summaryState = this.padding as SwipeViewModel
                val itemText = this.lastItem as FormState?
                val firstRef = this.defaultValue as List<*>
                val secondRef = this.payViewModel as List<*>
                val usageData = this.text as TotalCallsResponse?
                val isLoading = this.firstItem as Lazy<LocalizedLabels>

                // Items appear in the order they are added: header, search field, section header,
                // two usage items, footer.
                LazyListItems.item(lazyColumnScope, null, UsageSummaryScreensKt.headerContent, 3)

                // search view
                val renderSearchField = SwipeScreenItem(summaryState, itemText, firstRef, secondRef, isLoading, 22)
                LazyListItems.item(lazyColumnScope, null, ComposableLambda(renderSearchField, true, 1199091864), 3)

                LazyListItems.item(lazyColumnScope, null, UsageSummaryScreensKt.sectionHeaderContent, 3)

                val usageListItemContent = UsageItemContent(usageData, isLoading, 0)
                LazyListItems.item(
                    lazyColumnScope,
                    null,
                    ComposableLambda(usageListItemContent, true, -169368746),
                    3
                )
                val usageSummaryListItemContent1 = UsageItemContent(usageData, isLoading, 1)
                LazyListItems.item(
                    lazyColumnScope,
                    null,
                    ComposableLambda(usageSummaryListItemContent1, true, -853599051),
                    3
                )

                LazyListItems.item(lazyColumnScope, null, UsageSummaryScreensKt.footerContent, 3)
                return Unit
    }

    /**
     * Case 2. labels goes to firstItem. The year and number lists go to defaultValue and
     * payViewModel, and totalCalls goes to text.
     */
    constructor(
        viewModel: SwipeViewModel,
        filter: FormState?,
        yearList: List<*>,
        numberList: List<*>,
        labels: Lazy<LocalizedLabels>,
        totalCalls: TotalCallsResponse?
    ) : this(viewModel, filter, labels, yearList, numberList, totalCalls)
}
