// Stand-in for ir.kaaveh:sdp-compose (no registry here serves it): sizes that scale with the
// screen's smallest width, 1 sdp/ssp being 1 dp/sp on a 360 dp wide screen.
package ir.kaaveh.sdpcompose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun scale(): Float = LocalConfiguration.current.smallestScreenWidthDp / 360f

val Int.sdp: Dp
    @Composable get() = (this * scale()).dp

val Int.ssp: TextUnit
    @Composable get() = (this * scale()).sp
