/*
 * Draws one recharge card: a box that fills its parent, with the label centred inside. isSelected
 * switches both the background colour token and the text style. The text colour always comes from
 * the color field.
 */
package app.paymentsuccess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScope as CardScope
import app.theme.ColorTokens
import app.forms.AppText
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.Typography
import z0.LocalTypography

class RechargeCardContent(val color: Color, val label: String, val isSelected: Boolean) {
    @Composable fun Content(content: CardScope) {
        // Read from the composition local, so the styles follow the surrounding theme.
        val typography: Typography = LocalTypography.current
        // A selected card uses headlineSmall and an unselected card uses bodyMedium.
        val textStyle = if (isSelected) typography.headlineSmall else typography.bodyMedium

        // Fills all the space the parent gives. The background is painted with square corners.
        val boxModifier = Modifier
            .fillMaxSize()
            .background(
                if (isSelected) ColorTokens.selectedBackground else ColorTokens.defaultBackground,
                RectangleShape
            )

        // The text is measured without the box's minimum size, so it keeps its own size and is
        // centred rather than stretched.
        Box(
            modifier = boxModifier,
            propagateMinConstraints = false,
            contentAlignment = Alignment.Center
        ) {
            AppText(
                text = label,
                style = textStyle,
                color = this@RechargeCardContent.color
            )
        }
    }
}
