package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The usage rings' colours (app/ui/circlecards/CircleCards.kt); written from its calls, the roles taken from ColorTokens. */
object ProgressTheme {
    class Colors(val progress: Color, val track: Color, val total: Color, val usageType: Color, val usage: Color)

    @Composable
    fun colors() = Colors(ColorTokens.progressIndicator, theme.ProgressTrackColor, theme.TotalTextColor, theme.primaryTextColor(), theme.primaryTextColor())
}
