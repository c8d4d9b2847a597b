/*
 * Hides the software keyboard when one is present, then clears focus, so that no field keeps text
 * input when the call finishes.
 */
package app.login

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class ClearLoginJob(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
