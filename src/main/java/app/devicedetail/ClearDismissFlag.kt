/*
 * Sets the held dismiss flag back to false when invoked.
 */
package app.devicedetail

import androidx.compose.runtime.MutableState

class ClearDismissFlag(
    val dismissFlag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        dismissFlag.value = false
    }
}
