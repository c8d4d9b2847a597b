@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.actions

import eo.e0_2
import z0.y8_2
import z0.*

class AwaitSignalSuspendLambda(
    val state: y8_2
) : suspend (e0_2) -> Unit {

    override suspend fun invoke(scope: e0_2) {
        // All work is delegated to state.b(); nothing runs before or after it.
        state.b()
    }
}
