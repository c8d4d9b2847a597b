package data

import androidx.compose.material3.SheetState

// material3's modal bottom sheet state's show / hide under the names the sheet lambdas call: enable shows the sheet, disable
// hides it (the same calls as SheetState's e / b).

suspend fun SheetState.enable() = show()
suspend fun SheetState.disable() = hide()
