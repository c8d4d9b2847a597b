package app.dispatch3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Clears the host's loading flag, then waits for the host's configured delay.
 */
class ResetLoadingFlagDelay(private val host: Attributes2) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(arg: CoroutineScope) {
        // The flag clears before the wait, so observers see it without delay.
        host.loadingFlag.value = false
        delay(host.delayMillis)
    }
}
