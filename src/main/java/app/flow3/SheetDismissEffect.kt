@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow3

import viewmodel.SheetViewModel

import androidx.compose.material3.SheetState
import z0.*

suspend fun sheetDismissEffect(
    sheetState: SheetState,
    sheetHolder: SheetViewModel,
) {
    // The order matches sheetHideEffect. isLoading is set last, and only if b() returns.
    sheetState.b()
    sheetHolder.onErrorCallback?.invoke(false)
    sheetHolder.isLoading.value = true
}
