/*
 * Each invocation calls disable on the held SheetState; repeated invocations call it again.
 */
package app.vas

import data.*
import androidx.compose.material3.SheetState

/**
 * One-shot call to [SheetState.disable].
 */
class RefreshLambda(
    private val repository: SheetState,
) {
    suspend operator fun invoke() {
        this.repository.disable()
    }
}
