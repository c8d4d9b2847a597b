/*
 * Calls b() on the sheet state, then passes false to onVisibleChange when it is not null; unlike
 * DialogLaunchLambda, nothing further is launched.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package launch

import kotlinx.coroutines.CoroutineScope

import sheet.ScaffoldState

import androidx.compose.material3.SheetState
import z0.*

class DismissCallbackLambda(
    val animatable: SheetState,
    val tileState: ScaffoldState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        animatable.b()
        this.tileState.onVisibleChange?.invoke(false)
    }
}
