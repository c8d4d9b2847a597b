package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The usage ring's colour roles (ColorTokens) under the names app/progress/CircularProgressComponents.kt imports. */
val ProgressTrackColor: Color get() = app.theme.ColorTokens.progressTrack
val TotalTextColor: Color get() = app.theme.ColorTokens.TotalTextColor
val CategoryTextColor: Color get() = app.theme.ColorTokens.secondaryText

@Composable
fun primaryTextColor(): Color = app.theme.ColorTokens.primaryText
