/*
 * Draws one offer line as a left-aligned row: an icon taken from the item's drawable resource,
 * then its title in small gray text. The icon keeps its own resource size and sits at the row's
 * top edge, so a title that wraps grows downward beside it.
 */
package work.space.superapp.presentation.activities.user.packages.ptclpackages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import ir.kaaveh.sdpcompose.sdp

import o.textFieldScrollabledefault

import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.mainGrayColor

/**
 * Both icon and title are read with !!, so an item missing either one throws NullPointerException
 * as soon as this composes.
 */
@Composable
fun PtclOfferDescription(item: textFieldScrollabledefault) {
    // Alignment.Top keeps the icon level with the title's first line, not its middle, when the
    // title wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 10.sdp, top = 18.sdp
            ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    )
    {
        // The icon's end padding and the text's start padding are both 5.sdp, so the gap between
        // them is 10.sdp.
        Image(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(end = 5.sdp),
            painter = painterResource(id = item.icon!!),
            contentDescription = "",
        )
        CustomText(
            modifier = Modifier
                .padding(start = 5.sdp)
                .wrapContentWidth(),
            text = item.title!!,
            style = MaterialTheme.typography.bodySmall,
            color = mainGrayColor,
            textAlign = TextAlign.Start
        )

    }
}
