/*
 * Suspend lambda that sets the held Compose boolean state to false, recomposing its readers.
 */
package app.shop2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class HideDialogCoroutine(
    public val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.loading.value = false
    }
}
