/*
 * Calls b() on the SheetState and, once that returns, clears both the local showDialog state and
 * the shared errorDialogVisible flow.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.forms

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import androidx.compose.material3.SheetState
import z0.*

class DelayedClearLambda(
    private val showDialog: MutableState<Boolean>,
    private val loader: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        loader.b()

        showDialog.value = false
        errorDialogVisible.update { false }
    }
}
