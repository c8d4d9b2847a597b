@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow3

import viewmodel.SheetViewModel

import z0.y8_2
import z0.*

suspend fun sheetHideEffect(
    sheetState: y8_2,
    sheetHolder: SheetViewModel,
) {
    // The callback runs after b() returns and is skipped when onErrorCallback is null.
    sheetState.b()
    sheetHolder.onErrorCallback?.invoke(false)
}
