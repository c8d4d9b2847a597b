@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.checkout.async

import app.home.IxrorixAccountViewModel
import androidx.compose.material3.SheetState
import z0.*

class ResetCallbackAltLambda(
    private val callbackHolder: IxrorixAccountViewModel,
    private val store: SheetState,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        store.b()
        // If onVisibilityChange is null, only the store call takes effect.
        callbackHolder.onVisibilityChange?.invoke(false)
    }
}
