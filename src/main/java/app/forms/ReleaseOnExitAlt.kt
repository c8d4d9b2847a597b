/*
 * Calls a() on the keyboard controller held in scope, skipping it when null, then passes the focus
 * manager in handle to CoreUtils.applyWindowFlags even when scope is null.
 */
package app.forms

import app.util3.CoreUtils
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusManager
import p2.*

class ReleaseOnExitAlt(
    private val scope: SoftwareKeyboardController?,
    private val handle: FocusManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        (scope as SoftwareKeyboardController?)?.a()
        CoreUtils.applyWindowFlags(handle)
    }
}
