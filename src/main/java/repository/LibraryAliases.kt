package repository

import androidx.compose.material3.SheetState

// material3's modal bottom sheet state's show / hide under the names the sheet lambdas call: enableFlag / awaitEnabled show the
// sheet, disableFlag / awaitDisabled hide it (the same calls as SheetState's e / b).

suspend fun SheetState.enableFlag() = show()
suspend fun SheetState.disableFlag() = hide()
suspend fun SheetState.awaitEnabled() = show()
suspend fun SheetState.awaitDisabled() = hide()
