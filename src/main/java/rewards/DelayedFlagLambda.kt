/*
 * Suspends for 100 ms only when both the block flag and the delete-dialog flag are true; otherwise
 * it returns at once.
 */
package rewards

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedFlagLambda(
    private val mBlockRewardTransaction: MutableState<Boolean>,
    private val showDeleteDialog: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (mBlockRewardTransaction.value && showDeleteDialog.value) {
            delay(100L)
        }
    }
}
