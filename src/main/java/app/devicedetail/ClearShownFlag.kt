/*
 * Sets the held shown flag back to false when invoked.
 */
package app.devicedetail

import androidx.compose.runtime.MutableState

class ClearShownFlag(
    val shownFlag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        shownFlag.value = false
    }
}
