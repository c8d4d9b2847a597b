/*
 * Hides the keyboard if one is given, then passes the focus manager to CoreUtils.applyWindowFlags.
 */
package app.functions

import androidx.compose.ui.focus.FocusManager
import app.util3.CoreUtils
import androidx.compose.ui.platform.SoftwareKeyboardController

fun releaseAndDispose(releasable: SoftwareKeyboardController?, controller: FocusManager) {
    releasable?.hide()
    CoreUtils.applyWindowFlags(controller)
}
