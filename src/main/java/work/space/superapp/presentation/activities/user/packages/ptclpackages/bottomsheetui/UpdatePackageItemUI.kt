/*
 * Draws a compact icon-and-title row with a fixed 9.sdp icon and 8.ssp text, smaller than
 * bodySmall's default size. The icon and title are centered vertically against each other.
 */
package work.space.superapp.presentation.activities.user.packages.ptclpackages.bottomsheetui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

import o.textFieldScrollabledefault

import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.mainGrayColor

/**
 * The icon and title are both read with !!, so a null in either throws NullPointerException during
 * composition.
 */
@Composable
fun UpdatePackageItemUI(item: textFieldScrollabledefault) {

    // The 5.sdp top padding stacks repeated rows closely. The 1.sdp end padding leaves long titles
    // almost no room at the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.sdp, top = 5.sdp, end = 1.sdp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed square size makes every icon match, whatever the drawable's own dimensions are.
        Image(
            modifier = Modifier.size(9.sdp),
            painter = painterResource(id = item.icon!!),
            contentDescription = ""
        )

        // copy keeps bodySmall's other settings and overrides only the font size. The gap to the
        // icon is just this 5.sdp start padding, because the image has none.
        CustomText(
            modifier = Modifier
                .padding(start = 5.sdp)
                .wrapContentWidth(),
            text = item.title!!,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 8.ssp),
            color = mainGrayColor,
            textAlign = TextAlign.Start
        )

    }
}
