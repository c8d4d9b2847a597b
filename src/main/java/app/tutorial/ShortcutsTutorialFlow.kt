package app.tutorial

import app.reveal.Navigator
import kotlinx.coroutines.CoroutineScope
import screens.ScreenId

class ShortcutsTutorialFlow(
    private val navigator: Navigator,
) {
    /**
     * Unlike the other flows, this navigates at once, without awaiting readiness.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Navigate to Shortcuts screen
        navigator.navigateTo(ScreenId.Shortcuts)
    }
}
