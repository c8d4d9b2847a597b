/*
 * Builds the body of a lazy list for one of two screens, chosen by which secondary constructor is
 * used. Each constructor packs its differently typed arguments into the same untyped fields and
 * fixes kind to 0 or 1. invoke casts those fields back in the matching order before emitting
 * items. Kind 0 emits a header, a search field and either sorted rows or an empty placeholder,
 * while kind 1 emits a fixed sequence of sections, cards, a form and a footer.
 */
package app.availability

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.cards.CardItems
import app.footer.FooterSlots
import app.forms.FormItems
import app.listing.ContentTypes
import app.listing.EmptyContent
import app.rows.RowContent
import app.screen.ScreenViewModel
import app.search.SearchItemContent
import app.sections.SectionItems
import app.sorting.ItemComparator
import app.sync.CheckoutViewModel
import app.ui.shared.Dimens
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy list content. Kind selects the layout.
 */
class LazyListContent private constructor(
    private val kind: Int,
    private val title: String?,
    private val items: List<Any?>,
    private val filtered: List<Any?>?,
    private val source: Any?,
    private val state: Any?,
    private val scope: Any?,
    private val listState: Any?,
    private val config: Any?,
    private val extra: Any?,
) : (LazyListScope) -> Unit {
    /**
     * Kind 0 stores the coroutine scope in state and the view model in scope, so the casts in
     * invoke must follow this mapping rather than the field names.
     */
    constructor(
        items: List<Any?>,
        title: String?,
        source: String?,
        filtered: List<Any?>?,
        scope: CoroutineScope,
        viewModel: CheckoutViewModel,
        listState: androidx.compose.runtime.MutableIntState,
        config: Dimens,
        extra: Boolean?,
    ) : this(
        kind = 0,
        title = title,
        items = items,
        filtered = filtered,
        source = source,
        state = scope,
        scope = viewModel,
        listState = listState,
        config = config,
        extra = extra,
    )

    /**
     * Kind 1 puts the view model in source, the three states in state, scope and listState, the
     * pager state in config and the lazy value in extra.
     */
    constructor(
        viewModel: ScreenViewModel,
        title: String?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        items: List<Any?>,
        thirdState: MutableState<*>,
        otherItems: List<Any?>?,
        requester: androidx.compose.foundation.pager.PagerState,
        lazyValue: Lazy<*>,
    ) : this(
        kind = 1,
        title = title,
        items = items,
        filtered = otherItems,
        source = viewModel,
        state = firstState,
        scope = secondState,
        listState = thirdState,
        config = requester,
        extra = lazyValue,
    )

    override fun invoke(lazyListScope: LazyListScope) {
        // The primary constructor is private, so kind is only ever 0 or 1, and the else branch
        // handles kind 1.
        when (kind) {
            0 -> {
                val filterText = source as String?
                val coroutineScope = state as CoroutineScope
                val viewModel = scope as CheckoutViewModel
                val selection = listState as androidx.compose.runtime.MutableIntState
                val dimens = config as Dimens
                val emptyFlag = extra as Boolean?
                lazyListScope.item(content = AvailabilitySlots.topItem)
                val header = StickyHeaderContent(title, 0)
                lazyListScope.stickyHeader { index -> header(this, index) }
                val search = SearchItemContent(filterText, filtered, coroutineScope, viewModel, selection, 11)
                lazyListScope.item { search(this) }
                // The unfiltered items list decides between rows and placeholder; the filtered
                // list only feeds the search field.
                if (!items.isEmpty()) {
                    // Each invoke sorts into a new list, so items keeps its own order. With three
                    // items, count is 3 and rows are requested for indices 0 to 2 of the sorted
                    // list.
                    val sorted = items.sortedWith(ItemComparator(5))
                    val count = sorted.size
                    val contentType = ContentTypes(14, sorted)
                    val row = RowContent(sorted, dimens, viewModel, selection, 4)
                    // Passing null as the key leaves rows keyed by their position.
                    lazyListScope.items(count, null, contentType) { index -> row(this, index) }
                } else {
                    val empty = EmptyContent(emptyFlag, 3)
                    lazyListScope.item { empty(this) }
                }
            }
            else -> {
                // These casts mirror the second constructor's mapping, so each field must hold the
                // type assigned there.
                val viewModel = source as ScreenViewModel
                val firstState = state as MutableState<*>
                val secondState = scope as MutableState<*>
                val requester = config as n0.f0_2
                val titleText = title
                val intro = SectionItems(18, viewModel, titleText)
                lazyListScope.item { intro(this) }
                val states = CardItems(viewModel, firstState, secondState, 22)
                lazyListScope.item { states(this) }
                val list = SectionItems(19, items, viewModel)
                lazyListScope.item { list(this) }
                val card = CardItems(titleText, viewModel, false, listState as MutableState<*>, 23)
                lazyListScope.item { card(this) }
                val form = FormItems(titleText, filtered, viewModel, requester, extra, 5)
                lazyListScope.item { form(this) }
                // The footer always comes last, after the form.
                lazyListScope.item(content = FooterSlots.bottomItem)
            }
        }
    }
}
