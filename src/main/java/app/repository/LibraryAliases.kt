package app.repository

import androidx.compose.material3.SheetState

// material3's modal bottom sheet state's show / hide under the names the sheet lambdas call. Each caller shows or hides the sheet
// and then sets its flag to match: enable / setPromoEnabled / resend show it (flag true), disable / setPromoDisabled /
// update / load hide it (flag false).

suspend fun SheetState.enable() = show()
suspend fun SheetState.setPromoEnabled() = show()
suspend fun SheetState.resend() = show()
suspend fun SheetState.disable() = hide()
suspend fun SheetState.setPromoDisabled() = hide()
suspend fun SheetState.update() = hide()
suspend fun SheetState.load() = hide()
