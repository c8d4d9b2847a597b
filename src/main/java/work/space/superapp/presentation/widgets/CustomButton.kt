/*
 * Wraps a Material 3 Button with theme colors, a fixed 38.sdp height and a border resolved from
 * the enabled state. When enabled, the caller's border is used, or a stroke built from borderWidth
 * and borderColor if none is given. When disabled, the button gets a stroke of the same width. The
 * label is never drawn and serves only as the accessibility description, while the visible content
 * comes from the content lambda.
 */
package work.space.superapp.presentation.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

import ir.kaaveh.sdpcompose.sdp

import work.space.superapp.theme.color9E9E9E as disBalesColor
import work.space.superapp.theme.mainGrayColor
import work.space.superapp.theme.white as whiteColor

/**
 * cornerRadius only matters when shape is null. borderWidth feeds both the fallback stroke and the
 * disabled stroke, so one value keeps both widths equal.
 */
@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit,
    shape: Shape? = null,
    border: BorderStroke? = null,
    cornerRadius: Dp = 7.sdp,
    borderWidth: Dp = 1.sdp,
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    borderColor: Color = mainGrayColor,
    containerColor: Color = mainGrayColor,
    contentColor: Color = whiteColor,
    disabledContainerColor: Color = disBalesColor,
    disabledContentColor: Color = disBalesColor,
    content: @Composable RowScope.() -> Unit,
) {
    // A disabled button gets a transparent border
    val resolvedBorder =
        if (enabled) border else BorderStroke(
            borderWidth,
            Color.Transparent
        )

    // outlinedButtonColors receives every color it accepts, so the button is filled with
    // containerColor instead of the transparent outlined default.
    Button(
        onClick = onClick,
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // Screen readers announce label. Because mergeDescendants is false, text inside
                // content keeps its own semantics node.
                contentDescription = label
            }
            .height(38.sdp),
        enabled = enabled,
        shape = shape ?: RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        ),
        elevation = elevation,
        border = resolvedBorder ?: BorderStroke(borderWidth, borderColor),
        contentPadding = contentPadding,
        content = content,
    )
}
