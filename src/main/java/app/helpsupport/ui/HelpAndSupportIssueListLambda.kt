/*
 * Fills a lazy list for one help and support screen. caseIndex picks a view model list, adds one
 * SelfHelpIssueRow per entry and then a single footer item. Case 0 pairs issues with footer case
 * 0, case 1 pairs tickets with footer case 2, and any other value pairs collectedItems with footer
 * case 5.
 */
package app.helpsupport.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import app.help.ui.SelfHelpIssueRow
import app.session7.SupportViewModel
import app.language.LocalizedLabels
import rewards.ListItemIndexer
import app.payment.ui3.IndexedListAction
import kotlinx.coroutines.CoroutineScope

/**
 * LazyColumn content of the help and support issue screens; [caseIndex] selects
 * which list of the view model is shown and which footer card follows it.
 * Mend: its rows, HelpIssueLambda (not built) variants 2 to 4, are SelfHelpIssueRow (moved whole out of it).
 */
class HelpAndSupportIssueListLambda(
    val viewModel: SupportViewModel,
    val stringsLazy: Lazy<LocalizedLabels>,
    val lazyListState: MutableIntState,
    val coroutineScope: CoroutineScope,
    val caseIndex: Int
) : Function1<LazyListScope, Unit> {
    /**
     * Only registers item factories with the lazy list, rows first and the footer last; nothing is
     * drawn during this call.
     */
    override fun invoke(scope: LazyListScope) {
        when (caseIndex) {

            0 -> {
                val items = viewModel.issues
                // count is fixed at the list size when this runs. With key null, rows are
                // identified by position, so remembered row state follows the index.
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = ListItemIndexer(24, items),
                    itemContent = { index -> SelfHelpIssueRow(items, stringsLazy, 2)(this, index, currentComposer, 0) })
                // The footer is one extra item after the rows and is added even when the list is
                // empty.
                scope.item(
                    key = null,
                    contentType = null,
                    content = { HelpAndSupportIssueListContent(viewModel, stringsLazy, lazyListState, coroutineScope, 0)(this, currentComposer, 0) })
            }

            1 -> {
                val items = viewModel.tickets
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = ListItemIndexer(27, items),
                    itemContent = { index -> SelfHelpIssueRow(items, stringsLazy, 3)(this, index, currentComposer, 0) })
                scope.item(
                    key = null,
                    contentType = null,
                    content = { HelpAndSupportIssueListContent(viewModel, stringsLazy, lazyListState, coroutineScope, 2)(this, currentComposer, 0) })
            }

            else -> {
                // Any caseIndex other than 0 and 1 lands here, using collectedItems with row
                // variant 4.
                val items = viewModel.collectedItems
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = IndexedListAction(1, items),
                    itemContent = { index -> SelfHelpIssueRow(items, stringsLazy, 4)(this, index, currentComposer, 0) })
                scope.item(
                    key = null,
                    contentType = null,
                    content = { HelpAndSupportIssueListContent(viewModel, stringsLazy, lazyListState, coroutineScope, 5)(this, currentComposer, 0) })
            }
        }
    }
}
