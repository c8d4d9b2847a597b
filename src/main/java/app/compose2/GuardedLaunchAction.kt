package app.compose2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Calls the action only while clicks are enabled, then launches the task that guards further clicks
class GuardedLaunchAction(
    private val enabled: Ref.BooleanRef,
    private val action: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val variant: Int
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> {
                if (enabled.element) action()
                // The guard task is launched on every click, even when the action was skipped.
                coroutineScope.launch(block = ResetAfterDelay(enabled))
            }
            else -> {
                if (enabled.element) action()
                // Any variant other than 0 uses delayedFlagCoroutine instead of ResetAfterDelay.
                coroutineScope.launch { delayedFlagCoroutine(enabled) }
            }
        }
    }
}
