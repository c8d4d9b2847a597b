/*
 * Hides the software keyboard when a controller is present, then calls applyWindowFlags on the
 * FocusManager.
 */
package app.forms

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusManager
import util.applyWindowFlags

class DisposeAndHideLambda(
    private val controller: SoftwareKeyboardController?,
    private val focusController: FocusManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // With a null controller only the focus manager step runs.
        if (controller != null) {
            controller.hide()
        }
        focusController.applyWindowFlags()
    }
}
