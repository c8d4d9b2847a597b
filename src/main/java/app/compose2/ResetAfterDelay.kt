package app.compose2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

// Disables clicks for one second, then enables them again
class ResetAfterDelay(private val enabled: Ref.BooleanRef) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        enabled.element = false
        // Clicks stay blocked for 1000 ms. If the scope is cancelled during the delay, they stay
        // disabled.
        delay(1000L)
        enabled.element = true
    }
}
