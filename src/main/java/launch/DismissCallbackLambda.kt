@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package launch

import eo.e0_2

import sheet.ScaffoldState

import z0.y8_2
import z0.*

class DismissCallbackLambda(
    val animatable: y8_2,
    val tileState: ScaffoldState,
) : suspend (e0_2) -> Unit {
    /**
     * b() is called first, then onVisibleChange gets false, and a null listener is skipped.
     */
    override suspend fun invoke(scope: e0_2): Unit {
        animatable.b()
        this.tileState.onVisibleChange?.invoke(false)
    }
}
