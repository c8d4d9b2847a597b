package app.login.ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import app.theme.ColorTokens
import ir.kaaveh.sdpcompose.ssp
import runtime.compose
import runtime.composeValue
import work.space.superapp.theme.nexaFontFamily

/**
 * The library calls of TermsAndPrivacyText (compiled form) that Java cannot make itself: its span
 * and text styles, built from theme colours and scaled sizes, and the clickable text.
 */
object TermsTextStyles {
    /** Body colour, 11 ssp, the Nexa family, no baseline shift. */
    @JvmStatic fun baseStyle(composer: Composer): SpanStyle = composeValue(composer) {
        SpanStyle(color = ColorTokens.bodyColor, fontSize = 11.ssp, fontFamily = nexaFontFamily, baselineShift = BaselineShift(0f))
    }

    /** The base style in the link colour, extra bold. */
    @JvmStatic fun linkStyle(base: SpanStyle): SpanStyle = base.copy(color = ColorTokens.linkColor, fontWeight = FontWeight.ExtraBold)

    /** Centred, 18 ssp line height. */
    @JvmStatic fun textStyle(composer: Composer): TextStyle = composeValue(composer) { TextStyle(textAlign = TextAlign.Center, lineHeight = 18.ssp) }

    @Suppress("DEPRECATION")
    @JvmStatic fun clickableText(text: AnnotatedString, modifier: Modifier, style: TextStyle, onClick: (Int) -> Unit, composer: Composer) =
        compose(composer) { ClickableText(text, modifier, style, onClick = onClick) }
}
