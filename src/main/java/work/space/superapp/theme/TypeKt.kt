/*
 * Defines the app's text styling: a bundled font family, a fixed default text style, and two
 * Material 3 Typography builders. The two builders set the same roles, weights, sizes and centered
 * alignment, and differ only in the font family they use. Builder sizes use ssp from the
 * sdpcompose library, which scales with screen size, while the default style uses plain sp. Both
 * builders are composable, so they must be called during composition.
 */
package work.space.superapp.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import ir.kaaveh.sdpcompose.ssp

import work.space.superapp.R

/**
 * A Font given no weight counts as FontWeight.Normal. A request for a weight not listed here, such
 * as Bold, is served by the closest listed face.
 */
val nexaFontFamily = FontFamily(
    Font(R.font.nexa_regular),
    Font(R.font.nexa_bold, FontWeight.ExtraBold),
    Font(R.font.nexa_black, FontWeight.Black),
    Font(R.font.nexa_book, FontWeight.Medium),
    Font(R.font.nexa_light, FontWeight.Light)
)

/**
 * The platform default family, so no bundled font applies. Requested weights depend on what the
 * system font provides.
 */
val fontsUrdu = FontFamily.Default

/**
 * Uses fixed sp values, so unlike the Typography builders it does not scale with screen size. Its
 * color and center alignment pass to every caller unless overridden.
 */
private val defaultTextStyle = TextStyle(
    fontFamily = nexaFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 20.sp,
    lineHeight = 24.sp,
    letterSpacing = 0.5.sp,
    textAlign = TextAlign.Center,
    color = cardBorderColor
)

/**
 * Returns the same shared instance on every call. TextStyle is immutable, so callers make variants
 * with copy().
 */
fun getDefaultTextStyle(): TextStyle {
    return defaultTextStyle
}


/**
 * Builds a new Typography on each call. Roles left unset, such as display or label styles, keep
 * the Material 3 defaults rather than this font family. Headlines run 20, 16 and 12 ssp, and body
 * styles run 14, 12 and 10 ssp.
 */
@Composable
fun customTypographyUrdu(): Typography {
    return Typography(
        headlineLarge = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 20.ssp,
            fontFamily = fontsUrdu,
            textAlign = TextAlign.Center
        ),
        headlineMedium = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 16.ssp,
            fontFamily = fontsUrdu,
            textAlign = TextAlign.Center
        ),
        headlineSmall = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 12.ssp,
            fontFamily = fontsUrdu,
            textAlign = TextAlign.Center
        ),
        bodyLarge = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 14.ssp,
            fontFamily = fontsUrdu,
            textAlign = TextAlign.Center
        ),
        bodyMedium = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 12.ssp,
            fontFamily = fontsUrdu,
            textAlign = TextAlign.Center
        ),
        bodySmall = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 10.ssp,
            fontFamily = fontsUrdu,
            textAlign = TextAlign.Center
        ),
        titleLarge = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.ssp,
            fontFamily = fontsUrdu,
            textAlign = TextAlign.Center
        )
    )
}


/**
 * Mirrors customTypographyUrdu role for role. Change both together, or the two text setups will
 * drift apart.
 */
@Composable
fun customTypography(): Typography {
    return Typography(
        headlineLarge = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 20.ssp,
            fontFamily = nexaFontFamily,
            textAlign = TextAlign.Center
        ),
        headlineMedium = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 16.ssp,
            fontFamily = nexaFontFamily,
            textAlign = TextAlign.Center
        ),
        headlineSmall = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 12.ssp,
            fontFamily = nexaFontFamily,
            textAlign = TextAlign.Center
        ),
        bodyLarge = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 14.ssp,
            fontFamily = nexaFontFamily,
            textAlign = TextAlign.Center
        ),
        bodyMedium = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 12.ssp,
            fontFamily = nexaFontFamily,
            textAlign = TextAlign.Center
        ),
        bodySmall = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 10.ssp,
            fontFamily = nexaFontFamily,
            textAlign = TextAlign.Center
        ),
        titleLarge = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.ssp,
            fontFamily = nexaFontFamily,
            textAlign = TextAlign.Center
        )
    )
}
