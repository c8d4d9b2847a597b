/*
 * Draws a fixed screen for an issue that has already been chosen. From top to bottom it shows a
 * category heading, the question prompt, the chosen issue, an illustration and a diagnostics
 * status line. Nothing is passed in or remembered, so everything is constant text plus a local
 * drawable.
 */
package work.space.superapp.presentation.activities.user.troubleshoot.running_troubleshoot.steps.step2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.AsyncImage
import ir.kaaveh.sdpcompose.sdp
import work.space.superapp.R
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.CustomSpacer
import work.space.superapp.theme.iconsColor

@Composable
fun SelectedIssueUi(

){
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CustomText(
            text ="Internet",
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Start
        )
        CustomSpacer(height = 10)
        // This prompt differs from the surrounding headings by its iconsColor tint and by having
        // no textAlign argument.
        CustomText(

            text ="What is the issue?",
            style = MaterialTheme.typography.headlineSmall,
            color = iconsColor

            )

        CustomSpacer(height = 10)
        CustomText(

            text ="Slow Internet",
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Start
            )
        // This is the same stretched 110.sdp illustration as in AfterIssueSelectorUi, centred by
        // its own align modifier inside the start-aligned column.
        AsyncImage(
            model = R.drawable.troubleshoot_ste2_ic,
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .size(110.sdp)
                .align(Alignment.CenterHorizontally)
        )
        CustomSpacer(height = 10)
        // fillMaxWidth lets TextAlign.Center centre the line across the whole column, not just
        // within the text's own width.
        CustomText(

            text ="Running diagnostics for Internet Issue",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
            modifier =Modifier.fillMaxWidth(),

            )
    }
}
