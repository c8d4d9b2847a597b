/*
 * Suspend lambda that writes true into the held MutableState, the counterpart of
 * HideLoadingCoroutine and HideDialogCoroutine.
 */
package app.shop2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SetFlagTrueCoroutine(
    public val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.loading.value = true
    }
}
