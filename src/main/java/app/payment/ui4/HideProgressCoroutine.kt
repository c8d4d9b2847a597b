/*
 * Same sequence: b() on the sheet state runs first, and the loading flag is cleared only once that
 * call returns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.payment.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import z0.*

class HideProgressCoroutine(
    private val loadingFlag: MutableState<Boolean>,
    private val service: SheetState,
) {

    suspend fun hide() {
        service.b()
        loadingFlag.value = false
    }
}
