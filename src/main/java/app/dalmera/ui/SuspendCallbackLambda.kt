/*
 * Runs one SheetState call, e() when enabled is true or b() when false, then passes enabled itself
 * to callback.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.dalmera.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

class SuspendCallbackLambda(
    val callback: (Boolean) -> Unit,
    val enabled: Boolean,
    val repository: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val enabledValue = if (enabled) {
            repository.e()
            true
        } else {
            repository.b()
            false
        }

        // Reached only after the sheet call returns; if that call throws, callback never runs.
        callback(enabledValue)
    }
}
