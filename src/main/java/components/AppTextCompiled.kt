package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import app.forms.TextComposables

// AppText in compiled form: the app's text as TextComposables.StyledText draws it (app/forms/AppText.kt), with the
// colour as a Color or as Color's packed Long.

fun AppText(
    text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
    maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
) = TextComposables.StyledText(
    text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
)

fun AppText(
    text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
    maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
) = TextComposables.StyledText(
    text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
)

/** The same with the font size as a TextUnit (as AppHelpers.scaledSp gives it): it goes into the style. */
fun AppText(
    text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
    maxLines: Int, fontSize: TextUnit, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
) = TextComposables.StyledText(
    text, (style ?: TextStyle.Default).copy(fontSize = fontSize), modifier, color, textDecoration, maxLines, 0L, i7, i8,
    i9, composer, changed, defaults or 64
)
