package work.space.superapp.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens

/** The accent of the theme in force. */
@Composable
fun accentColor(): Color = ColorTokens.themeAccent(currentComposer)

/** Background of cards. */
fun cardContainerColor(): Color = ColorTokens.cardContainer

/** Surface of cards drawn with their own background. */
fun cardSurfaceColor(): Color = ColorTokens.cardSurface

/** Outline of cards and fields. */
fun borderColor(): Color = ColorTokens.borderColor

/** Unfilled part of progress bars. */
fun trackColor(): Color = ColorTokens.trackColor

/** Second series of charts. */
fun secondaryChartColor(): Color = ColorTokens.chartSecondary
