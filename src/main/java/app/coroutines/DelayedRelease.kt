/*
 * After a 500 ms suspending delay, dismisses the target, then hides the keyboard if a controller
 * is given.
 */
package app.coroutines

import app.focus.Dismissable
import kotlinx.coroutines.delay
import androidx.compose.ui.platform.SoftwareKeyboardController

suspend fun delayedRelease(target: Dismissable, onDone: SoftwareKeyboardController?) {
    delay(500)
    Dismissable.dismiss(target)
    onDone?.hide()
}
