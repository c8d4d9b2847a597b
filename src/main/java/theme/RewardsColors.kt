package theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens

// The spin-wheel screen's background gradient that app/spinwheel/RewardsScreenKt.kt imports (ColorTokens' gradient).
val RewardsGradientStart: Color get() = ColorTokens.gradientStart
val RewardsGradientEnd: Color get() = ColorTokens.gradientEnd
