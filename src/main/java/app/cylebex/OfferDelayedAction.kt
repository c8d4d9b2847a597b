@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import kotlinx.coroutines.CoroutineScope
import z0.y8_2
import z0.*

class OfferDelayedAction(
    private val source: y8_2,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.b()
        // onComplete runs only after source.b() returns, in the same coroutine.
        onComplete()
    }
}
