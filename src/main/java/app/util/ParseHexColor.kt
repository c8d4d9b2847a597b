package app.util

import androidx.compose.ui.graphics.Color

/** The colour a hex text names, else [default]: the app's reading of backend colours (colorutils.colorFromHex). */
fun parseHexColor(hex: String?, default: Color): Color = colorutils.colorFromHex(hex, default)
