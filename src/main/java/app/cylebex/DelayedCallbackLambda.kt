@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import eo.e0_2
import z0.y8_2
import z0.*

class DelayedCallbackLambda(
    val callback: () -> Unit,
    val source: y8_2,

    ) :
    suspend (e0_2) -> Unit {
    /**
     * b() on source runs before callback, so if b() throws, callback never runs.
     */
    override suspend fun invoke(p1: e0_2) {
        source.b()
        callback.invoke()
    }
}
