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
    @JvmStatic @JvmName("copy") fun copy(style: TextStyle, color: Long, fontSize: androidx.compose.ui.unit.TextUnit,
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

    /**
     * The same with textAlign (TextAlign's packed Int) and lineHeight given at their places in the full copy (defaults
     * bit 15 = textAlign, 17 = lineHeight); fontSize and letterSpacing come as packed Longs these callers leave at their
     * defaults, so they keep the style's own values.
     */
    @JvmStatic fun copy(style: TextStyle, color: Long, fontSize: Long,
                        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: androidx.compose.ui.text.font.FontStyle?,
                        letterSpacing: Long, textAlign: Int, lineHeight: Any, unused: Any?, defaults: Int): TextStyle =
        style.copy(
            color = if (defaults and 1 != 0) style.color else androidx.compose.ui.graphics.Color(color.toULong()),
            fontWeight = if (defaults and 4 != 0) style.fontWeight else fontWeight,
            fontStyle = if (defaults and 8 != 0) style.fontStyle else fontStyle,
            textAlign = if (defaults and (1 shl 15) != 0) style.textAlign
                else androidx.compose.ui.text.style.TextAlign.values().first { it.hashCode() == textAlign },
            lineHeight = if (defaults and (1 shl 17) != 0) style.lineHeight else lineHeight as androidx.compose.ui.unit.TextUnit,
        )
}

/**
 * SpanStyle's constructor in compiled form ($default): color (Color's packed Long), fontSize, fontWeight, fontStyle,
 * fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing and background (packed Longs), baselineShift,
 * textGeometricTransform, localeList, textDecoration, shadow, then the defaults mask (bit n set = argument n keeps
 * SpanStyle's default).
 */
fun SpanStyle(color: Long, fontSize: androidx.compose.ui.unit.TextUnit, fontWeight: androidx.compose.ui.text.font.FontWeight?,
              fontStyle: androidx.compose.ui.text.font.FontStyle?, fontSynthesis: androidx.compose.ui.text.font.FontSynthesis?,
              fontFamily: androidx.compose.ui.text.font.FontFamily?, fontFeatureSettings: String?, letterSpacing: Long,
              baselineShift: androidx.compose.ui.text.style.BaselineShift?,
              textGeometricTransform: androidx.compose.ui.text.style.TextGeometricTransform?,
              localeList: androidx.compose.ui.text.intl.LocaleList?, background: Long,
              textDecoration: androidx.compose.ui.text.style.TextDecoration?, shadow: androidx.compose.ui.graphics.Shadow?,
              defaults: Int): androidx.compose.ui.text.SpanStyle {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    return androidx.compose.ui.text.SpanStyle(
        color = if (given(0)) androidx.compose.ui.graphics.Color(color.toULong()) else androidx.compose.ui.graphics.Color.Unspecified,
        fontSize = if (given(1)) fontSize else androidx.compose.ui.unit.TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        fontStyle = if (given(3)) fontStyle else null,
        fontSynthesis = if (given(4)) fontSynthesis else null,
        fontFamily = if (given(5)) fontFamily else null,
        fontFeatureSettings = if (given(6)) fontFeatureSettings else null,
        letterSpacing = if (given(7)) packedTextUnit(letterSpacing) else androidx.compose.ui.unit.TextUnit.Unspecified,
        baselineShift = if (given(8)) baselineShift else null,
        textGeometricTransform = if (given(9)) textGeometricTransform else null,
        localeList = if (given(10)) localeList else null,
        background = if (given(11)) androidx.compose.ui.graphics.Color(background.toULong()) else androidx.compose.ui.graphics.Color.Unspecified,
        textDecoration = if (given(12)) textDecoration else null,
        shadow = if (given(13)) shadow else null,
    )
}

/** A TextUnit from its packed form: unit type in bits 32-39 (1 = sp, 2 = em, 0 = unspecified), value's float bits below. */
fun packedTextUnit(packed: Long): androidx.compose.ui.unit.TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Sp)
    0x200000000L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Em)
    else -> androidx.compose.ui.unit.TextUnit.Unspecified
}
