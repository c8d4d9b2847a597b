/*
 * Draws a row of two equal-width option boxes labelled "Physical SIM" and "e-SIM", each with a
 * small marker image pinned near its top-right corner. The composable holds no state and takes no
 * click handlers, so what it shows never changes.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.bridavex_connection.choose_sim

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight

import coil3.compose.AsyncImage

import ir.kaaveh.sdpcompose.sdp

import work.space.superapp.R
import work.space.superapp.theme.backgroundGrey
import work.space.superapp.theme.mainGrayColor
import work.space.superapp.theme.CustomSpacer

/**
 * The caller's modifier is applied first, then full width and 20.sdp of horizontal padding are
 * added on top of it.
 */
@Composable
fun SelectTypeOfSim(modifier: Modifier = Modifier) {
    Row (
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.sdp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both boxes use weight(1f), so they split the row width left over after the spacer
        // equally. For example, if the spacer took 10 of 210 units, each box would get 100. Height
        // is fixed at 80.sdp.
        Box(modifier = Modifier
            .height(80.sdp)
            .weight(1f)
            , contentAlignment = Alignment.TopStart
        ) {
            // The Card has no size modifier, so it wraps its text and sits at the box's top-start
            // instead of filling the 80.sdp box.
            Card(modifier = Modifier, colors = CardDefaults.cardColors(containerColor = backgroundGrey),border = BorderStroke(width = 1.sdp, color = mainGrayColor)) {
                Text("Physical SIM", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            }
            // The marker is aligned to the Box, not the Card, so its place follows the box width.
            // The offset pulls it 7.sdp left and 7.sdp down from the corner.
            AsyncImage(model = R.drawable.black_selected,
                modifier = Modifier
                    .size(14.sdp)
                    .align(Alignment.TopEnd)
                    .offset(x = (-7).sdp, y = 7.sdp),
                contentDescription = "selected", contentScale = ContentScale.FillBounds
            )
        }
        CustomSpacer(width = 10)
        Box(modifier = Modifier
            .height(80.sdp)
            .weight(1f)
            , contentAlignment = Alignment.TopStart
        ) {
            Card(modifier = Modifier, colors = CardDefaults.cardColors(containerColor = backgroundGrey),border = BorderStroke(width = 1.sdp, color = mainGrayColor)) {
                Text("e-SIM", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            }
            // This uses the same drawable as the first option, and no condition decides which
            // option shows it.
            AsyncImage(model = R.drawable.black_selected,
                modifier = Modifier
                    .size(14.sdp)
                    .align(Alignment.TopEnd)
                    .offset(x = (-7).sdp, y = 7.sdp),
                contentDescription = "selected", contentScale = ContentScale.FillBounds
            )
        }
    }
}
