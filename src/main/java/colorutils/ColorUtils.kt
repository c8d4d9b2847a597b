package colorutils

import androidx.compose.ui.graphics.Color

/** A colour the backend sends as hex ("#RRGGBB" or "#AARRGGBB"); [fallback] when it is missing or unreadable. */
fun colorFromHex(hex: String?, fallback: Color): Color =
    if (hex.isNullOrBlank()) fallback else try {
        Color(android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex"))
    } catch (e: IllegalArgumentException) {
        fallback
    }

/** colorFromHex under the name the location-based offers call it. */
fun parseColorOrDefault(hex: String?, fallback: Color): Color = colorFromHex(hex, fallback)
