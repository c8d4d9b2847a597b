@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package z2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

// Compose text under its R8 names (z2 = androidx.compose.ui.text). R8 reduced TextStyle's constructor and copy to
// the parameters the app sets: color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign,
// lineHeight. As in compiled code, bit k of `defaults` set means parameter k of the full constructor keeps its
// default (0 color, 1 fontSize, 2 fontWeight, 3 fontStyle, 5 fontFamily, 7 letterSpacing, 15 textAlign,
// 17 lineHeight). A caller of m0_2.a imports z2.*.

typealias m0_2 = TextStyle

private fun unit(v: Any?): TextUnit = v as? TextUnit ?: TextUnit(v as Long)
private fun color(v: Any?): Color = v as? Color ?: Color((v as Long).toULong())

/** TextStyle(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight). */
fun m0_2(color: Any?, fontSize: Any?, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?, letterSpacing: Any?,
         textAlign: Int, lineHeight: Any?, defaults: Int): TextStyle =
    style(TextStyle.Default, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, defaults)

/** style.copy(color, fontSize, fontWeight, fontStyle or fontFamily, letterSpacing, textAlign, lineHeight). */
fun TextStyle.Companion.a(style: TextStyle, color: Any?, fontSize: Any?, fontWeight: Any?, font: Any?, letterSpacing: Any?,
                          textAlign: Int, lineHeight: Any?, unused: Any?, defaults: Int): TextStyle =
    style(style, color, fontSize, fontWeight, font as? FontStyle, font as? FontFamily, letterSpacing, textAlign, lineHeight, defaults)

private fun style(style: TextStyle, color: Any?, fontSize: Any?, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?,
                  letterSpacing: Any?, textAlign: Int, lineHeight: Any?, defaults: Int): TextStyle {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    return style.copy(
        color = if (given(0)) color(color) else style.color,
        fontSize = if (given(1)) unit(fontSize) else style.fontSize,
        fontWeight = if (given(2)) fontWeight as FontWeight? else style.fontWeight,
        fontStyle = if (given(3)) fontStyle as FontStyle? else style.fontStyle,
        fontFamily = if (given(5)) fontFamily as FontFamily? else style.fontFamily,
        letterSpacing = if (given(7)) unit(letterSpacing) else style.letterSpacing,
        textAlign = if (given(15)) TextAlign(textAlign) else style.textAlign,
        lineHeight = if (given(17)) unit(lineHeight) else style.lineHeight,
    )
}

/** AnnotatedString under its R8 name. */
typealias g_2 = androidx.compose.ui.text.AnnotatedString
