package text

/** Compose's TextStyle under the name the callers import (Java callers import androidx.compose.ui.text.TextStyle). */
typealias TextStyle = androidx.compose.ui.text.TextStyle

/** kotlin.text's StringsKt under the names these callers give it: equals / contains with ignoreCase, isBlank, trim. */
object StringUtils {
    @JvmStatic fun textEquals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
    @JvmStatic fun equalsText(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
    @JvmStatic fun areEqual(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}

object StringUtils2 {
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean = false): Boolean = text.contains(other, ignoreCase)
    @JvmStatic fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean = false): Boolean = text.contains(other, ignoreCase)
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun isBlankText(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun trimText(text: CharSequence): CharSequence = text.trim()
}

/**
 * TextStyle.copy in compiled form ($default): the style, color (as Color's packed Long), fontSize, fontWeight, fontStyle,
 * then further arguments these callers always leave at their defaults, and the defaults mask (bit 0 = color,
 * 1 = fontSize, 2 = fontWeight, 3 = fontStyle); a defaulted argument keeps the style's own value.
 */
object TextStyles {
    @JvmStatic fun copy(style: TextStyle, color: Long, fontSize: androidx.compose.ui.unit.TextUnit,
                        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: androidx.compose.ui.text.font.FontStyle?,
                        unused1: Long, unused2: Int, unused3: Long, unused4: Any?, defaults: Int): TextStyle =
        style.copy(
            color = if (defaults and 1 != 0) style.color else androidx.compose.ui.graphics.Color(color.toULong()),
            fontSize = if (defaults and 2 != 0) style.fontSize else fontSize,
            fontWeight = if (defaults and 4 != 0) style.fontWeight else fontWeight,
            fontStyle = if (defaults and 8 != 0) style.fontStyle else fontStyle,
        )
    @JvmStatic fun copyStyle(style: TextStyle, color: Long, fontSize: androidx.compose.ui.unit.TextUnit,
                             fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: androidx.compose.ui.text.font.FontStyle?,
                             unused1: Long, unused2: Int, unused3: Long, unused4: Any?, defaults: Int): TextStyle =
        copy(style, color, fontSize, fontWeight, fontStyle, unused1, unused2, unused3, unused4, defaults)
}
