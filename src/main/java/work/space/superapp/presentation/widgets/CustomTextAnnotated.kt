/*
 * Draws an AnnotatedString with Material3 Text, always centred, in the theme's primary colour and
 * with no decoration unless the caller passes others.
 */
package work.space.superapp.presentation.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * Because color and decoration always have values, they replace any colour or decoration set in
 * style; passing Color.Unspecified lets the style's colour show instead.
 */
@Composable
fun CustomTextAnnotated(
    string: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color = MaterialTheme.colorScheme.primary,
    decoration: TextDecoration = TextDecoration.None
) {
    // Center is passed directly, so it overrides any alignment carried in style.
    Text(
        text = string,
        modifier = modifier,
        color = color,
        textDecoration = decoration,
        textAlign = TextAlign.Center,
        style = style
    )
}
