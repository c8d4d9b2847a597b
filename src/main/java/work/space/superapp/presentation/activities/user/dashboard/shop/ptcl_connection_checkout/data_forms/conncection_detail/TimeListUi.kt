/*
 * Draws one fixed-size time-slot chip that shows the given text and calls onClick when tapped. It
 * keeps no state of its own, so the caller owns the selected flag and must recompose with a new
 * value for the highlight to move. When selected, the chip gets an accent fill and white text;
 * when not, it gets a transparent fill with the text and outline drawn in the card border color.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.ptcl_connection_checkout.data_forms.conncection_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.sdp
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.accentColor
import work.space.superapp.theme.cardBorderColor

/**
 * The selected flag changes only colors and the border, never the size, so chips in a row or grid
 * stay on a uniform 62 by 40 sdp footprint.
 */
@Composable
fun TimeListUi(text: String, onClick: () -> Unit, selected: Boolean) {
    // The fill and the outline use the same 8.sdp rounded shape so their corners line up, and the
    // sdp units scale with screen width.
    Box(
        Modifier
            .height(40.sdp)
            .width(62.sdp)
            .background(
                if (selected) accentColor() else Color.Transparent,
                RoundedCornerShape(8.sdp)
            )
            .border(
                width = if (selected) 1.dp else 0.dp,
                color = if (selected) Color.Transparent else cardBorderColor,
                shape = RoundedCornerShape(8.sdp)
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Time text is always laid out left-to-right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The text color follows the fill: white on the accent background when selected, and
            // the border color on a transparent chip otherwise. The 2.sdp end padding nudges the
            // centered text slightly toward the start.
            CustomText(
                text = text,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(end = 2.sdp),
                color = if (selected) Color.White else cardBorderColor
            )
        }
    }
}
