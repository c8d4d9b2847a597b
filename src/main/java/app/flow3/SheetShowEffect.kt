/*
 * Calls e() on the sheet state when showSheet is true and b() otherwise; isVisible takes showSheet
 * only after that call returns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow3

import androidx.compose.runtime.MutableState

import androidx.compose.material3.SheetState
import z0.*

suspend fun sheetShowEffect(
    showSheet: Boolean,
    sheetState: SheetState,
    isVisible: MutableState<Boolean>,
) {
    if (showSheet) {
        sheetState.e()
    } else {
        sheetState.b()
    }
    isVisible.value = showSheet
}
