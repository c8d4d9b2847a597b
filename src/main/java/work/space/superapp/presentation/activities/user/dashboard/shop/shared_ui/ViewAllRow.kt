/*
 * Lays out a full-width header row with a title at the start and a tappable "view all" label at
 * the end, both vertically centered. Tapping the label calls onClickViewAll, which by default does
 * nothing, so the label does nothing unless the caller passes a handler.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.shared_ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.accentColor

@Composable
fun ViewAllRow(
    modifier: Modifier = Modifier,
    title: String,
    viewAll: String,
    onClickViewAll: () -> Unit = {}
) {
    // The caller's modifier is extended with fillMaxWidth, and SpaceBetween then pushes the two
    // texts to the opposite edges of the width that is available.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //---------------Header
        CustomText(
            text = title, style = MaterialTheme.typography.headlineLarge.copy(fontSize = 18.ssp)
        )
        // clip comes before clickable so the press ripple stays inside the label's 2.sdp rounded
        // corners instead of showing as a sharp rectangle.
        CustomText(
            text = viewAll,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .clip(RoundedCornerShape(2.sdp))
                .clickable {
                    onClickViewAll()
                },
            accentColor()
        )

    }
}
