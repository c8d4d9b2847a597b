@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package launch

import kotlinx.coroutines.CoroutineScope

import sheet.ScaffoldState

import z0.y8_2
import z0.*

class DismissCallbackLambda(
    val animatable: y8_2,
    val tileState: ScaffoldState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * b() is called first, then onVisibleChange gets false, and a null listener is skipped.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit {
        animatable.b()
        this.tileState.onVisibleChange?.invoke(false)
    }
}
