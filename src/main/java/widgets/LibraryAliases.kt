package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import ir.kaaveh.sdpcompose.sdp as libSdp
import ir.kaaveh.sdpcompose.ssp as libSsp
import runtime.composeValue

// sdp-compose's screen-scaled sizes (Int.sdp / Int.ssp) under the names these callers import; the compiled forms
// (an explicit Composer) give the dp value as the Float a Dp holds.

val Int.sdp: Dp @Composable get() = this.libSdp
