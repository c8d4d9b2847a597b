package app.forms

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import app.focus.i_2
import util.applyWindowFlags

class DisposeAndHideLambda(
    private val controller: SoftwareKeyboardController?,
    private val focusController: i_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // With no keyboard controller, hiding is skipped but window flags are still applied.
        if (controller != null) {
            controller.hide()
        }
        focusController.applyWindowFlags()
    }
}
