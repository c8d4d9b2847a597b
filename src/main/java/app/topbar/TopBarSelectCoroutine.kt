/*
 * Forwards one entry selection to onItemClicked with the spacer width from makeShape, the scroll
 * state and showLinks, and uses the entry's id as the index.
 */
package app.topbar

import androidx.compose.foundation.lazy.LazyListState
import app.home.HomeViewModel2
import kotlin.jvm.internal.Ref

class TopBarSelectCoroutine(
    private val topBarViewModel: HomeViewModel2,
    private val makeShape: Ref.IntRef,
    private val scrollState: LazyListState,
    private val it: TopBarItem,
    private val showLinks: Boolean,
) {
    suspend operator fun invoke() {
        topBarViewModel.onItemClicked(makeShape.element, scrollState, it.id, showLinks, it)
    }
}
