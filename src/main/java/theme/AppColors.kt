package theme

typealias AppColors = app.theme.ColorTokens

/** The divider colour role (ColorTokens.DividerColor) under the name these callers import. */
val DividerColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.DividerColor

/** The price text colour role (ColorTokens.PriceText) under the name these callers import. */
val PriceTextColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.PriceText
