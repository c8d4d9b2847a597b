/*
 * Composable sizing helpers: two fixed paddings, plus Spacer variants that reserve empty space
 * scaled by screen size through sdp, except SpacerDp, which uses plain dp.
 */
package work.space.superapp.theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.sdp

@Composable
fun startPadding() = 17.sdp

@Composable
fun bottomButtonOTPPadding() = 40.sdp

@Composable
fun Spacer(size: Int) {
    Spacer(Modifier.size(size.sdp))
}

@Composable
fun Spacer(modifier: Modifier, size: Int) {
    Spacer(modifier.size(size.sdp))
}

@Composable
fun SpacerDp(size: Int) {
    Spacer(Modifier.size(size.dp))
}


/**
 * Each side defaults to 0 so a caller can size one axis, e.g. height = 8 gives a 0 by 8.sdp gap.
 */
@Composable
fun Spacer(width: Int = 0, height: Int = 0) {
    Spacer(Modifier.size(width.sdp, height.sdp))
}

@Composable
fun CustomSpacer(modifier: Modifier = Modifier, width: Int = 0, height: Int = 0) {
    Spacer(modifier.size(width.sdp, height.sdp))
}
