/*
 * Serves as a keyboard action callback that launches one of four release blocks in the given
 * scope, each getting the same keyboard controller and focus manager. invoke returns without
 * waiting for the launched block, and the KeyboardActionScope argument plays no part in the
 * choice.
 */
package app.forms

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusManager

class KeyboardActionsHandler(
    private val scope: CoroutineScope,
    private val attachedController: SoftwareKeyboardController?,
    private val focusController: FocusManager,
    private val actionIndex: Int
) : (KeyboardActionScope) -> Unit {

    // actionIndex selects which keyboard action this handler serves
    override fun invoke(it: KeyboardActionScope) {
        // actionIndex is fixed at construction, so a handler always launches the same block; any
        // value other than 0, 1 or 2, negatives included, falls to the else branch and launches
        // ReleaseOnExitSecond.
        when (actionIndex) {
            0 -> scope.launch(
                block = ReleaseOnExitThird(
                    attachedController,
                    focusController
                )
            )

            1 -> scope.launch(
                block = ReleaseOnExit(
                    attachedController,
                    focusController
                )
            )

            2 -> scope.launch(
                block = ReleaseOnExitAlt(
                    attachedController,
                    focusController
                )
            )

            else -> scope.launch(
                block = ReleaseOnExitSecond(
                    attachedController,
                    focusController
                )
            )
        }
    }

}
