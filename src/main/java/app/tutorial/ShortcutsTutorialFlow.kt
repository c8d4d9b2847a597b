/*
 * Moves the reveal navigator to the Shortcuts target at once, with no readiness wait or delay,
 * unlike the Wallpapers flows.
 */
package app.tutorial

import com.svenjacobs.reveal.RevealState
import kotlinx.coroutines.CoroutineScope
import screens.ScreenId

class ShortcutsTutorialFlow(
    private val navigator: RevealState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Navigate to Shortcuts screen
        navigator.navigateTo(ScreenId.Shortcuts)
    }
}
