/*
 * Calls b() on the sheet state, then clears the loading flag and the typed text; if b() throws,
 * neither is cleared.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.payment.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import z0.*

class ResetInputCoroutine(
    private val service: SheetState,
    private val loadingFlag: MutableState<Boolean>,
    private val inputText: MutableState<String>,
) {

    suspend fun reset() {
        service.b()
        loadingFlag.value = false
        inputText.value = ""
    }
}
