package theme

import androidx.compose.ui.graphics.Color

/** The price colour role (ColorTokens.priceText) under the name the list card (ScreenContentLambda variant 11) imports. */
val priceText: Color get() = app.theme.ColorTokens.priceText
