/*
 * Hides the software keyboard when a controller is attached, then calls applyWindowFlags on the
 * FocusManager.
 */
package app.forms

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusManager
import util.applyWindowFlags

class ReleaseAndHideLambda(
    private val attachedController: SoftwareKeyboardController?,
    private val focusController: FocusManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A null controller skips only the hide step; the focus manager call still runs.
        if (attachedController != null) {
            attachedController.hide()
        }
        focusController.applyWindowFlags()
    }
}
