/*
 * Calls b() on the sheet state and, once that suspend call returns, invokes onErrorCallback with
 * false when it is set.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow3

import viewmodel.SheetViewModel

import androidx.compose.material3.SheetState
import z0.*

suspend fun sheetHideEffect(
    sheetState: SheetState,
    sheetHolder: SheetViewModel,
) {
    sheetState.b()
    sheetHolder.onErrorCallback?.invoke(false)
}
