/*
 * Follows the same sequence as WallpapersTutorialFlow: it waits for the reveal navigator, calls i
 * on the list with 0 and 0, pauses 800 ms, then navigates to Wallpapers.
 */
package app.tutorial

import k0.i
import com.svenjacobs.reveal.RevealState
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import screens.ScreenId

class WallpapersTutorialFlowAlt(
    private val navigator: RevealState,
    private val pager: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.awaitReady()
        // Scroll to the first item
        pager.i(0, 0)
        kotlinx.coroutines.delay(800)
        navigator.navigateTo(ScreenId.Wallpapers)
    }
}
