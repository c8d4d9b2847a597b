package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ir.kaaveh.sdpcompose.sdp

/** sdp-compose's Int.sdp (screen-scaled dp) under the name its callers use. */
object UseCommon {
    @Composable
    fun passValue(value: Int): Dp = value.sdp
}
