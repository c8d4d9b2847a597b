package app.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/** [text] in [style] and [color], cut with an ellipsis after [maxLines] lines (an offer row's name: app/offers/ui/ItemCard.kt). */
@Composable
fun LineLimitedText(
    text: String, style: TextStyle, modifier: Modifier, color: Color, textDecoration: TextDecoration?,
    textAlign: TextAlign, maxLines: Int,
) = Text(
    text, modifier, color = color, textDecoration = textDecoration, textAlign = textAlign, maxLines = maxLines,
    overflow = TextOverflow.Ellipsis, style = style
)
