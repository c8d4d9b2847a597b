/*
 * A suspend function of a coroutine scope that calls e() on the sheet state when enabled is true
 * and b() otherwise, then hands enabled to onChange.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.sheets

import androidx.compose.material3.SheetState
import z0.*

class DelayedToggleLambda(
    private val onChange: (Boolean) -> Unit,
    private val enabled: Boolean,
    private val source: SheetState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {


    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (enabled) {
            source.e()
        } else {
            source.b()
        }
        // onChange runs only after the sheet call returns.
        onChange(enabled)
    }
}
