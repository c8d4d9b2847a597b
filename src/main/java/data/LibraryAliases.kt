package data

import androidx.compose.material3.SheetState

// material3's modal bottom sheet state under the name the sheet lambdas import: enable shows the sheet, disable
// hides it (the same calls as SheetState's e / b).

typealias Repository = SheetState

suspend fun SheetState.enable() = show()
suspend fun SheetState.disable() = hide()
