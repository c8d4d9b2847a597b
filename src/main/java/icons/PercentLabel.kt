/*
 * Draws a circular progress ring with the given percentage shown as text centred over it. The
 * string is parsed once, scaled to a fraction for the ring, and shown unchanged in the label.
 */
package icons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.dimens.scaledDp
import app.theme.ColorTokens
import androidx.compose.material3.Text
import z0.pc
import z0.qc_2
import z0.*

@Composable
fun showPercent(percent: String?) {
    // A null percent stays null here, while a non-numeric string makes toFloat throw.
    val value = percent?.toFloat()
    // A null value counts as 0, and "45" becomes 45 / 100 = 0.45, the 0 to 1 fraction the
    // indicator draws.
    val progress = (value ?: 0f) / 100

    Box(contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            progress = {
                progress
            },
            modifier = Modifier.size(scaledDp(64)),
            color = ColorTokens.progressIndicator,
            strokeWidth = scaledDp(7),
            trackColor = ColorTokens.progressTrack,
            strokeCap = StrokeCap.Round,
            gapSize = 0.dp,
        )
        // The label shows the raw string, or "0" when it is null, followed by " %".
        Text(
            text = (percent ?: "0") + " %",
            style = (qc_2.a.current as pc).f
        )
    }
}
