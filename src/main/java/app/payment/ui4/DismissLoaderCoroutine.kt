/*
 * Runs b() on the sheet state, then clears the loading flag; if b() throws, the flag stays true.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.payment.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import z0.*

class DismissLoaderCoroutine(
    private val loadingFlag: MutableState<Boolean>,
    private val service: SheetState,
) {

    suspend fun dismiss() {
        service.b()
        loadingFlag.value = false
    }
}
