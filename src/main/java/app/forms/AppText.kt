package app.forms

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/** The screens' text, as they call it through TextComposables. */
object TextComposables {
    /** [text] in [textStyle] (callers name it style or textStyle) with the given colour, alignment and sizes. */
    @Composable
    fun AppText(
        text: String,
        modifier: Modifier = Modifier,
        textStyle: TextStyle = LocalTextStyle.current,
        style: TextStyle = textStyle,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        textDecoration: TextDecoration? = null,
    ) = Text(
        text, modifier, color = color, fontSize = fontSize, textDecoration = textDecoration, textAlign = textAlign,
        lineHeight = lineHeight, maxLines = maxLines, style = style
    )
}

/** The same text as a top-level call, with the style second (as components.AppText takes it). */
@Composable
fun AppText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
) = TextComposables.AppText(
    text, modifier, style = style, color = color, fontSize = fontSize, textAlign = textAlign, lineHeight = lineHeight,
    maxLines = maxLines, textDecoration = textDecoration
)
