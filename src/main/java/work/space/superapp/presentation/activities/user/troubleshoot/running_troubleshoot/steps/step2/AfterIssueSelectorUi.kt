/*
 * Draws a fixed "diagnostics running" screen: a start-aligned category heading, a centred
 * illustration, and a full-width centred status line. It takes no parameters and holds no state,
 * so the texts and the image are constants and every recomposition looks the same.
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

@Composable
fun AfterIssueSelectorUi(

){
    // Children start-align by default. The image overrides this with its own align modifier, and
    // the status text fills the width so that its centring takes effect.
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CustomText(
            text ="Internet",
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Start
        )
        // FillBounds stretches the drawable to fill the square 110.sdp box, ignoring its aspect
        // ratio. The empty content description gives screen readers no label.
        AsyncImage(
            model = R.drawable.troubleshoot_ste2_ic,
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .size(110.sdp)
                .align(Alignment.CenterHorizontally)
        )
        CustomSpacer(height = 10)
        CustomText(

            text ="Running diagnostics for Internet Issue",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
            modifier =Modifier.fillMaxWidth(),

            )
    }
}
