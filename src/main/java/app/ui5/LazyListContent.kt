/*
 * One function object with three behaviours, picked by the mode its constructor sets. Mode 0 fills
 * a lazy list with carousel items, mode 1 fills it with the view model's bundle options, and mode
 * 2 handles a chosen NumberName by launching a coroutine. The shared fields mean different things
 * in each mode, so each branch casts source, state and extra back to the types its constructor
 * stored.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import app.chart2.BranchLambda
import app.events2.ClearLoadingCoroutine
import app.home.AccountViewModel
import app.payment.ui3.IndexedListAction
import app.provisioning.model.NumberName
import androidx.compose.runtime.MutableIntState
import dismiss.ItemContentLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState
import z0.*

// mode 0: row of carousel items, 1: bundle option list, 2: user selection handler
class LazyListContent private constructor(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val index: Int,
    private val source: Any,
    private val state: MutableState<*>,
    private val extra: Any,
) : (Any?) -> Any? {

    // Mode 0: extra is the row's scroll state, and index is passed to every item as its scroll
    // offset.
    constructor(
        list: List<CarousalItem>,
        scope: CoroutineScope,
        extra: LazyListState,
        index: Int,
        state: MutableState<*>,
    ) : this(0, scope, index, list, state, extra)

    // Mode 1: the bundle options come from the view model, and extra is the sheet state passed on
    // to each row's content.
    constructor(
        viewModel: AccountViewModel,
        index: Int,
        scope: CoroutineScope,
        state: MutableState<*>,
        extra: SheetState,
    ) : this(1, scope, index, viewModel, state, extra)

    // Mode 2: source is the int state handed to the launched task, and the Lazy is given to the
    // completion handler.
    constructor(
        scope: CoroutineScope,
        index: Int,
        source: MutableIntState,
        state: MutableState<*>,
        lazy: Lazy<*>,
    ) : this(2, scope, index, source, state, lazy)

    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> {
                val list = source as List<CarousalItem>
                val lazyScope = o as LazyListScope
                lazyScope.item(content = ItemViews.rowComposable)
                // Counts from 0 for the first carousel item, even though the header item added
                // above puts it at list position 1.
                var i = 0
                for (item in list) {
                    val nextIndex = i + 1
                    val itemContent = LazyItemContent(item, scope, extra as LazyListState, i, index, list, state as MutableState<CarousalItem>)
                    lazyScope.item(content = itemContent)
                    i = nextIndex
                }
                // Added after all carousel entries, so it always comes last in the row.
                lazyScope.item(content = ItemViews.switchComposable)
                Unit
            }

            1 -> {
                val viewModel = source as AccountViewModel
                val lazyScope = o as LazyListScope
                // The count given to items below and the list given to the row content are the
                // same snapshot, so they agree even if bundleOptions changes later.
                val value = viewModel.bundleOptions.value as List<*>
                val size = value.size
                val contentType = IndexedListAction(15, value)
                val itemContent = ItemContentLambda(value, index, viewModel, scope, state, extra as SheetState)
                // A null key makes the lazy list key rows by position.
                lazyScope.items(size, null, contentType, itemContent)
                Unit
            }

            else -> {
                val user = o as NumberName
                val task = ClearLoadingCoroutine(index, source as MutableIntState, state)
                // The completion handler runs once the task ends, whether it finishes normally,
                // fails or is cancelled.
                scope.launch(block = task)
                    .invokeOnCompletion(BranchLambda(5, user, extra))
                Unit
            }
        }
    }
}
