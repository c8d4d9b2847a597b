package app.material

import androidx.compose.material3.SheetState

// material3's modal bottom sheet state's show / hide under the names the sheet lambdas call: enable shows the sheet, reset hides it
// (their callers then set the matching flag).

suspend fun SheetState.enable() = show()
suspend fun SheetState.reset() = hide()
