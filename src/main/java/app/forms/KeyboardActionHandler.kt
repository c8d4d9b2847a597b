/*
 * Keyboard action callback that launches a release block, built from the keyboard controller and
 * focus manager, in the given scope. It then registers a KeyboardActionCompletion that carries
 * onAction, the event and a tag on that job. Mode 0 picks ReleaseOnExitFourth with tag 0; any
 * other mode picks ReleaseOnExitFifth with tag 1.
 */
package app.forms

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KeyboardActionHandler(val scope: CoroutineScope, val controller: SoftwareKeyboardController, val focusState: FocusManager, val onAction: (KeyboardActionScope) -> Unit, val mode: Int) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(eventArgs: KeyboardActionScope) {
        when (mode) {
            0 -> {
                val block = ReleaseOnExitFourth(controller, focusState)
                scope.launch(block = block).invokeOnCompletion(KeyboardActionCompletion(onAction, eventArgs, 0))
            }
            else -> {
                val block = ReleaseOnExitFifth(controller, focusState)
                scope.launch(block = block).invokeOnCompletion(KeyboardActionCompletion(onAction, eventArgs, 1))
            }
        }
    }
}
