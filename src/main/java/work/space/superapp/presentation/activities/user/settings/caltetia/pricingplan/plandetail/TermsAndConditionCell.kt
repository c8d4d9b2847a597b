/*
 * Draws one bullet line of a plan's terms: a small round dot, then a fixed block of text that
 * fills the rest of the row and wraps.
 */
package work.space.superapp.presentation.activities.user.settings.caltetia.pricingplan.plandetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import ir.kaaveh.sdpcompose.sdp

import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.cardContainerColor
import work.space.superapp.theme.iconsColor

/**
 * Takes no arguments, so every use shows the same text and colours.
 */
@Composable
fun TermsAndConditionCell() {
    // Vertical centering keeps the dot at the middle of the text block, so with three wrapped
    // lines it sits beside the second line, not the first.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // An empty Card clipped to a circle at a fixed 9.sdp square serves as the bullet dot.
        Card(
            shape = CircleShape, colors = CardDefaults.cardColors(cardContainerColor()),
            modifier = Modifier.size(9.sdp)
        ) {}
        Spacer(10)
        // Weight 1f gives the text all the width left after the dot and spacer, so long text wraps
        // instead of running past the row.
        CustomText(
            text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat,",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f),
            color = iconsColor,
            textAlign = TextAlign.Start
        )
    }
}
