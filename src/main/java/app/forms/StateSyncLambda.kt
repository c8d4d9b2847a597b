/*
 * Copies selectedDrawerState into drawerState, first calling applyWindowFlags on the focus manager
 * when drawerState is currently Opened.
 */
package app.forms

import androidx.compose.runtime.MutableState
import helpers.KeyboardStatus as DrawerState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusManager
import util.applyWindowFlags

class StateSyncLambda(
    private val focusController: FocusManager,
    private val drawerState: MutableState<DrawerState>,
    private val selectedDrawerState: MutableState<DrawerState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (drawerState.value == DrawerState.Opened) {
            focusController.applyWindowFlags()
        }
        drawerState.value = selectedDrawerState.value
    }
}
