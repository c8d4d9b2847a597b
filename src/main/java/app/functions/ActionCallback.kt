/*
 * Invokable callback whose branch is fixed by kind: kind 0 casts the argument to
 * KeyboardActionScope and sets the controller's state to 1, while any other kind casts the
 * argument to a nullable Event and applies window flags through CoreUtils.
 */
package app.functions

import androidx.compose.ui.focus.FocusManager
import app.focus.ControllerImpl
import app.util3.CoreUtils
import androidx.compose.foundation.text.KeyboardActionScope
import v1.Event

class ActionCallback(
    private val controller: FocusManager,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        when (kind) {
            // This branch also casts the focus manager to ControllerImpl, which fails for any
            // other implementation.
            0 -> {
                // Throws ClassCastException when args is not an KeyboardActionScope, so the state is not
                // set.
                val eventArgs = args as KeyboardActionScope
                (controller as ControllerImpl).setState(1)
            }
            else -> {
                // A null argument passes this cast; a non-null non-Event throws before flags are
                // applied.
                val event = args as Event?
                CoreUtils.applyWindowFlags(controller)
            }
        }
    }
}
