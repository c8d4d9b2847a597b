/*
 * Draws one troubleshooting step: a heading, a question, then a row of two selectable options,
 * each an icon followed by a label. The shared state is a remembered selected index. Tapping an
 * option's icon writes that option's index, and on recomposition each icon reads the index to pick
 * the checked or unchecked drawable. Only the icon is clickable; the label is not.
 */
package work.space.superapp.presentation.activities.user.troubleshoot.running_troubleshoot.steps.step2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import ir.kaaveh.sdpcompose.sdp
import work.space.superapp.R
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.CustomSpacer
import work.space.superapp.theme.iconsColor

@Composable
fun WhatIsTheIssueUi() {
    // Starts at -1 so neither option looks selected at first, because the loop only produces
    // indices 0 and 1. It is held as a State object rather than delegated, so the lambdas read and
    // write it through value.
    val selectedIndex = remember { mutableStateOf(-1) }
    var isChecked by remember { mutableStateOf(false) }
    // Chosen per option from the selected index, so only the picked option's icon shows checked.
    // A click on either one updates the selected index and recomposes both.
    val iconRes = { i: Int -> if (selectedIndex.value == i) R.drawable.check_number_ic else R.drawable.uncheck_number_ic }
    CustomText(text = "Internet", style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Start)
    CustomSpacer(height = 10)
    CustomText(text = "What is the issue?", style = MaterialTheme.typography.headlineSmall, color = iconsColor)
    CustomSpacer(height = 10)
    // spacedBy puts a fixed 20.sdp gap between the two options, and Top aligns the options by
    // their top edges.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(20.sdp), verticalAlignment = Alignment.Top) {
        (0..1).forEachIndexed { index, _ ->
            val onClick: () -> Unit = remember(index) {
                {
                    isChecked = !isChecked
                    // Tapping the second option sets this to 1. iconRes(1) then gives the checked
                    // drawable and iconRes(0) the unchecked one, so tapping again leaves the
                    // selection unchanged.
                    selectedIndex.value = index
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) { // Vertically center both icon and text in the row
                // The clip comes before clickable, so the touch area and ripple follow the circle
                // rather than the square bounds.
                Image(
                    painter = painterResource(iconRes(index)),
                    contentDescription = "",
                    modifier = Modifier
                        .size(14.sdp)
                        .clip(CircleShape)
                        .clickable(onClick = onClick),
                    contentScale = ContentScale.FillBounds,
                )
                CustomSpacer(width = 4)
                CustomText(text = "Slow Internet", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
