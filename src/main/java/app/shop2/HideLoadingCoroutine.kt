/*
 * Suspend lambda with the same effect as HideDialogCoroutine: each invocation writes false into
 * the held MutableState.
 */
package app.shop2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class HideLoadingCoroutine(
    public val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.loading.value = false
    }
}
