/*
 * Three composables wrap Material 3 Text with app defaults: centered alignment, the bodyMedium or
 * bodySmall style and mainGrayColor as text color. Each one forwards its arguments straight to a
 * single Text call and keeps no state. CustomText leaves overflow and minLines to the caller. The
 * other two always set ellipsis overflow, and CustomTextEllipse is kept only as a deprecated
 * alias.
 */
package work.space.superapp.presentation.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import kotlin.DeprecationLevel
import work.space.superapp.theme.mainGrayColor

/**
 * Text needs minLines of at least 1 and maxLines no lower than minLines, or it throws. textColor
 * defaults to mainGrayColor, so any color set in style is ignored unless Color.Unspecified is
 * passed. A specified color takes the place of textColor.
 */
@Composable
fun CustomText(
    text: String,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    modifier: Modifier = Modifier,
    textColor: Color = mainGrayColor,
textDecoration: TextDecoration = TextDecoration.None,
textAlign: TextAlign = TextAlign.Center,
lineHeight: TextUnit = TextUnit.Unspecified,
 maxLines: Int = Int.MAX_VALUE,
 overflow: TextOverflow = TextOverflow.Clip,
 minLines: Int = 1,
 color: Color = Color.Unspecified
) {
    // lineHeight left as TextUnit.Unspecified lets Text take the line height from style. textAlign
    // defaults to Center rather than to the style's own alignment.
    Text(text = text,
            color = color.takeOrElse { textColor },
            style = style,
            modifier = modifier,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            maxLines = maxLines,
            minLines = minLines,
);
}

/**
 * Overflow is fixed to Ellipsis. With maxLines = 2 and text needing three lines, two lines show
 * and the second ends in an ellipsis. Passing Color.Unspecified as textColor makes Text fall back
 * to the style color, since no takeOrElse is applied here.
 */
@Composable
fun CustomTextEllipses(
    text: String,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    modifier: Modifier = Modifier,
    textColor: Color = mainGrayColor,
    textDecoration: TextDecoration = TextDecoration.None,
    textAlign: TextAlign = TextAlign.Center,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(
        text = text,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        style = style,
        modifier = modifier,
        maxLines = maxLines,
        textDecoration = textDecoration,
        textAlign = textAlign,
    )
}

/**
 * WARNING level keeps existing callers compiling. The replacement call passes every forwarded
 * argument by name and leaves out fontWeight and fontSize.
 */
@Deprecated(
    message = "Well be change to Error in next build",
    replaceWith = ReplaceWith(
        "CustomTextEllipses(text = text, style = style, modifier = modifier, textColor = textColor, textDecoration = textDecoration, textAlign = textAlign, maxLines = maxLines)",
    ),
    level = DeprecationLevel.WARNING
)
@Composable
fun CustomTextEllipse(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodySmall,
    textColor: Color = mainGrayColor,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = MaterialTheme.typography.bodySmall.fontSize,
    textDecoration: TextDecoration = TextDecoration.None,
    textAlign: TextAlign = TextAlign.Center,
    maxLines: Int = Int.MAX_VALUE
) {
    // fontWeight and fontSize are accepted but not applied to the text
    Text(
        text = text,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        style = style,
        modifier = modifier,
        maxLines = maxLines,
        textDecoration = textDecoration,
        textAlign = textAlign
    )
}
