package app.rewards

import androidx.compose.material3.SheetState
import app.persistent.MutableFlag

/**
 * Shows or hides the sheet and then stores the resulting visibility in [target].
 */
class ClaimStateSuspendLambda(
    private val useFirstSource: Boolean,
    private val source: SheetState,
    private val target: MutableFlag
) {
    /**
     * target changes only after show() or hide() returns. An exception leaves it unchanged.
     */
    suspend fun invoke() {
        if (useFirstSource) {
            source.show()
            target.value = true
        } else {
            source.hide()
            target.value = false
        }
    }
}
