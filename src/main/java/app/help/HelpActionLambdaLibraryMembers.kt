package app.help

import kotlinx.coroutines.launch
import slider.SlideToTarget
import ui.widgets.SliderState
import kotlin.jvm.internal.Ref

/**
 * The lambda R8 had merged into HelpActionLambda from Compose material: kind 1 is the SideEffect of
 * rememberPullRefreshState (androidx.compose.material.pullrefresh), which hands the current refreshing flag,
 * threshold and refreshing offset to PullRefreshState (SliderState here: setRefreshing, setThreshold,
 * setRefreshingOffset; SlideToTarget = its animateIndicatorTo). Nothing in the app constructs HelpActionLambda with
 * kind 1, so this file stays out of the build (build/left-out.txt); HelpActionLambda keeps the app's kinds.
 */
class HelpActionLambdaLibraryMembers(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val flag: Boolean
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            1 -> {
                val scrollState = this.primary as SliderState
                val start = this.secondary as Ref.FloatRef
                val end = this.tertiary as Ref.FloatRef
                val started = scrollState.isActive
                val scope = scrollState.scope
                // The offset is reset and a slide started only when the active state changes. The
                // slide goes to the current target when activating and to 0 when deactivating.
                if (started != flag) {
                    scrollState.activeState.value = flag
                    scrollState.offsetState.value = 0f
                    val target = if (flag) scrollState.targetState.value else 0f
                    scope.launch(block = SlideToTarget(scrollState, target))
                }
                // The start value is copied on every call. A slide to the new end starts only if
                // the end changed and the slider is active.
                scrollState.startState.value = start.element
                val endValue = end.element
                if (scrollState.targetState.value != endValue) {
                    scrollState.targetState.value = endValue
                    if (scrollState.isActive) scope.launch(block = SlideToTarget(scrollState, endValue))
                }
            }

        }
    }
}
