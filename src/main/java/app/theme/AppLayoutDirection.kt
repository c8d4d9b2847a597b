package app.theme

import androidx.compose.ui.unit.LayoutDirection

/** The app's layout direction ([ThemeState.layoutDirectionState]) under the name the sheets and receipts read it by. */
fun appLayoutDirection(): LayoutDirection = ThemeState.currentLayoutDirection()
