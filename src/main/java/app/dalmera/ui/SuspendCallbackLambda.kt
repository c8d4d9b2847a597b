@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.dalmera.ui

import eo.e0_2
import z0.y8_2
import z0.*

class SuspendCallbackLambda(
    val callback: (Boolean) -> Unit,
    val enabled: Boolean,
    val repository: y8_2,
) : suspend (e0_2) -> Unit {
    /**
     * The callback runs only after e() or b() returns, and it receives the same value as enabled.
     */
    override suspend fun invoke(scope: e0_2): Unit {
        val enabledValue = if (enabled) {
            repository.e()
            true
        } else {
            repository.b()
            false
        }

        callback(enabledValue)
    }
}
