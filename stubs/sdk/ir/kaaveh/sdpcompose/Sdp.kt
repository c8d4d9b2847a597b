// Stand-in for sdp-compose (ir.kaaveh:sdp-compose), which this registry does not serve. As that library (over
// sdp-android/ssp-android's dimens), a size in sdp/ssp scales with the screen's smallest width, 300 dp being 1:1.
package ir.kaaveh.sdpcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
@ReadOnlyComposable
private fun scale(): Float = LocalConfiguration.current.smallestScreenWidthDp.let { if (it > 0) it / 300f else 1f }

val Int.sdp: Dp
    @Composable @ReadOnlyComposable get() = (this * scale()).dp

val Int.ssp: TextUnit
    @Composable @ReadOnlyComposable get() = (this * scale()).sp
