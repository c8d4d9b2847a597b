/*
 * Calls b on the held sheet state and then invokes the callback; the CoroutineScope argument is
 * ignored.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

class RetryCallbackLambda(
    val callback: () -> Unit,
    val source: SheetState,

    ) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        source.b()
        callback.invoke()
    }
}
