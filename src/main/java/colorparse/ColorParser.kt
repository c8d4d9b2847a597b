package colorparse

import androidx.compose.ui.graphics.Color

/**
 * The offer tag's colour (written from its caller, ui.offers.OfferComposables.renderOfferItem; no file holds it):
 * [text] as Android parses a colour ("#RRGGBB" or "#AARRGGBB", or a colour name), else [default].
 */
object ColorParser {
    @JvmStatic
    fun parseOrDefault(text: String?, default: Color): Color =
        try {
            Color(android.graphics.Color.parseColor(text))
        } catch (e: RuntimeException) {
            default
        }
}
