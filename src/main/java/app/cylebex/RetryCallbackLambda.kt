@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import kotlinx.coroutines.CoroutineScope
import z0.y8_2
import z0.*

class RetryCallbackLambda(
    val callback: () -> Unit,
    val source: y8_2,

    ) :
    suspend (CoroutineScope) -> Unit {
    /**
     * b() on source runs before callback, so if b() throws, callback never runs.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        source.b()
        callback.invoke()
    }
}
