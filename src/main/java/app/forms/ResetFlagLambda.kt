/*
 * Sets errorDialogVisible to false, then showDialog to false, with no SheetState call before them,
 * unlike DelayedClearLambda.
 */
package app.forms

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ResetFlagLambda(
    private val showDialog: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        errorDialogVisible.update { false }
        showDialog.value = false
    }
}
