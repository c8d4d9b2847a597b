package repository

import androidx.compose.material3.SheetState

// material3's modal bottom sheet state under the name the sheet lambdas import: enableFlag / awaitEnabled show the
// sheet, disableFlag / awaitDisabled hide it (the same calls as SheetState's e / b).

typealias Repository = SheetState

suspend fun SheetState.enableFlag() = show()
suspend fun SheetState.disableFlag() = hide()
suspend fun SheetState.awaitEnabled() = show()
suspend fun SheetState.awaitDisabled() = hide()
