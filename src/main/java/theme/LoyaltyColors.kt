package theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens

// The colour roles rewards/LoyaltyScreensKt.kt imports under these names (ColorTokens' roles of the same use).
val BorderActive: Color get() = ColorTokens.selectedColor
val BorderInactive: Color get() = ColorTokens.border
val ButtonPrimary: Color get() = ColorTokens.brandPrimary
val CardBackground: Color get() = ColorTokens.CardBackground
val HintText: Color get() = ColorTokens.hintText
val PointsText: Color get() = ColorTokens.accent
val PrimaryText: Color get() = ColorTokens.PrimaryText
val ScreenBackground: Color get() = ColorTokens.screenBackground
val ValidityText: Color get() = ColorTokens.secondaryText
