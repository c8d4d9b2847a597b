@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.actions

import kotlinx.coroutines.CoroutineScope
import z0.y8_2
import z0.*

class AwaitSignalSuspendLambda(
    val state: y8_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // All work is delegated to state.b(); nothing runs before or after it.
        state.b()
    }
}
