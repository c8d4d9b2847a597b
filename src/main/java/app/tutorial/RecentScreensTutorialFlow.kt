package app.tutorial

import k0.i
import app.customize.DashboardMenuState
import com.svenjacobs.reveal.RevealState
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import app.reorder2.ItemType
import screens.ScreenId

class RecentScreensTutorialFlow(
    private val state: DashboardMenuState,
    private val navigator: RevealState,
    private val pager: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Find the RecentScreens item index in items order
        val itemIndex = state.items.indexOfFirst { it.data.item == ItemType.RecentScreens }
        // Without a RecentScreens item there is nothing to point at, so no tutorial runs.
        if (itemIndex == -1) return

        // No tutorial when the item sits at index 2
        if (itemIndex == 2) return

        // Waits for the navigator before scrolling, so scroll and navigation both follow
        // readiness.
        navigator.awaitReady()
        // Scroll to the item just before RecentScreens
        pager.i(itemIndex - 1, 0)
        kotlinx.coroutines.delay(800)
        navigator.navigateTo(ScreenId.Homepage)
    }
}
