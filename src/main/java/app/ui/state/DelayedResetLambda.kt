/*
 * Sets flagState to true before awaiting delayer.e(), so observers see true during the wait, then
 * sets ComposeUtils.defaultText to an empty string once e() returns; cancellation skips that text
 * write.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.state

import androidx.compose.runtime.MutableState
import app.ui.common.ComposeUtils
import androidx.compose.material3.SheetState
import z0.*

class DelayedResetLambda(
    private val flagState: MutableState<Boolean>,
    private val delayer: SheetState
) {
    suspend operator fun invoke() {
        flagState.value = true
        delayer.e()
        ComposeUtils.defaultText = ""
    }
}
