/*
 * Draws a single empty Material 3 card of fixed size, with a thin border and the theme's container
 * color, as one sports item.
 */
package work.space.superapp.presentation.activities.user.vas.sports

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.kaaveh.sdpcompose.sdp

import work.space.superapp.theme.cardBorderColor
import work.space.superapp.theme.cardContainerColor

@Composable
fun SportsItemView () {
    val strokeWidth = 0.3.dp // Define the stroke width
    val strokeColor = cardBorderColor // Define the stroke color
    // The border uses the theme's border color, so it follows whatever that theme value returns.
    val borderStroke = BorderStroke(strokeWidth, strokeColor) // Create a BorderStroke object


    // Padding comes after width, so the card's drawn border and background are inset. With 194 sdp
    // minus 5 sdp on each side, the visible card is 184 sdp wide with 5 sdp gaps between
    // neighbouring items.
    Card(
        modifier = Modifier
            .width(194.sdp)
            .height(80.sdp)
            .padding(horizontal = 5.sdp),
        colors = CardDefaults.cardColors(
            containerColor = cardContainerColor()
        ),
        border = borderStroke
        ){

    }
}
